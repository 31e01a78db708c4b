/*
 * Shows a feedback text box with a back button handled by FeedBackDismissListener. The bottom
 * button is hidden, but it still gets a FeedBackClickListener. Both that listener and the title
 * bar's right-hand FeedBackConfirmListener receive the same edit field.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bom2.nmwork.R;
import com.dorrovo.moba.titlebar.CustomTitleBar;

public class FeedBack extends BaseActivity {
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		initSystemDialog();
		context = this;
		final EditText contentEdit = (EditText) findViewById(R.id.editText_feedback);
		Button submitButton = (Button) findViewById(R.id.button_next);
		// Once hidden, the button can only be reached again if code makes it visible; until then,
		// the title bar's right-hand text set below is the visible action.
		submitButton.setVisibility(View.GONE);
		submitButton.setOnClickListener(new FeedBackClickListener(
				this, contentEdit));

		CustomTitleBar mTitleBar = (CustomTitleBar) findViewById(R.id.title_bar);

		mTitleBar.setTitleByString("意见反馈");
		mTitleBar.setLeftButtonByImage(R.drawable.top_back);
		mTitleBar.setDelegate(new FeedBackDismissListener(this));

		mTitleBar.setTitleTextViewRight("发送");
		mTitleBar.setRightTextViewDelegate(new FeedBackConfirmListener(
				this, contentEdit));

	}
}
