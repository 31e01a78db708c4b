/*
 * A LinearLayout that inflates the caritem layout into itself when built and keeps handles to its
 * checkbox, shop-name text, delete button and MySwipeMenuListView, so callers fill them without
 * lookups. The item list, checked-state map, shop fields and adapter are only held here for
 * callers.
 */
package com.dorrovo.moba.custom_control;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.adapter.CartAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CartItemView extends LinearLayout {

	public List items = new ArrayList();
	public HashMap checkedStates = new HashMap();
	public String shopId;
	public String shopName;
	public CartAdapter cartAdapter;
	public MySwipeMenuListView resultList;
	public CheckBox checkBox;
	public TextView shopNameView;
	public Button deleteButton;

	public CartItemView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching to this view (third argument true) makes the inflated children its own, which
		// is why the findViewById calls below find them.
		inflater.inflate(R.layout.caritem, this, true);
		checkBox = (CheckBox) findViewById(R.id.checkbox1);
		shopNameView = (TextView) findViewById(R.id.shopname1);
		deleteButton = (Button) findViewById(R.id.delete1);
		resultList = (MySwipeMenuListView) findViewById(R.id.resultList);

	}
	
}
