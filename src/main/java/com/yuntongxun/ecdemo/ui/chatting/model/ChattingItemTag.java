package com.yuntongxun.ecdemo.ui.chatting.model;

import com.yuntongxun.ecsdk.ECMessage;

/**
 * Tag of a tappable part of a chat row: its message, what a tap does (see
 * ChattingItemClickListener) and the row's position.
 */
public class ChattingItemTag {
    public final ECMessage message;
    public final int type;
    public final int position;

    public ChattingItemTag(ECMessage message, int type, int position) {
        this.message = message;
        this.type = type;
        this.position = position;
    }
}
