package com.yuntongxun.ecdemo.storage;

import com.yuntongxun.ecdemo.ui.chatting.MessageStore;
import com.yuntongxun.ecsdk.ECMessage;

import java.util.ArrayList;
import java.util.List;

public final class ImageMessageCollector {
    /** The picture messages of a chat, oldest first; a new list the caller may change. */
    public static List queryImageMessages(String sessionId) {
        List<ECMessage> images = new ArrayList<ECMessage>();
        for (ECMessage message : MessageStore.getMessages(sessionId)) {
            if (message.getType() == ECMessage.Type.IMAGE) {
                images.add(message);
            }
        }
        return images;
    }
}
