/*
 * Gives a per-type limit number for chat messages.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import com.yuntongxun.ecsdk.ECMessage;

public class MessageLimits {

    /**
     * Text gives 2000, voice 60, file 1024, image 200 and video the 1024 default; any other type,
     * including null, falls to the else branch and gives 0.
     */
    public static int maxLengthFor(ECMessage.Type type) {
        int defMax = 1024;
        if (type == ECMessage.Type.TXT) {
            defMax = 2000;
        } else if (type == ECMessage.Type.VOICE) {
            defMax = 60;
        } else if (type == ECMessage.Type.FILE) {
            defMax = 1024;
        } else if (type == ECMessage.Type.IMAGE) {
            defMax = 200;
        } else if (type == ECMessage.Type.VIDEO) {
            // video keeps the default limit
        } else {
            return 0;
        }
        return defMax;
    }

}
