/*
 * Shows a list of cities with one TextView per row, using each list element, cast to CharSequence,
 * as the row text. The row view and its CityHolder are inflated once and then reused through the
 * view tag.
 */
package com.dorrovo.moba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.bom2.nmwork.R;

import java.util.ArrayList;

public class CityAdapter extends BaseAdapter {


    private Context context;
    private LayoutInflater inflater;
    private ArrayList cities;
    AQuery imageLoader = null;

    public CityAdapter(Context context, ArrayList cities) {
        inflater = LayoutInflater.from(context);
        this.cities = cities;
        this.context = context;
        imageLoader = new AQuery(context);

    }

    /**
     * Returns 0 for a null or empty list.
     */
    @Override
    public int getCount() {
        if (cities != null && cities.size() > 0) {
            return cities.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityHolder holder = null;
        if (convertView == null) {
            holder = new CityHolder(this);
            convertView = inflater.inflate(R.layout.list_adapter_item_citys, null);
            holder.cityView = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (CityHolder) convertView.getTag();
        }
        if (cities != null && cities.size() > 0) {
            // Each element must be a CharSequence such as a String, or the cast throws
            // ClassCastException.
            holder.cityView.setText((CharSequence) cities.get(position));
        }
        return convertView;
    }
}
