/*
 * Sets the chat screen layout and places a ChattingFragment in its container, built from the
 * Intent's extras.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.bom2.nmwork.R;

/**
 * Hosts a ChattingFragment; the Intent's extras are the fragment's arguments (see ChattingFragment).
 */
public class ChattingActivity extends FragmentActivity {
    public ChattingFragment chattingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chatting_activity);
        chattingFragment = (ChattingFragment) getSupportFragmentManager()
                .findFragmentById(R.id.im_chatting_container);
        // After a configuration change the fragment manager restores the earlier fragment, so a
        // new one is added only when none is found; this keeps two chats from stacking in the
        // container.
        if (chattingFragment == null) {
            chattingFragment = new ChattingFragment();
            chattingFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.im_chatting_container, chattingFragment).commit();
        }
    }
}
