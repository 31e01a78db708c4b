/*
 * Receives the SDK's reply to a user-state query and refreshes the chat top bar with the
 * fragment's title and a state subtitle. Any failure, or a success with no report, is only logged.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import com.bom2.nmwork.R;
import com.yuntongxun.ecdemo.common.utils.LogUtil;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECUserState;

class UserStateListener implements ECDevice.OnGetUserStateListener {
    final ChattingFragment fragment;

    UserStateListener(ChattingFragment chattingFragment) {
        this.fragment = chattingFragment;
    }

    @Override
    public void onGetUserState(ECError error, ECUserState report) {
        // error is dereferenced before anything else, so the SDK must pass a non-null error object
        // even on success.
        if (error.errorCode == ECError.SUCCESS && report != null) {
            String userState = "";
            if (report.isOnline()) {
                userState = "";
            }
            // The top bar is updated only while the fragment still returns one. Otherwise the
            // reply is dropped without logging.
            if (fragment.getTopBar() != null) {
                fragment.getTopBar().update(1, R.drawable.topbar_back_bt, -1, null,
                        null, fragment.titleText, userState, fragment);
            }
        } else {
            LogUtil.error("ECSDK_Demo.ChattingFragment", "getUserState fail");
        }
    }
}
