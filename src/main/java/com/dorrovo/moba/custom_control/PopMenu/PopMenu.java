/*
 * Shows a popup window holding one selection wheel and a confirm button, filled from a list of
 * MenuItem2 entries. The Activity constructor inflates the layout, finds the views and registers
 * itself as wheel and click listener. It then fills the wheel with the entries' labels and selects
 * the starting index. Each wheel change refreshes the cached index and label, and pressing confirm
 * hands the menu id, index and label to the PopMenuListener.
 */
package com.dorrovo.moba.custom_control.PopMenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.bom2.nmwork.R;
import com.dorrovo.moba.listener.PopMenuListener;
import com.dorrovo.moba.custom_control.popaddress.ArrayWheelAdapter;
import com.dorrovo.moba.custom_control.popaddress.WheelChangeListener;
import com.dorrovo.moba.custom_control.popaddress.WheelView;

import java.util.List;

/**
 * Popup menu with a single selection wheel
 *
 */
public class PopMenu extends PopupWindow implements View.OnClickListener,
		WheelChangeListener {

	private WheelView wheelView;
	private Button confirmButton;

	View contentView;
	Activity activity;
	protected String[] labels;

	private PopMenuListener listener;
	protected String selectedLabel;
	int selectedIndex;
	/**
	 * Raw list; each element is cast to MenuItem2 when the labels are built.
	 */
	List items = null;
	/**
	 * Passed back unchanged with every selection, so one listener can tell several menus apart.
	 */
	int menuId;

	public PopMenu(Activity context, PopMenuListener listener, List items,
                   int menuid, int sel) {
		super(context);
		this.listener = listener;
		activity = context;
		this.items = items;
		this.menuId = menuid;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the width and height set on the popup below decide its
		// size.
		contentView = inflater.inflate(R.layout.pop_menu, null);
		// Views must be found before listeners are bound and the wheel is filled, because both
		// later steps use the wheel field.
		findViews();
		bindListeners();
		setupWheel(sel);
		this.setContentView(contentView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setOutsideTouchable(true);
		this.setFocusable(true);
		// ARGB 0xB0000000 is black at alpha 176 of 255, dimming what lies behind the content.
		ColorDrawable dw = new ColorDrawable(0xB0000000);
		this.setBackgroundDrawable(dw);
		this.setAnimationStyle(R.style.PopupAnimation);
	}

	/**
	 * This and the next constructor skip inflation and setup, leaving the wheel, button, items and
	 * listener null.
	 */
	public PopMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PopMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Sets up a wheel
	 * 
	 */
	private void setupWheel(int sel) {
		buildLabels();
		wheelView.setViewAdapter(new ArrayWheelAdapter(activity, labels));
		// sel goes to the wheel as given; updateSelection then reads back whatever index the wheel
		// reports and uses it to index labels.
		wheelView.setCurrentItem(sel);
		updateSelection();
	}

	private void findViews() {
		wheelView = (WheelView) contentView.findViewById(R.id.id_province);
		confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
	}

	private void bindListeners() {
		wheelView.addChangingListener(this);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * Updates the selected index and label from the wheel
	 */

	private void updateSelection() {
		selectedIndex = wheelView.getCurrentItem();
		// The index comes from the wheel, not from the change callback's arguments, so labels must
		// hold at least selectedIndex + 1 entries.
		selectedLabel = labels[selectedIndex];
	}

	/**
	 * Passes the current selection to the listener
	 */
	private void confirmSelection() {
		 listener.onMenuSelected(menuId,selectedIndex, selectedLabel);
	}

	/**
	 * Collects the labels of the menu items
	 */
    protected void buildLabels(){
        int i;
        // Any failure, such as an element that is not a MenuItem2, is printed and swallowed.
        // Entries after the failure stay null, and a null items list leaves labels at its earlier
        // value.
        try {
            labels = new String[items.size()];
            for (i = 0; i < items.size(); i++)
                labels[i] = ((MenuItem2)items.get(i)).label;
        }  catch (Throwable e) {
            e.printStackTrace();
        }
    }

	@Override
	public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {

		// Only this popup's own wheel triggers a refresh; the old and new values are ignored in
		// favour of re-reading the wheel.
		if (wheel == wheelView)
			updateSelection();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		// Only the confirm button is handled, and the popup is not dismissed here.
		case R.id.btn_confirm:
			confirmSelection();
			break;
		}
	}
}
