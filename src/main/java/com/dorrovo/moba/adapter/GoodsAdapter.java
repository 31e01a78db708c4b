/*
 * Builds goods list rows from a raw list of GoodsItem, and AQuery loads each picture. Each row's
 * holder stores the row position. The add and decrease listeners, made once per inflated row, read
 * that position at click time, change the item's count and report to the CartListener. The
 * listeners also call loggedIn(): with uid 0 it opens the login screen, and the click then leaves
 * the cart unchanged.
 */
package com.dorrovo.moba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.bom2.nmwork.R;
import com.dorrovo.moba.listener.CartListener;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.ui.LoginIn;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.ActivityLauncher;

import java.util.ArrayList;

/**
 * Goods list rows: picture, name, price, the count put into the cart and -/+ buttons.
 */
public class GoodsAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Kept by reference, not copied, so the count changes the listeners make land in the caller's
     * list.
     */
    ArrayList goods;
    /**
     * The row listeners read this field through the adapter at each click, so a listener set later
     * with setListener applies to existing rows too.
     */
    CartListener listener;

    AQuery imageLoader = null;

    public GoodsAdapter(Context context, ArrayList goods, CartListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.goods = goods;
        this.listener = listener;
        imageLoader = new AQuery(context);
    }

    public void setListener(CartListener listener) {
        this.listener = listener;
    }

    /** Opens the login when nobody is logged in: the row changes the cart only for a user. */
    boolean loggedIn() {
        // uid 0 counts as nobody logged in; the login screen opens before false is returned, so
        // the same click leads to the login.
        if (UpdateManager.getSingleton().getChecker(context).getUserInfo().uid == 0) {
            ActivityLauncher.launchActivity(context, LoginIn.class, false);
            return false;
        }
        return true;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (goods != null && goods.size() > 0) {
            return goods.size();
        }
        return 0;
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
        GoodsItemHolder holder = null;
        if (convertView == null) {
            holder = new GoodsItemHolder(this);
            // Inflated with a null parent, so the row layout's root layout params are not applied
            // against a parent.
            convertView = inflater.inflate(R.layout.list_adapter_item_goods, null);
            holder.image = (ImageView) convertView.findViewById(R.id.imageView1);
            holder.titleView = (TextView) convertView.findViewById(R.id.textView1);
            holder.priceView = (TextView) convertView.findViewById(R.id.textView3);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_count);
            holder.actionButton = (Button) convertView.findViewById(R.id.button_jia);
            // reads holder.position, so one listener serves the row when it is recycled
            holder.actionButton.setOnClickListener(new GoodsAddListener(this, holder));
            convertView.findViewById(R.id.button_jian).setOnClickListener(new GoodsDecreaseListener(this, holder));
            convertView.setTag(holder);
        } else {
            holder = (GoodsItemHolder) convertView.getTag();
        }
        // Set on every bind, recycled or not, so a recycled row's listeners act on the goods now
        // shown and not on the goods shown before.
        holder.position = position;
        GoodsItem item = (GoodsItem) goods.get(position);
        holder.titleView.setText(item.getName());
        holder.priceView.setText("¥" + item.getPrice());
        // The count is text that the listeners parse; an empty value shows nothing here and counts
        // as 0 in the listeners.
        holder.countView.setText(item.getCount());
        // AQuery caches the image in memory and on file with no down-scaling (target width 0), and
        // shows default_image as the fallback.
        imageLoader.id(holder.image).image(item.getImageUrl(), true, true, 0, R.drawable.default_image);
        return convertView;
    }
}
