/*
 * Adapter that shows a list of shop names, one TextView per row, reusing a holder kept in each
 * row's tag. Each element is cast to CharSequence, so the list has to hold strings or other
 * CharSequences. A null or empty list gives no rows, and every row reports id 0.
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

public class ShopNameAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private ArrayList names;
    private Context context;

    AQuery imageLoader = null;

    public ShopNameAdapter(Context context, ArrayList names) {

        this.inflater = LayoutInflater.from(context);

        this.names = names;

        this.context = context;

        imageLoader = new AQuery(context);

    }

    @Override
    public int getCount() {
        // A null or empty names list gives 0 rows.
        if(names != null && names.size() > 0) {
            return names.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        ShopNameHolder holder;
        View row = convertView;

        // Only a fresh row inflates the layout and looks up the text view; a recycled row reads
        // the holder back from its tag.
        if(row == null) {
            holder = new ShopNameHolder(this);
            row = inflater.inflate(R.layout.list_adapter_item_select_shop, null);

            holder.nameView = (TextView)row.findViewById(R.id.textView);

            row.setTag(holder);
        } else {
            holder = (ShopNameHolder)row.getTag();
        }

        if(names != null && names.size()>0) {

            // The cast throws if an element is not a CharSequence.
            holder.nameView.setText((CharSequence)names.get(position));

        }

        return row;
    }
}
