package com.yuntongxun.ecdemo.core;

import com.yuntongxun.ecdemo.common.MediaOpener;
import com.yuntongxun.ecdemo.ui.chatting.MediaTransferListeners;

/**
 * The IM session of the logged-in account.
 */
public class b {
    private static final b instance = new b();

    private String account;

    public static b a() {
        return instance;
    }

    /** Starts the session once the login connected; messages kept for another account are dropped. */
    public void b() {
        ClientUser user = MediaOpener.getClientUser();
        String userId = user == null ? null : user.getUserId();
        if (account != null && !account.equals(userId)) {
            MediaTransferListeners.clear();
        }
        account = userId;
    }
}
