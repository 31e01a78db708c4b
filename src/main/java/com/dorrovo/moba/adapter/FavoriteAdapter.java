/*
 * Shows favourite goods as rows, each with a checkbox, image, name, spec, price and an add button.
 * A FavoriteHolder kept in the view tag holds the row views across recycling. Each bind attaches a
 * FavoriteAddListener, which passes the row's item to the CartListener's onItemChanged. It also
 * attaches a FavoriteCheckedListener, which writes checkedStates and calls onItemChecked. Checkbox
 * state is kept in checkedStates, keyed by position.
 */
package com.dorrovo.moba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.bom2.nmwork.R;
import com.dorrovo.moba.model.GoodsItem;
import com.dorrovo.moba.listener.CartListener;

import java.util.List;
import java.util.Map;

/*
*   收藏
* */
public class FavoriteAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    /**
     * Swaps in another state map without refreshing the list, so rows change only after
     * notifyDataSetChanged. The new map must cover every position.
     */
    public void setCheckedStates(Map checkedStates) {
        this.checkedStates = checkedStates;
    }
    Map checkedStates;

    CartListener listener;
    List favorites;
    private Context context;
    AQuery imageLoader = null;

    public FavoriteAdapter(Context context, List favs, CartListener listener, Map checkedStates) {
        this.inflater = LayoutInflater.from(context);
        this.favorites = favs;
        this.context = context;
        this.listener = listener;
        this.checkedStates = checkedStates;
        imageLoader = new AQuery(context);
    }


    /**
     * Returns 0 for a null or empty list.
     */
    @Override
    public int getCount() {
        if (favorites != null && favorites.size() > 0) {
            return favorites.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return favorites.get(position);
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
        FavoriteHolder holder = null;
        if (convertView == null) {
            holder = new FavoriteHolder(this);
            convertView = inflater.inflate(R.layout.list_adapter_item_fav_goods, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.imageView1);
            holder.productImage = (ImageView) convertView.findViewById(R.id.imageView2);
            holder.nameView = (TextView) convertView.findViewById(R.id.textView1);
            holder.specView = (TextView) convertView.findViewById(R.id.textView2);
            holder.priceView = (TextView) convertView.findViewById(R.id.textView3);
            holder.addButton = (Button) convertView.findViewById(R.id.jia);
            convertView.setTag(holder);
        } else {
            holder = (FavoriteHolder) convertView.getTag();
        }
        // Replaced on each bind so a recycled row's add button reports this position.
        holder.addButton.setOnClickListener(new FavoriteAddListener(this, position));
        if (favorites != null && favorites.size() > 0) {
            holder.nameView.setText(((GoodsItem) favorites.get(position)).getName());
            holder.specView.setText(((GoodsItem) favorites.get(position)).getSpec());
            holder.priceView.setText("¥" + ((GoodsItem) favorites.get(position)).getPrice());
            // AQuery loads the image with memory and file caching and uses default_image as the
            // fallback.
            imageLoader.id(holder.productImage).image(((GoodsItem) favorites.get(position)).getImageUrl(), true, true, 0, R.drawable.default_image);
        }
        // a recycled row still carries the listener of its previous position
        holder.checkBox.setOnCheckedChangeListener(null);
        // The unboxing throws NullPointerException if checkedStates has no entry for this
        // position.
        holder.checkBox.setChecked((Boolean) checkedStates.get(position));
        holder.checkBox.setOnCheckedChangeListener(new FavoriteCheckedListener(this, position));
        return convertView;
    }
}
