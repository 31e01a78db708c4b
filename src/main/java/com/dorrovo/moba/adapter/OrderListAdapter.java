/*
 * Adapter for finished orders. Each row shows the title, a cancelled or completed status, the
 * total amount, and a horizontal strip with one thumbnail per goods item. The strip is rebuilt on
 * every bind from createImageView, and its images load asynchronously through a shared AQuery. The
 * right button reports its row position to the OrderActionListener through OrderItemClickListener,
 * and the left button gets a listener that ignores clicks.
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

public class OrderListAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private List orders;
    private Order order;
    private Context context;
    OrderActionListener listener;

    AQuery imageLoader = null;

    public OrderListAdapter(Context context, List orders, OrderActionListener listener) {

        this.inflater = LayoutInflater.from(context);

        this.orders = orders;

        this.context = context;

        this.listener = listener;

        imageLoader = new AQuery(context);

    }

    /**
     * Builds one thumbnail: a 55dp square converted to pixels by DensityUtil.dip2px, centred
     * vertically with 3-pixel side margins, with default_image as the background until the real
     * image arrives.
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

        OrderListItemHolder holder;
        View row = convertView;

        // A fresh row is inflated and its views are looked up once; a recycled row reuses the
        // holder in its tag.
        if(row == null) {
            holder = new OrderListItemHolder(this);
            row = inflater.inflate(R.layout.list_adapter_item_order_history, null);

            holder.leftButton = (TextView)row.findViewById(R.id.button1);

            holder.rightButton = (TextView)row.findViewById(R.id.button2);

            holder.image = (ImageView)row.findViewById(R.id.imageView1);

            holder.statusView = (TextView)row.findViewById(R.id.tv_1);

            holder.titleView = (TextView)row.findViewById(R.id.tv_3);

            holder.totalView = (TextView)row.findViewById(R.id.textView4);

            holder.imageLayout = (LinearLayout)row.findViewById(R.id.linearLayout1);

            row.setTag(holder);
        } else {
            holder = (OrderListItemHolder)row.getTag();
        }

        if(orders != null && orders.size()>0) {

            this.order = (Order) orders.get(position);
            holder.titleView.setText(order.getTitle() );

            String status = "";
            // Only a cancel flag equal to "1" gives 已取消 (cancelled); any other value gives 已完成
            // (completed). A null flag throws.
            if(order.getCancelFlag().equals("1")) {
                status = "已取消";
            } else {
                status = "已完成";
            }

            holder.statusView.setText(status);

            holder.totalView.setText("订单金额：" + order.getAmount() );

            // A recycled row still holds its previous order's thumbnails, so they are removed
            // before new ones are added. Example: an order with 3 goods ends with exactly 3 image
            // views.
            holder.imageLayout.removeAllViews();

            int count = order.getGoodsList().size();
            for(int i=0; i<count; i++) {
                ImageView image = createImageView();
                // The arguments are the URL, memory cache on, file cache on, target width 0, and
                // default_image as the fallback resource.
                imageLoader.id(image).image(((OrderGoods)order.getGoodsList().get(i)).imgUrl, true, true, 0, R.drawable.default_image);
                holder.imageLayout.addView(image);
            }

            // Replaced on every bind so the listener carries the current position, not the one the
            // recycled row had before.
            holder.rightButton.setOnClickListener(new OrderItemClickListener(this, position));

            holder.leftButton.setOnClickListener(new NoopOrderClickListener(this));

        }

        return row;
    }
}
