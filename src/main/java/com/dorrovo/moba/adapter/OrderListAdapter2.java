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

/**
 * Rows for orders awaiting payment: order number, title, amount, thumbnails, and two action
 * buttons.
 */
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

        if(row == null) {
            holder = new OrderItemHolder(this);
            row = inflater.inflate(R.layout.list_adapter_item_order_wpay, null);

            // Field names do not follow the layout: totalView is button1 and remarkView is
            // button2. Pay is wired to remarkView.
            holder.totalView = (TextView)row.findViewById(R.id.button1);

            holder.remarkView = (TextView)row.findViewById(R.id.button2);

            holder.image = (ImageView)row.findViewById(R.id.imageView1);

            holder.titleView = (TextView)row.findViewById(R.id.tv_1);

            holder.priceView = (TextView)row.findViewById(R.id.tv_3);

            holder.statusView = (TextView)row.findViewById(R.id.textView4);

            holder.countView = (TextView)row.findViewById(R.id.tv_invi);

            holder.imageLayout = (LinearLayout)row.findViewById(R.id.linearLayout1);

            row.setTag(holder);
        } else {
            holder = (OrderItemHolder)row.getTag();
        }

        if(orders != null && orders.size()>0) {

            this.order = (Order) orders.get(position);

            // priceView shows the order number, and statusView shows the amount.
            holder.priceView.setText(order.getOrderNo());

            holder.titleView.setText(order.getTitle() );

            holder.statusView.setText("￥"+order.getAmount() );

            // Recycled rows still hold the previous order's thumbnails, so they are cleared before
            // adding new ones.
            holder.imageLayout.removeAllViews();

            int count = order.getGoodsList().size();
            for(int i=0; i<count; i++) {
                ImageView image = createImageView();
                imageLoader.id(image).image(((OrderGoods)order.getGoodsList().get(i)).imgUrl, true, true, 0, R.drawable.default_image);
                holder.imageLayout.addView(image);
            }

            holder.remarkView.setOnClickListener(new OrderPayClickListener(this, position));

            holder.totalView.setOnClickListener(new OrderClickListener(this, position));

            // Only pay state "0" shows both buttons and hides countView; any other value does the
            // reverse. A null state throws. Both branches set all three views, so a recycled row
            // never keeps the old visibility.
            if(!order.getPayState().equals("0")) {
                holder.totalView.setVisibility(View.GONE);
                holder.remarkView.setVisibility(View.GONE);
                holder.countView.setVisibility(View.VISIBLE);
            } else {
                holder.totalView.setVisibility(View.VISIBLE);
                holder.remarkView.setVisibility(View.VISIBLE);
                holder.countView.setVisibility(View.GONE);
            }

        }

        return row;
    }
}
