package com.yuntongxun.ecdemo.common;

import com.yuntongxun.ecdemo.core.ClientUser;

/**
 * Holds the IM account that logs in next (see MediaOpener.getClientUser).
 */
public final class h {
    static ClientUser clientUser;

    public static void a(ClientUser user) {
        clientUser = user;
    }
}
