/*
 * Adapter that lists shops with name, address, business hours and an open or resting badge. On
 * every bind, getView computes the open state with isOpen from the item's business-hours string
 * and the current time from DensityUtil. It then sets the badge drawable and stores the result in
 * the item's open field, so other code that holds the same ShopListItem sees the status as of the
 * last bind.
 */
package com.dorrovo.moba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.model.ShopListItem;
import com.dorrovo.toolutil.DensityUtil;
import com.dorrovo.toolutil.StringSplitter;

import java.util.List;

public class ShopAdapter extends BaseAdapter{

    private List	shops		= null;
    private LayoutInflater inflater	= null;

    public ShopAdapter(Context context, List orders) {
        shops= orders;
        inflater   = LayoutInflater.from(context);
    }

    /**
     * 判断商家是否营业,当前时间在营业时间内则营业状态，否则不营业
     * **/
    private boolean isOpen(ShopListItem item){
        // Starts true, but every path below reassigns it, so the result comes only from the checks
        // or from the catch.
        boolean isOpen = true;
        try {
            String now = DensityUtil.getCurrentTime();
            String time[] = StringSplitter.split(item.getBusinessHours(), "-");
            // Colons are stripped and both parts are parsed as ints, and now is parsed as an int
            // and compared with them directly. Example: "09:00-21:30" gives open 900 and close
            // 2130, and a now of 1200 is strictly between, so the result is true. A now of exactly
            // 900 falls to the else branch, and because close is not below open the result is
            // false. For "20:00-02:00", 2300 and 100 give true and 1200 gives false.
            int open = Integer.parseInt(time[0].replace(":", "")), close = Integer.parseInt(time[1].replace(":", ""));
            if(Integer.parseInt(now) > open && Integer.parseInt(now) < close){
                isOpen = true;
            }else{
                // hours past midnight, e.g. 20:00-02:00: open after the opening or before the closing time
                isOpen = close < open && (Integer.parseInt(now) > open || Integer.parseInt(now) < close);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure, or a split with fewer than two parts (index out of bounds), ends
            // here and marks the shop closed.
            isOpen = false;
        }
        return isOpen;
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        // Rows use no holder, so every bind repeats findViewById for each view.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.list_adapter_item_shop, null);
        }

        ((TextView) convertView.findViewById(R.id.textView1)).setText(((ShopListItem)shops.get(position)).getName());

        ((TextView) convertView.findViewById(R.id.textView2)).setText(((ShopListItem)shops.get(position)).getAddress());

        ((TextView) convertView.findViewById(R.id.textView3)).setText("营业时间  "+((ShopListItem)shops.get(position)).getBusinessHours());

        ImageView iv_shop_status = (ImageView) convertView.findViewById(R.id.iv_shop_status);
        // Recomputed on every bind, so the badge follows the clock at the moment the row is drawn.
        if(isOpen((ShopListItem)shops.get(position))){
            iv_shop_status.setBackgroundResource(R.drawable.shop_status_open);
            ((ShopListItem)shops.get(position)).open = true;
        }else{
            iv_shop_status.setBackgroundResource(R.drawable.xiuxi);
            ((ShopListItem)shops.get(position)).open = false;
        }

        return convertView;
    }

}
