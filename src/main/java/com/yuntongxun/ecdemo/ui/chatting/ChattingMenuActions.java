/*
 * Carries out the chat footer's extra-panel actions by calling the matching fragment method for
 * images, photos, files, location, contact cards and videos. After each action it hides the
 * footer's panel, so every menu choice closes the panel after starting its action.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import android.content.Intent;

import com.yuntongxun.ecdemo.ui.chatting.view.ChattingMenuListener;
import com.yuntongxun.ecdemo.ui.plugin.FileExplorerActivity;

class ChattingMenuActions implements ChattingMenuListener {
    final ChattingFragment fragment;

    ChattingMenuActions(ChattingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every listener method calls this last, after its action has been started.
     */
    private void dismissPopup() {
        fragment.chattingFooter.hideMorePanel();
    }

    @Override
    public void onPickImage() {
        fragment.pickImage(fragment.getActivity());
        dismissPopup();
    }

    @Override
    public void onTakePhoto() {
        fragment.takePhoto();
        dismissPopup();
    }

    @Override
    public void onPickFile() {
        fragment.startActivityForResult(new Intent(
                fragment.getActivity(),
                FileExplorerActivity.class), ChattingFragment.REQUEST_FILE);
        // Hidden right after the activity is launched; the result comes back to the fragment under
        // REQUEST_FILE.
        dismissPopup();
    }

    @Override
    public void onSendLocation() {
        fragment.sendLocation();
        dismissPopup();
    }

    @Override
    public void onSendCard() {
        fragment.sendCard();
        dismissPopup();
    }

    @Override
    public void onPickVideo() {
        fragment.pickVideo(fragment.getActivity());
        dismissPopup();
    }
}
