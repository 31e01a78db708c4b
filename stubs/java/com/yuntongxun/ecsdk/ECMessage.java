// Stand-in for the IM SDK: a chat message (type, body, sender, recipient, ids and send status).
package com.yuntongxun.ecsdk;

import java.util.UUID;

public class ECMessage {
    public enum Type {
        NONE, TXT, VOICE, VIDEO, IMAGE, LOCATION, FILE
    }

    public enum MessageStatus {
        SENDING, SUCCESS, FAILED
    }

    private final Type type;
    private final String msgId = UUID.randomUUID().toString();
    private long id;
    private String from;
    private String to;
    private ECMessageBody body;
    private MessageStatus msgStatus = MessageStatus.SENDING;

    private ECMessage(Type type) {
        this.type = type;
    }

    public static ECMessage createECMessage(Type type) {
        return new ECMessage(type);
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public ECMessageBody getBody() {
        return body;
    }

    public void setBody(ECMessageBody body) {
        this.body = body;
    }

    public MessageStatus getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(MessageStatus msgStatus) {
        this.msgStatus = msgStatus;
    }
}
