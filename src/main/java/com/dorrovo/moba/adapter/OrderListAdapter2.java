/*
 * Adapter for orders awaiting payment. Each row shows the order number, the title, the amount with
 * a ￥ prefix, and a strip with one thumbnail per goods item. The pay button sends its row position
 * to OrderActionListener.pay through OrderPayClickListener, and the cancel button gets an
 * OrderClickListener built with the same position. The order's pay state decides whether the two
 * buttons or the expired view is shown.
 */
package com.dorrovo.moba.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.bom2.nmwork.R;
import com.dorrovo.moba.listener.OrderActionListener;
import com.dorrovo.moba.model.Order;
import com.dorrovo.moba.model.OrderGoods;
import com.dorrovo.toolutil.DensityUtil;

import java.util.List;

public class OrderListAdapter2 extends BaseAdapter{

    private LayoutInflater inflater;
    private List orders;
    private Order order;
    private Context context;
    OrderActionListener listener;

    AQuery imageLoader = null;

    public OrderListAdapter2(Context context, List orders, OrderActionListener listener) {

        this.inflater = LayoutInflater.from(context);

        this.orders = orders;

        this.context = context;

        this.listener = listener;

        imageLoader = new AQuery(context);

    }

    /**
     * Builds one thumbnail: a 55dp square converted to pixels by DensityUtil.dip2px, centred
     * vertically with 3-pixel side margins, and default_image as the background.
     */
    private ImageView createImageView() {
        ImageView image = new ImageView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                DensityUtil.dip2px(context, 55.0F), DensityUtil.dip2px(context, 55.0F));
        lp.gravity= Gravity.CENTER_VERTICAL;
        lp.leftMargin = 3;
        lp.rightMargin = 3;
        image.setLayoutParams(lp);

        image.setBackgroundResource(R.drawable.default_image);

        return image;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 rows.
        if(orders != null && orders.size() > 0) {
            return orders.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        OrderItemHolder holder;
        View row = convertView;

        // A fresh row is inflated and its views are looked up once; a recycled row reuses the
        // holder in its tag.
        if(row == null) {
            holder = new OrderItemHolder(this);
            row = inflater.inflate(R.layout.list_adapter_item_order_wpay, null);

            holder.cancelButton = (TextView)row.findViewById(R.id.button1);

            holder.payButton = (TextView)row.findViewById(R.id.button2);

            holder.image = (ImageView)row.findViewById(R.id.imageView1);

            holder.titleView = (TextView)row.findViewById(R.id.tv_1);

            holder.orderNoView = (TextView)row.findViewById(R.id.tv_3);

            holder.amountView = (TextView)row.findViewById(R.id.textView4);

            holder.expiredView = (TextView)row.findViewById(R.id.tv_invi);

            holder.imageLayout = (LinearLayout)row.findViewById(R.id.linearLayout1);

            row.setTag(holder);
        } else {
            holder = (OrderItemHolder)row.getTag();
        }

        if(orders != null && orders.size()>0) {

            this.order = (Order) orders.get(position);

            holder.orderNoView.setText(order.getOrderNo());

            holder.titleView.setText(order.getTitle() );

            // Example: an amount of 25.5 gives "￥25.5".
            holder.amountView.setText("￥"+order.getAmount() );

            // Removes the previous order's thumbnails from a recycled row so the strip never mixes
            // two orders.
            holder.imageLayout.removeAllViews();

            // One thumbnail per goods item, each loaded with memory and file caching and
            // default_image as the fallback.
            int count = order.getGoodsList().size();
            for(int i=0; i<count; i++) {
                ImageView image = createImageView();
                imageLoader.id(image).image(((OrderGoods)order.getGoodsList().get(i)).imgUrl, true, true, 0, R.drawable.default_image);
                holder.imageLayout.addView(image);
            }

            // Both listeners are rebuilt on every bind so they carry this row's position, not the
            // one the recycled row had.
            holder.payButton.setOnClickListener(new OrderPayClickListener(this, position));

            holder.cancelButton.setOnClickListener(new OrderClickListener(this, position));

            // Only pay state "0" shows both buttons and hides expiredView; any other value does the
            // reverse. A null state throws. Both branches set all three views, so a recycled row
            // never keeps the old visibility.
            if(!order.getPayState().equals("0")) {
                holder.cancelButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.GONE);
                holder.expiredView.setVisibility(View.VISIBLE);
            } else {
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.payButton.setVisibility(View.VISIBLE);
                holder.expiredView.setVisibility(View.GONE);
            }

        }

        return row;
    }
}
