/*
 * Holds the type, timestamp and content strings that BaseMessage.toXml writes into the <CM>
 * envelope.
 */
package com.dorrovo.moba.request.base;

import java.io.Serializable;

public class MessageEnvelope implements Serializable
{
    private String type;
    private String timestamp;
    private String content;

    public MessageEnvelope()
    {
    }

    public MessageEnvelope(String type, String timestamp, String content)
    {
        this.type = type;
        this.timestamp = timestamp;
        this.content = content;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(String timestamp)
    {
        this.timestamp = timestamp;
    }

    /**
     * content has no setter, so it can only come from the three-argument constructor; after the
     * no-arg constructor it stays null.
     */
    public String getContent()
    {
        return content;
    }
}
