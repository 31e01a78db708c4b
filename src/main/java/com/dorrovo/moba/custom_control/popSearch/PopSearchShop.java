/*
 * Shows the shop counterpart of the goods search popup: a full-screen, focusable popup with a
 * search field, a plain ListView and a "no result" label. The Activity constructor inflates the
 * shop layout and wires ShopCancelClickListener. It also schedules ShopKeyboardTask, which sets
 * inputMethodManager about a second later. Both helpers reach searchEditText and
 * inputMethodManager directly, so these fields are package-private. Callers set the adapter and
 * switch the empty label after each query. The AttributeSet constructors inflate nothing, so every
 * view field stays null when they are used.
 */
package com.dorrovo.moba.custom_control.popSearch;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bom2.nmwork.R;

import java.util.Timer;

public class PopSearchShop extends PopupWindow{
	EditText searchEditText;
	private View rootView;
	private TextView emptyResultView;
	private ListView resultListView;
	private BaseAdapter adapter;
	/**
	 * Remains null until ShopKeyboardTask has run on its Timer thread.
	 */
	InputMethodManager inputMethodManager;
	
	public PopSearchShop(Activity activity) {
		super(activity);
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.rootView = inflater.inflate(R.layout.pop_search_shop, null);
		this.resultListView=(ListView) rootView.findViewById(R.id.resultList);
		this.searchEditText=(EditText) rootView.findViewById(R.id.editText2);
		this.emptyResultView=(TextView) rootView.findViewById(R.id.tv_result_null);
		TextView cancelTV=(TextView) rootView.findViewById(R.id.tv_cancel);
		cancelTV.setOnClickListener(new ShopCancelClickListener(this));
		
		setContentView(rootView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
		setFocusable(true);
		setAnimationStyle(R.style.PopupAnimation);
		
		showKeyboardDelayed();
	}
	private void showKeyboardDelayed(){
		// A new Timer thread is started per popup, and the keyboard task runs once after 998 ms.
		new Timer().schedule(new ShopKeyboardTask(this), 998);
	}

	public PopSearchShop(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public PopSearchShop(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs,defStyle);
	}
	public ListView getResultListView() {
		return resultListView;
	}

	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		resultListView.setAdapter(adapter);
	}
	public void setEmptyResultVisible(boolean hasResult) {
		// Passing true hides the "no result" label and passing false shows it.
		if (hasResult) {
			emptyResultView.setVisibility(View.GONE);
		} else {
			emptyResultView.setVisibility(View.VISIBLE);
		}
	}
	public EditText getSearchEditText() {
		return searchEditText;
	}
	
}
