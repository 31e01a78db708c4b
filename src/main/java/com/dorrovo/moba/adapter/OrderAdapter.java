/*
 * Adapter that binds a list of OrderGoods to rows with a checkbox, product image, name and a
 * "×count" label. The checked-state map passed to the constructor is shared by reference: each
 * row's OrderGoodsCheckedListener writes into it, and getView reads it back when the row is drawn
 * again. The caller can therefore read the current selection from its own map. Images load
 * asynchronously through one AQuery built from the context, and the row's minus and plus buttons
 * get listeners that ignore clicks.
 */
package com.dorrovo.moba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.bom2.nmwork.R;
import com.dorrovo.moba.listener.CartListener;
import com.dorrovo.moba.model.OrderGoods;

import java.util.List;
import java.util.Map;

public class OrderAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private List goods;
    private OrderGoods currentGoods;
    private Context context;
    private CartListener listener;
    Map checkedStates;

    /**
     * One AQuery per adapter, bound to the constructor's context and reused for every row image.
     */
    AQuery imageLoader = null;

    public OrderAdapter(Context context, List goods, CartListener listener, Map checkedStates) {
        this.inflater = LayoutInflater.from(context);
        this.goods = goods;
        this.context = context;
        this.listener = listener;
        this.checkedStates = checkedStates;

        imageLoader = new AQuery(context);
    }

    /**
     * A null or empty goods list gives 0 rows.
     */
    @Override
    public int getCount() {
        if(goods != null && goods.size()>0) {
            return goods.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderGoodsHolder holder;
        View row = convertView;
        // Inflation and view lookups happen only for a fresh row; recycled rows reuse the holder
        // kept in their tag.
        if(row == null) {
            holder = new OrderGoodsHolder(this);
            row = inflater.inflate(R.layout.list_adapter_item_order_goods, null);
            holder.checkBox = (CheckBox)row.findViewById(R.id.imageView1);
            holder.productImage = (ImageView)row.findViewById(R.id.imageView2);
            holder.nameView = (TextView)row.findViewById(R.id.textView1);
            holder.specView = (TextView)row.findViewById(R.id.textView2);
            holder.countView = (TextView)row.findViewById(R.id.textView3);
            holder.decreaseButton = (Button)row.findViewById(R.id.jian);
            holder.increaseButton = (Button)row.findViewById(R.id.jia);
            holder.quantityInput = (EditText)row.findViewById(R.id.shopcount);
            row.setTag(holder);
        } else {
            holder = (OrderGoodsHolder) row.getTag();
        }

        // New listener objects are created on every bind, and both ignore clicks.
        holder.decreaseButton.setOnClickListener(new NoopDecreaseListener(this));

        holder.increaseButton.setOnClickListener(new NoopIncreaseListener(this));


        if(goods != null && goods.size() > 0){

            this.currentGoods = (OrderGoods) goods.get(position);
            holder.nameView.setText(currentGoods.name);

            // Example: a count of 3 gives the text "×3".
            holder.countView.setText("×" + currentGoods.count);

            // id() selects the target view and image() starts loading imgUrl into it.
            imageLoader.id(holder.productImage).image(currentGoods.imgUrl);

        }

        // a recycled row still carries the listener of its previous position
        holder.checkBox.setOnCheckedChangeListener(null);
        // Needs a Boolean stored under this position, because a missing entry unboxes null and
        // throws.
        holder.checkBox.setChecked((Boolean) checkedStates.get(position));
        holder.checkBox.setOnCheckedChangeListener(new OrderGoodsCheckedListener(this, position));

        return row;
    }
}
