/*
 * Wraps a typed, timestamped payload in a <CM> XML envelope, taking all three values from the
 * public envelope field.
 */
package com.dorrovo.moba.request.base;

public abstract class BaseMessage {
    public MessageEnvelope envelope;

    /**
     * envelope must be assigned first, or this throws NullPointerException. The content is
     * inserted as raw text, so a payload XML string nests directly inside MessageContent.
     */
    public String toXml() {
        StringBuffer buf = new StringBuffer();
        buf.append("<CM>")
                .append("<MessageType>").append(envelope.getType())
                .append("</MessageType>")
                .append("<MessageTimestamp>")
                .append(envelope.getTimestamp())
                .append("</MessageTimestamp>")
                .append("<MessageContent>").append(envelope.getContent())
                .append("</MessageContent>")
                .append("</CM>");
        return buf.toString();
    }
}
