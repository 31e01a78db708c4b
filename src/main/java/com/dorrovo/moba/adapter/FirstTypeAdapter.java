/*
 * Shows GoodsCategory entries as rows with an icon, a name and a description. Row views are
 * inflated once and kept with a FirstTypeHolder in the view tag. The icon comes from a resource id
 * on each category and is set directly on the ImageView, without AQuery.
 */
package com.dorrovo.moba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.bom2.nmwork.R;
import com.dorrovo.moba.model.GoodsCategory;

import java.util.ArrayList;

/**
 * 一级商品分类
 */

public class FirstTypeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;

    private ArrayList types;

    AQuery imageLoader = null;

    public FirstTypeAdapter(Context context, ArrayList types) {
        inflater = LayoutInflater.from(context);
        this.types = types;
        this.context = context;
        imageLoader = new AQuery(context);
    }

    /**
     * Returns 0 for a null or empty list.
     */
    @Override
    public int getCount() {
        if (types != null && types.size() > 0) {
            return types.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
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
        FirstTypeHolder holder = null;
        if (convertView == null) {
            holder = new FirstTypeHolder(this);
            convertView = inflater.inflate(R.layout.list_adapter_item_first_type, null);
            holder.image = (ImageView) convertView.findViewById(R.id.imageView1);
            holder.titleView = (TextView) convertView.findViewById(R.id.textView1);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.textView2);
            convertView.setTag( holder);
        } else {
            holder = (FirstTypeHolder) convertView.getTag();
        }
        if (types != null && types.size() > 0) {
            // Elements must be GoodsCategory instances, or the cast throws ClassCastException.
            holder.titleView.setText(((GoodsCategory) (types.get(position))).getName());
            holder.subtitleView.setText(((GoodsCategory) (types.get(position))).getDescription());
            // getIconResId must return a drawable resource id from the app, not a URL.
            holder.image.setImageResource(((GoodsCategory) (types.get(position))).getIconResId());
        }
        return convertView;
    }

}
