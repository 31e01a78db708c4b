/*
 * List adapter that shows shop addresses, each row with a checkbox, name, phone, address text and
 * a default marker. Row check states live in an external map keyed by position, which is set
 * through setCheckedStates and shared with whoever supplied it. getView reads that map, each row
 * gets a SelectAllCheckListener built with its position, and setAllChecked overwrites the entries.
 * The default marker compares each address id with the default id read from AppConfig.limonStore.
 */
package com.dorrovo.moba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.model.ShopAddress;
import com.dorrovo.prefs.AppConfig;

import java.util.List;
import java.util.Map;

public class AddressAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private List addresses;
    private ShopAddress address;
    private Context context;

    /**
     * Keyed by Integer position with Boolean values. It must be set before the first getView and
     * needs an entry for every shown position, because a missing entry unboxes null and throws.
     */
    Map checkedStates;

    public Map getCheckedStates() {
        return checkedStates;
    }

    public void setCheckedStates(Map checkedStates) {
        this.checkedStates = checkedStates;
    }

    public AddressAdapter(Context context, List addresses) {
        this.inflater = LayoutInflater.from(context);
        this.addresses = addresses;
        this.context = context;
    }

    /**
     * A null list and an empty list both give 0, so the list shows no rows instead of failing.
     */
    @Override
    public int getCount() {
        if(addresses != null && addresses.size() > 0) {
            return addresses.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    /**
     * Every row reports id 0, so ids do not tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        View row = convertView;
        CheckableItemHolder holder;

        // Only a new row inflates the layout and looks up its views; a recycled row reuses the
        // holder stored in its tag.
        if(row == null) {
            holder = new CheckableItemHolder(this);
            row = inflater.inflate(R.layout.list_adapter_item_address, null);

            holder.checkBox = (CheckBox)row.findViewById(R.id.imageView1);

            holder.nameView = (TextView)row.findViewById(R.id.textView1);

            holder.phoneView = (TextView)row.findViewById(R.id.textView2);

            holder.defaultMarkView = (TextView)row.findViewById(R.id.textView3);

            holder.addressView = (TextView)row.findViewById(R.id.textView4);

            row.setTag(holder);
        } else {
            holder = (CheckableItemHolder)row.getTag();
        }



        if(addresses != null && addresses.size() > 0) {

            this.address = (ShopAddress) addresses.get(position);

            holder.nameView.setText(address.getName());

            holder.phoneView.setText(address.getPhone() );

            holder.addressView.setText(address.getAddress());

            // Read on every bind, so a changed default shows up the next time the row is drawn.
            // Example: a stored id "12" with an address id "12" gives the "[默认]" marker, and any
            // other id clears it.
            String defaultAddressId = AppConfig.limonStore.getString(AppConfig.defaultAddressIdKey, context);

            if(defaultAddressId.equals(address.getId())) {
                holder.defaultMarkView.setText("[默认]");
            } else {
                holder.defaultMarkView.setText("");
            }
        }

        // a recycled row still carries the listener of its previous position
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked((Boolean) checkedStates.get(position));
        holder.checkBox.setOnCheckedChangeListener(new SelectAllCheckListener(this, position));

        return row;
    }

    /**
     * 全选
     */
    public void setAllChecked(boolean allChecked){

        // Writes keys 0 through size-1 and does not redraw the list, so visible checkboxes change
        // only after the adapter refreshes.
        for(int i=0;i<checkedStates.size();i++){
            checkedStates.put(i, allChecked);
        }

    }

}
