/*
 * Binds a list of Order objects to rows, each filled from the order's title, subtitle, total price
 * and goods list. Row views are inflated once and reused through an OrderReceiveHolder in the view
 * tag. Each bind rebuilds the thumbnail strip from scratch. It also attaches a PayClickListener,
 * which reports the row position through OrderActionListener.pay, and a DetailClickListener built
 * with the adapter alone.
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
import com.dorrovo.moba.model.Order;
import com.dorrovo.moba.model.OrderGoods;
import com.dorrovo.moba.listener.OrderActionListener;
import com.dorrovo.toolutil.DensityUtil;

import java.util.List;

/**
 * Shows each Order with its title, subtitle, total and one thumbnail per goods item, plus a
 * confirm-receipt button and a detail button.
 */
public class OrderReceiveAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;

    private List orders;

    /**
     * Scratch reference to the order being bound. Each getView overwrites it, so it always points
     * to the row bound last, not to a selected order.
     */
    private Order currentOrder;
	/**
	 * Receives pay(position) from the confirm-receipt button.
	 */
	OrderActionListener listener;

    AQuery imageLoader = null;

    public OrderReceiveAdapter(Context context, List orders, OrderActionListener listener) {
        inflater = LayoutInflater.from(context);
        this.orders = orders;
        this.context = context;
        this.listener = listener;
        imageLoader = new AQuery(context);

    }

    /**
     * Returns 0 for a null or empty list.
     */
    @Override
    public int getCount() {
        if (orders != null && orders.size() > 0) {
            return orders.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderReceiveHolder holder = null;
        if (convertView == null) {
            holder = new OrderReceiveHolder(this);
            convertView = inflater.inflate(R.layout.list_adapter_item_order_wreceive, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_1);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.tv_3);
            holder.totalView = (TextView) convertView.findViewById(R.id.textView4);
            holder.productImage = (ImageView) convertView.findViewById(R.id.imageView1);
            holder.imageLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout1);
			holder.detailButton = (TextView) convertView.findViewById(R.id.button1);
			holder.receiveButton = (TextView) convertView.findViewById(R.id.button2);
            convertView.setTag(holder);
        } else {
            holder = (OrderReceiveHolder) convertView.getTag();
        }
        if (orders != null && orders.size() > 0) {
            currentOrder = (Order) orders.get(position);
            holder.subtitleView.setText(currentOrder.getSubtitle());
            holder.nameView.setText(currentOrder.getTitle());
            holder.totalView.setText("￥" + currentOrder.getTotalPrice());
            // A recycled row still holds the thumbnails of its previous order, so without clearing
            // first the images would pile up.
            holder.imageLayout.removeAllViews();
            // getGoodsList must not be null, because its size drives the thumbnail loop.
            int size = currentOrder.getGoodsList().size();
            // One new ImageView is added per goods entry, so an order with 3 goods gets 3
            // thumbnails. Each is loaded by AQuery with caching and default_image as the fallback.
            for (int i = 0; i < size; i++) {
                ImageView imageView = createImageView();
                imageLoader.id(imageView).image(((OrderGoods) currentOrder.getGoodsList().get(i)).imgUrl, true, true, 0, R.drawable.default_image);
                holder.imageLayout.addView(imageView);
            }
			// A new listener on each bind, so a recycled row's confirm-receipt button acts on this
			// position.
			holder.receiveButton.setOnClickListener(new PayClickListener(this, position));
			// DetailClickListener receives only the adapter, not the row position.
			holder.detailButton.setOnClickListener(new DetailClickListener(this));
        }
        return convertView;
    }
	
	
 

    /**
     * 创建订单中,商品图片ImageView
     */
    private ImageView createImageView() {
        ImageView imageView = new ImageView(context);
        // The width and height are 55 dp converted to pixels by DensityUtil, while the 3 left and
        // right margins are raw pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DensityUtil.dip2px(context, 55.0F),
                DensityUtil.dip2px(context, 55.0F));
        params.rightMargin = 3;
        params.leftMargin = 3;
        params.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(params);
        // default_image is set as the background, so it stays behind whatever image AQuery later
        // loads into the view.
        imageView.setBackgroundResource(R.drawable.default_image);
        return imageView;
    }

}
