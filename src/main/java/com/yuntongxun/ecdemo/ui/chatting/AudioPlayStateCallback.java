/*
 * Resets the adapter's playing row to -1 once audio playback ends and redraws the list, so no
 * voice bubble stays shown as playing.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import com.yuntongxun.ecdemo.common.utils.AudioPlayCallback;

class AudioPlayStateCallback implements AudioPlayCallback {
    final ChattingItemClickListener outer;
    final ChattingAdapter adapter;

    AudioPlayStateCallback(ChattingItemClickListener outer, ChattingAdapter adapter) {
        this.outer = outer;
        this.adapter = adapter;

    }

    @Override
    public void onPlayComplete() {
        adapter.playingPosition = -1;
        adapter.notifyDataSetChanged();
    }
}
