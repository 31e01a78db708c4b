package com.dorrovo.moba.titlebar;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.custom_control.ResultCallback;

/**
 * Title bar: a left button, the title, a "more" mark beside it and a right text button. Each
 * click goes to the delegate set for it.
 */
public class CustomTitleBar extends RelativeLayout
{
	ResultCallback delegate;
	ResultCallback leftButtonDelegate;
	ResultCallback rightButtonDelegate;
	ResultCallback rightTextViewDelegate;
	ResultCallback textViewDelegate;

	private ImageButton leftButton;
	private TextView titleTextView;
	private ImageView rightMore;
	private TextView rightTextView;

	public CustomTitleBar(Context context)
	{
		this(context, null);
	}

	public CustomTitleBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		if (getBackground() == null)
		{
			setBackgroundResource(R.color.title_bar_bg);
		}
		setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
		LayoutInflater.from(context).inflate(R.layout.custom_title_bar, this, true);
		leftButton = (ImageButton) findViewById(R.id.title_bar_left);
		titleTextView = (TextView) findViewById(R.id.title_bar_title);
		rightMore = (ImageView) findViewById(R.id.title_bar_right_more);
		rightTextView = (TextView) findViewById(R.id.title_bar_right_text);

		leftButton.setTag(TitleBarEvent.LEFT_BUTTON_CLICKED);
		leftButton.setOnClickListener(new TitleEventClickListener(this));
		rightMore.setTag(TitleBarEvent.RIGHT_BUTTON_CLICKED);
		rightMore.setOnClickListener(new RightButtonClickListener(this));
		rightTextView.setTag(TitleBarEvent.RIGHT_TEXT_CLICKED);
		rightTextView.setOnClickListener(new RightTextClickListener(this));
		titleTextView.setOnClickListener(new TitleTextClickListener(this));
	}

	public void setTitleByString(String title)
	{
		titleTextView.setText(title);
	}

	/** Shows the left button with the image; -1 hides it. */
	public void setLeftButtonByImage(int resId)
	{
		if (resId == -1)
		{
			leftButton.setVisibility(View.GONE);
		}
		else
		{
			leftButton.setImageResource(resId);
			leftButton.setVisibility(View.VISIBLE);
		}
	}

	/** The back image; the left button finishes the activity until a delegate is set. */
	public void setDefaultLeftButton()
	{
		setLeftButtonByImage(R.drawable.top_back);
		leftButtonDelegate = new FinishActivityListener(this, (Activity) getContext());
		leftButton.setOnClickListener(new LeftButtonClickListener(this));
	}

	/** The left button's delegate; it gets the TitleBarEvent of the click. */
	public void setDelegate(ResultCallback delegate)
	{
		this.delegate = delegate;
		leftButton.setOnClickListener(new TitleEventClickListener(this));
	}

	/** Shows the right text button; empty text hides it. */
	public void setTitleTextViewRight(String text)
	{
		rightTextView.setText(text);
		rightTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
	}

	public void setRightTextViewDelegate(ResultCallback delegate)
	{
		rightTextViewDelegate = delegate;
	}

	public void setTextViewDelegate(ResultCallback delegate)
	{
		textViewDelegate = delegate;
	}

	public View getTitle_TextView_right_more()
	{
		return rightMore;
	}
}
