package com.yuntongxun.ecdemo.ui.chatting;

import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The chat messages of this run, kept in memory in the order they were saved. A message belongs to
 * the session of its recipient.
 */
public final class MessageStore {
    private static final List<ECMessage> messages = new ArrayList<ECMessage>();
    private static long lastId;

    /** Keeps the message; answers its row id. */
    public static synchronized long saveMessage(ECMessage message) {
        messages.add(message);
        return ++lastId;
    }

    public static synchronized List<ECMessage> getMessages(String sessionId) {
        List<ECMessage> list = new ArrayList<ECMessage>();
        for (ECMessage message : messages) {
            if (TextUtils.equals(sessionId, message.getTo())) {
                list.add(message);
            }
        }
        return list;
    }

    public static synchronized void deleteMessage(long id) {
        for (Iterator<ECMessage> it = messages.iterator(); it.hasNext(); ) {
            if (it.next().getId() == id) {
                it.remove();
            }
        }
    }

    public static synchronized void clear() {
        messages.clear();
    }
}
