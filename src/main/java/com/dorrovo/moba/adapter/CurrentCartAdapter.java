/*
 * Binds GoodsItem entries to cart rows, each with a checkbox, image, name, spec, price and a count
 * with minus and plus buttons. A CurrentCartHolder kept as the view tag carries the row views and
 * the parsed count across recycling. Each bind attaches a CurrentDecreaseListener,
 * CurrentIncreaseListener and CurrentCheckedListener for that position. These read and change the
 * shared cart list and checkedStates map and report to the CartListener. The two count listeners
 * refuse changes to items whose locked flag is "1".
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

import java.util.ArrayList;
import java.util.Map;

public class CurrentCartAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;
    ArrayList cart;
    CartListener listener;
    /**
     * Position-to-Boolean map supplied by the caller and written by CurrentCheckedListener; it
     * must hold an entry for each row.
     */
    Map checkedStates;

    AQuery imageLoader = null;

    public CurrentCartAdapter(Context context, ArrayList cart, CartListener listener, Map checkedStates) {
        inflater = LayoutInflater.from(context);
        this.cart = cart;
        this.context = context;
        this.listener = listener;
        this.checkedStates = checkedStates;
        imageLoader = new AQuery(context);
    }


    /**
     * Returns 0 when the cart list is null or empty.
     */
    @Override
    public int getCount() {
        if (cart != null && cart.size() > 0) {
            return cart.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return cart.get(position);
    }

    /**
     * All rows report id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CurrentCartHolder holder = null;
        if (convertView == null) {
			holder = new CurrentCartHolder(this);
            convertView = inflater.inflate(R.layout.list_adapter_item_cur_goods, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.imageView1);
            holder.productImage = (ImageView) convertView.findViewById(R.id.imageView2);
            holder.nameView = (TextView) convertView.findViewById(R.id.textView1);
            holder.specView = (TextView) convertView.findViewById(R.id.textView2);
            holder.priceView = (TextView) convertView.findViewById(R.id.textView3);
            holder.decreaseButton = (TextView) convertView.findViewById(R.id.button_jian);
            holder.increaseButton = (TextView) convertView.findViewById(R.id.button_jia);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_count);

            convertView.setTag( holder);
        } else {
            holder = ( CurrentCartHolder) convertView.getTag();
        }
        // Fresh listeners on each bind tie the buttons to this position and to this holder's
        // count.
        holder.decreaseButton.setOnClickListener(new CurrentDecreaseListener(this, position, holder));
        holder.increaseButton.setOnClickListener(new CurrentIncreaseListener(this, position, holder));
        if (cart != null && cart.size() > 0) {
            holder.nameView.setText(((GoodsItem) cart.get(position)).getName());
            holder.specView.setText(((GoodsItem) cart.get(position)).getSpec());
            // The price text is the price prefixed with a fullwidth yen sign.
            holder.priceView.setText("￥" + ((GoodsItem) cart.get(position)).getPrice());
            holder.countView.setText(((GoodsItem) cart.get(position)).getQuantity());
            // An empty quantity counts as 0; a non-numeric one throws NumberFormatException.
            if (!TextUtils.isEmpty(((GoodsItem) cart.get(position)).getQuantity())) {
                holder.quantity = Integer.parseInt(((GoodsItem) cart.get(position)).getQuantity());
            } else {
                holder.quantity = 0;
            }
            // AQuery loads the image with memory and file caching and no target width, and uses
            // default_image as the fallback.
            imageLoader.id(holder.productImage).image(((GoodsItem) cart.get(position)).getImageUrl(), true, true, 0, R.drawable.default_image);
        }
        // a recycled row still carries the listener of its previous position
        holder.checkBox.setOnCheckedChangeListener(null);
        // Because the state is set while no listener is attached, binding neither writes
        // checkedStates nor calls onItemChecked. The unboxing throws NullPointerException if this
        // position has no entry.
        holder.checkBox.setChecked((Boolean) checkedStates.get(position));
        holder.checkBox.setOnCheckedChangeListener(new CurrentCheckedListener(this, position));
        return convertView;
    }
}
