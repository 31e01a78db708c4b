/*
 * Builds the chat footer from its layout and turns taps and touches into calls on two listeners.
 * Send and more go to OnChattingFooterListener, and panel items go to ChattingMenuListener.
 * Touches on the voice button start, finish or cancel a recording through the footer listener. The
 * show and dismiss methods here drive the record popup. Both listeners must be set before the user
 * touches the footer, because the handlers call them without a null check.
 */
package com.yuntongxun.ecdemo.ui.chatting.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bom2.nmwork.R;

/**
 * The chat footer: text input with send, a hold-to-talk button (release on it sends, elsewhere
 * cancels), and the more button with its panel. While recording, a popup over the message list
 * shows the state and the sound level.
 */
public class ChattingFooter extends LinearLayout implements View.OnClickListener, View.OnTouchListener {
    private final EditText input;
    private final View panel;
    private final PopupWindow recordPopup;
    private final TextView recordHint;
    private final ProgressBar recordLevel;
    private OnChattingFooterListener footerListener;
    private ChattingMenuListener menuListener;
    /**
     * Read and written only through getLastContent and setLastContent.
     */
    private String lastContent = "";
    /**
     * Where insertMention puts the chosen name. It is set from outside through setInsertPos.
     */
    private int insertPos;
    /**
     * True only while insertMention edits the text.
     */
    private boolean mentionLocked;
    private int recordPopupOffset;

    /**
     * Posted by showRecordTooShort and removed by showRecordPreparing and dismissRecordPopup, so a
     * pending dismiss cannot close a newer popup.
     */
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismissRecordPopup();
        }
    };

    public ChattingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.im_chatting_footer, this);
        input = (EditText) findViewById(R.id.im_footer_input);
        panel = findViewById(R.id.im_footer_panel);
        findViewById(R.id.im_footer_send).setOnClickListener(this);
        findViewById(R.id.im_footer_more).setOnClickListener(this);
        findViewById(R.id.im_footer_voice).setOnTouchListener(this);
        int[] panelItems = {R.id.im_panel_pic, R.id.im_panel_photo, R.id.im_panel_file,
                R.id.im_panel_location, R.id.im_panel_card, R.id.im_panel_video};
        for (int id : panelItems) {
            findViewById(id).setOnClickListener(this);
        }
        View popupView = LayoutInflater.from(context).inflate(R.layout.im_record_popup, null);
        recordHint = (TextView) popupView.findViewById(R.id.im_record_hint);
        recordLevel = (ProgressBar) popupView.findViewById(R.id.im_record_level);
        recordPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnChattingFooterListener(OnChattingFooterListener listener) {
        footerListener = listener;
    }

    public void setOnChattingPanelClickListener(ChattingMenuListener listener) {
        menuListener = listener;
    }

    public void addTextChangedListener(TextWatcher watcher) {
        input.addTextChangedListener(watcher);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.im_footer_send) {
            footerListener.onSendText(input.getText().toString());
        } else if (id == R.id.im_footer_more) {
            // The more button toggles on the panel's current visibility. The listener then shows
            // or hides it through showMorePanel or hideMorePanel.
            if (panel.getVisibility() == VISIBLE) {
                footerListener.onClosePanel();
            } else {
                footerListener.onOpenPanel();
            }
        } else if (id == R.id.im_panel_pic) {
            menuListener.onPickImage();
        } else if (id == R.id.im_panel_photo) {
            menuListener.onTakePhoto();
        } else if (id == R.id.im_panel_file) {
            menuListener.onPickFile();
        } else if (id == R.id.im_panel_location) {
            menuListener.onSendLocation();
        } else if (id == R.id.im_panel_card) {
            menuListener.onSendCard();
        } else if (id == R.id.im_panel_video) {
            menuListener.onPickVideo();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                footerListener.onRecordStart();
                break;
            case MotionEvent.ACTION_UP:
                // Release inside the button's bounds finishes the recording, and release anywhere
                // else cancels it. For example, on a 200x80 button, a release at x 210 cancels.
                if (event.getX() >= 0 && event.getX() <= v.getWidth() && event.getY() >= 0
                        && event.getY() <= v.getHeight()) {
                    footerListener.onRecordFinish();
                } else {
                    footerListener.onRecordCancel();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture, such as one taken over by a parent view, also cancels the
                // recording.
                footerListener.onRecordCancel();
                break;
        }
        // Consuming every event keeps the button receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    public void clearInput() {
        input.setText("");
    }

    public String getLastContent() {
        return lastContent;
    }

    public void setLastContent(String content) {
        lastContent = content;
    }

    public boolean isMentionLocked() {
        return mentionLocked;
    }

    public void setInsertPos(int pos) {
        insertPos = pos;
    }

    /** Puts "name " where the "@" was typed. */
    public void insertMention(String name) {
        // Text watchers run during the insert, so isMentionLocked reports true while they handle
        // this change.
        mentionLocked = true;
        Editable text = input.getText();
        // The position is clamped to the text length. For example, insertPos 10 on a 6-char text
        // inserts at 6.
        text.insert(Math.min(insertPos, text.length()), name + " ");
        mentionLocked = false;
    }

    public void showMorePanel() {
        panel.setVisibility(VISIBLE);
    }

    public void hideMorePanel() {
        panel.setVisibility(GONE);
    }

    /** Height left above the footer; the record popup sits halfway down it. */
    public void setRecordPopupOffset(int offset) {
        recordPopupOffset = offset;
    }

    public void showRecordPreparing() {
        // Removes a pending dismiss left by a too-short recording, so it does not close the popup
        // for this new recording.
        removeCallbacks(dismissTask);
        recordHint.setText(R.string.im_record_preparing);
        recordLevel.setProgress(0);
        if (!recordPopup.isShowing()) {
            // Centred horizontally, and placed from the top by half of recordPopupOffset.
            recordPopup.showAtLocation(this, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, recordPopupOffset / 2);
        }
    }

    public void showRecordingView() {
        recordHint.setText(R.string.im_record_recording);
    }

    /** amplitude from 0 to 100. */
    public void displayAmplitude(double amplitude) {
        // The cast truncates, so 57.9 shows as 57.
        recordLevel.setProgress((int) amplitude);
    }

    public void showRecordTooShort() {
        recordHint.setText(R.string.im_record_too_short);
        // The too-short hint stays for 500 ms before the popup closes.
        postDelayed(dismissTask, 500);
    }

    public void dismissRecordPopup() {
        removeCallbacks(dismissTask);
        if (recordPopup.isShowing()) {
            recordPopup.dismiss();
        }
    }
}
