/*
 * Binds a list of GoodsItem entries to cart rows, each with a checkbox, image, name, spec, price
 * and a count with minus and plus buttons. Row views are inflated once and reused through a
 * CartItemHolder kept as the view tag. Each bind attaches a new CartDecreaseListener,
 * CartIncreaseListener and CartCheckedListener for the row's position. These listeners share the
 * adapter's goods list, checkedStates map and CartListener. Checkbox state lives in checkedStates,
 * keyed by position rather than in the views, so it survives row recycling.
 */
package com.dorrovo.moba.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.bom2.nmwork.R;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.listener.CartListener;

import java.util.List;
import java.util.Map;

public class CartAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    public Map getCheckedStates() {
        return checkedStates;
    }

    /**
     * Maps each row position to a Boolean. The constructor stores the caller's map and
     * getCheckedStates returns that same object, so changes made on either side are visible to
     * both.
     */
    Map checkedStates;

    List goods;
    Context context;
    CartListener listener;

    AQuery imageLoader = null;

    public CartAdapter(Context context, List goods, CartListener listener, Map checkedStates) {
        inflater = LayoutInflater.from(context);
        this.goods = goods;
        this.context = context;
        this.listener = listener;
        this.checkedStates = checkedStates;
        imageLoader = new AQuery(context);
    }

    /**
     * Returns 0 for a null or empty goods list.
     */
    @Override
    public int getCount() {
        if (goods != null && goods.size() > 0) {
            return goods.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    /**
     * Every row reports id 0, so item ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CartItemHolder holder = null;
        if (convertView == null) {
            holder = new CartItemHolder(this);
            convertView = inflater.inflate(R.layout.list_adapter_item_car_goods, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.imageView1);
            holder.productImage = (ImageView) convertView.findViewById(R.id.imageView2);
            holder.nameView = (TextView) convertView.findViewById(R.id.textView1);
            holder.specView = (TextView) convertView.findViewById(R.id.textView2);
            holder.priceView = (TextView) convertView.findViewById(R.id.textView3);
            holder.decreaseButton = (TextView) convertView.findViewById(R.id.button_jian);
            holder.increaseButton = (TextView) convertView.findViewById(R.id.button_jia);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(holder);
        } else {
            holder = (CartItemHolder) convertView.getTag();
        }
        // These listeners are replaced on every bind so the buttons act on this position and on
        // this holder's quantity.
        holder.decreaseButton.setOnClickListener(new CartDecreaseListener(this, holder, position));
        holder.increaseButton.setOnClickListener(new CartIncreaseListener(this, position, holder));
        // a recycled row still carries the listener of its previous position
        holder.checkBox.setOnCheckedChangeListener(null);
        // The cast unboxes to boolean, so checkedStates must hold an entry for every position; a
        // missing entry throws NullPointerException.
        holder.checkBox.setChecked((Boolean) checkedStates.get(position));
        holder.checkBox.setOnCheckedChangeListener(new CartCheckedListener(this, position));
        if (goods != null && goods.size() > 0) {
            holder.nameView.setText(((GoodsItem) goods.get(position)).getName());
            holder.specView.setText(((GoodsItem) goods.get(position)).getSpec());
            holder.priceView.setText("¥" + ((GoodsItem) goods.get(position)).getPrice());
            holder.countView.setText(((GoodsItem) goods.get(position)).getQuantity());
            // Only a non-empty quantity is parsed into holder.quantity, and a non-numeric one
            // throws NumberFormatException.
            if (!TextUtils.isEmpty(((GoodsItem) goods.get(position)).getQuantity())) {
                holder.quantity = Integer.parseInt(((GoodsItem) goods.get(position)).getQuantity());
            }
            // AQuery loads the URL with memory and file caching and no target width, and shows
            // default_image if loading fails.
            imageLoader.id(holder.productImage).image(((GoodsItem) goods.get(position)).getImageUrl(), true, true, 0, R.drawable.default_image);
        }
        return convertView;
    }


    /**
     * Writes value under keys 0 to size-1 of checkedStates. It calls neither notifyDataSetChanged
     * nor the CartListener, so the caller must refresh the list before visible checkboxes change.
     */
    public void setAllChecked(boolean value) {
        for (int i = 0; i < checkedStates.size(); i++) {
            checkedStates.put(i, value);
        }
    }
}
