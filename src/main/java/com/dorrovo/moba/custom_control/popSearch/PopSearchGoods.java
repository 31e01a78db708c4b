/*
 * Shows a full-screen, focusable search popup with an edit field, a result list and a "no result"
 * label. The Activity constructor inflates the layout and turns off the XListView's pull refresh
 * and load-more. It then schedules GoodsKeyboardTask, which sets inputMethodManager about a second
 * later. GoodsCancelClickListener reads that field and searchEditText, so both stay
 * package-private. Callers supply the adapter and toggle the label after each search. The
 * AttributeSet constructors inflate nothing, so every view field stays null there.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.xlist.view.XListView;

import java.util.Timer;

public class PopSearchGoods extends PopupWindow{
	EditText searchEditText;
	private View rootView;
	private TextView emptyResultView;
	private XListView listView;
	private BaseAdapter adapter;
	/**
	 * Null until GoodsKeyboardTask runs. It is assigned from the Timer thread, not the UI thread.
	 */
	InputMethodManager inputMethodManager;
	
	public PopSearchGoods(Activity activity) {
		super(activity);
		LayoutInflater inflater = (LayoutInflater) activity .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.rootView = inflater.inflate(R.layout.pop_search_good, null);
		this.listView=(XListView) rootView.findViewById(R.id.listView);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		this.searchEditText=(EditText) rootView.findViewById(R.id.editText2);
		this.emptyResultView=(TextView) rootView.findViewById(R.id.tv_result_null);
		TextView cancelTV=(TextView) rootView.findViewById(R.id.tv_cancel);
		cancelTV.setOnClickListener(new GoodsCancelClickListener(this));
		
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
		// Each call creates its own Timer thread, and the task fires once after 998 ms.
		new Timer().schedule(new GoodsKeyboardTask(this), 998);
	}

	public PopSearchGoods(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public PopSearchGoods(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs,defStyle);
	}
	public XListView getListView() {
		return listView;
	}

	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		listView.setAdapter(adapter);
	}
	public void setEmptyResultVisible(boolean hasResult) {
		// true means there are results and hides the label, while false shows it.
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
