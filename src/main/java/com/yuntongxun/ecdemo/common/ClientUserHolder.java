package com.yuntongxun.ecdemo.common;

import com.yuntongxun.ecdemo.core.ClientUser;

/**
 * Holds the IM account that logs in next (see MediaOpener.getClientUser).
 */
public final class ClientUserHolder {
    static ClientUser clientUser;

    public static void setClientUser(ClientUser user) {
        clientUser = user;
    }
}
