package com.yuntongxun.ecdemo.core;

import com.yuntongxun.ecdemo.common.MediaOpener;
import com.yuntongxun.ecdemo.ui.chatting.MessageStore;

/**
 * The IM session of the logged-in account.
 */
public class ImSession {
    private static final ImSession instance = new ImSession();

    private String account;

    public static ImSession getInstance() {
        return instance;
    }

    /** Starts the session once the login connected; messages kept for another account are dropped. */
    public void start() {
        ClientUser user = MediaOpener.getClientUser();
        String userId = user == null ? null : user.getUserId();
        if (account != null && !account.equals(userId)) {
            MessageStore.clear();
        }
        account = userId;
    }
}
