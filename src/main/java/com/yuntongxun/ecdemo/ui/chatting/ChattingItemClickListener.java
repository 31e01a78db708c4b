/*
 * Handles taps on chat rows by reading the ChattingItemTag attached to the tapped view and
 * branching on its type. Video and file rows are opened from local storage, with a download
 * started when a video is missing. Voice rows toggle playback through the shared AudioPlayer and
 * the adapter's playingPosition. Image rows open a viewer over every image message in the session.
 * Type 4 resends the message. Each branch reaches the fragment through the activity passed to the
 * constructor.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import android.view.View;

import com.yuntongxun.ecdemo.common.MediaOpener;
import com.yuntongxun.ecdemo.common.utils.AudioPlayer;
import com.yuntongxun.ecdemo.common.utils.StoragePaths;
import com.yuntongxun.ecdemo.storage.ImageMessageCollector;
import com.yuntongxun.ecdemo.storage.ImageInfoConverter;
import com.yuntongxun.ecdemo.ui.chatting.model.ChattingItemTag;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChattingItemClickListener implements View.OnClickListener {
    private ChattingActivity activity;

    public ChattingItemClickListener(ChattingActivity activity, String call) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every clickable row must carry a ChattingItemTag, because the cast has no type check;
        // tag types other than 1 to 4 do nothing.
        ChattingItemTag tag = (ChattingItemTag) v.getTag();
        ECMessage intentMessage = tag.message;
        switch (tag.type) {
            case 1:
                // A video is opened only if a file with the body's file name already exists in the
                // video directory; otherwise it is downloaded first.
                if (intentMessage.getType() == ECMessage.Type.VIDEO) {
                    ECVideoMessageBody vmb = (ECVideoMessageBody) intentMessage
                            .getBody();
                    File file = new File(StoragePaths.getVideoDir(),
                            vmb.getFileName());
                    if (file.exists()) {
                        MediaOpener.openFile(
                                activity, file.getAbsolutePath());
                    } else {
                        // The local URL is set to the same video-directory path before
                        // downloading, so the file is saved where the existence check above will
                        // find it on the next tap.
                        activity.chattingFragment.showDownloadProgress();
                        vmb.setLocalUrl(new File(StoragePaths.getVideoDir(),
                                vmb.getFileName()).getAbsolutePath());
                        ECDevice.getECChatManager().downloadMediaMessage(
                                intentMessage, ChatMessageHelper.getInstance());
                    }
                } else {
                    // Non-video messages of type 1 are cast to the shared file body and opened
                    // straight from their stored local URL, with no existence check.
                    ECFileMessageBody imageBody = (ECFileMessageBody) tag.message
                            .getBody();
                    MediaOpener.openFile(
                            activity, imageBody.getLocalUrl());
                }
                break;
            case 2:
                if (intentMessage != null) {
                    AudioPlayer player = AudioPlayer.getInstance();
                    ChattingAdapter adapter = activity.chattingFragment.getChattingAdapter();
                    // Any playback is stopped first, so two voice messages never play at the same
                    // time.
                    if (player.isPlaying()) {
                        player.stop();
                    }
                    // Tapping the row that is already playing only stops it, so a second tap on a
                    // voice message acts as a stop toggle.
                    if (adapter.playingPosition == tag.position) {
                        adapter.playingPosition = -1;
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // The callback is set before play starts so that the end of this clip clears
                    // playingPosition and redraws the list.
                    player.setPlayCallback(new AudioPlayStateCallback(this, adapter));
                    player.play(((ECVoiceMessageBody) tag.message
                            .getBody()).getLocalUrl(), false);
                    adapter.setPlayingPosition(tag.position);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 3:
                if (intentMessage != null) {
                    // Loads every image message of the current session so the viewer can page
                    // through all of them, not only the tapped one.
                    List msgs = ImageMessageCollector.queryImageMessages(activity.chattingFragment.getSessionId());
                    if (msgs == null || msgs.isEmpty()) {
                        return;
                    }
                    ArrayList<ViewImageInfo> info = ImageInfoConverter.getInstance().getViewImageInfos(msgs);
                    // The raw message list is cleared once converted; only the ViewImageInfo list
                    // is used after this.
                    msgs.clear();
                    if (info == null || info.isEmpty()) {
                        return;
                    }
                    // Finds the index of the tapped message by comparing message ids, skipping
                    // null entries; if the tapped image is the third entry, position becomes 2,
                    // and if no entry matches, the viewer opens at 0.
                    int position = 0;
                    for (int i = 0; i < info.size(); i++) {
                        if (info.get(i) == null) {
                            continue;
                        }
                        if (info.get(i).getLocalMessageId()
                                .equals(intentMessage.getMsgId())) {
                            position = i;
                            break;
                        }
                    }
                    MediaOpener.viewImages(
                            activity, position, info);
                }
                break;
            case 4:
                activity.chattingFragment.resendMessage(intentMessage, tag.position);
                break;
        }
    }
}
