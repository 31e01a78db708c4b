/*
 * Watches the chat input and, in a group chat, opens the member picker when the text just inserted
 * is exactly "@". The footer's last-seen content stops identical text from triggering the picker
 * twice, and a mention lock can block it. The footer also keeps the position just after the "@",
 * where the chosen name goes.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.yuntongxun.ecdemo.common.MediaOpener;
import com.yuntongxun.ecdemo.common.utils.LogUtil;
import com.yuntongxun.ecdemo.ui.contact.AtSomeoneUI;

class AtMentionWatcher implements TextWatcher {
    final ChattingFragment fragment;

    AtMentionWatcher(ChattingFragment chattingFragment) {
        this.fragment = chattingFragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtil.debug("ECSDK_Demo.ChattingFragment", "[onTextChanged]");

        String content = String.valueOf(s);

        // Compares only the inserted span. Typing "@" at start 5 with count 1 gives substring(5,
        // 6) = "@" and matches; pasting "@bob" gives count 4 and does not.
        boolean input = "@".equals(content.substring(start, start + count));

        if (input && fragment.isGroupChat() && !content.equals(fragment.chattingFooter.getLastContent()) && !fragment.chattingFooter.isMentionLocked()) {
            fragment.chattingFooter.setLastContent(content);
            // start + 1 is the index just past the "@". For an "@" typed at 5, the name is later
            // inserted at 6.
            fragment.chattingFooter.setInsertPos(start + 1);

            boolean abnormalParamter = (content == null || start < 0 || (content.length() < start));
            if (!abnormalParamter) {
                Intent intent = new Intent();
                intent.setClass(fragment.getHostActivity(), AtSomeoneUI.class);
                intent.putExtra("at_group_id", fragment.groupId);
                intent.putExtra("at_chat_user", MediaOpener.getClientUser().getUserId());
                fragment.startActivityForResult(intent, ChattingFragment.REQUEST_AT);
            }
        }
        else if (!content.equals(fragment.chattingFooter.getLastContent()))
            fragment.chattingFooter.setLastContent(content);
    }
}
