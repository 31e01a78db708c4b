package com.yuntongxun.ecdemo.ui.chatting.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bom2.nmwork.R;

/**
 * The chat's top bar: a back button, the title and under it the peer's state.
 */
public class ChattingTopBar extends LinearLayout {
    private final ImageView back;
    private final TextView title;
    private final TextView subTitle;

    public ChattingTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.im_chatting_topbar, this);
        back = (ImageView) findViewById(R.id.im_topbar_back);
        title = (TextView) findViewById(R.id.im_topbar_title);
        subTitle = (TextView) findViewById(R.id.im_topbar_sub);
    }

    /**
     * Shows the left icon, title and subtitle; the listener hears the back button. This bar has no
     * right button and no button texts, so style, rightIcon, leftText and rightText are not shown.
     */
    public void update(int style, int leftIcon, int rightIcon, String leftText, String rightText,
                       String titleText, String subTitleText, View.OnClickListener listener) {
        back.setImageResource(leftIcon);
        back.setOnClickListener(listener);
        title.setText(titleText);
        subTitle.setText(subTitleText);
        subTitle.setVisibility(TextUtils.isEmpty(subTitleText) ? GONE : VISIBLE);
    }
}
