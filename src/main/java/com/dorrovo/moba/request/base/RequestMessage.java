/*
 * Turns a request body into a full envelope. Call setBody, then buildMessage(type), then toXml.
 */
package com.dorrovo.moba.request.base;

import com.dorrovo.toolutil.DensityUtil;

public class RequestMessage extends BaseMessage
{
    private XmlMessage body;
    public void setBody(XmlMessage body)
    {
        this.body = body;
    }

    public void buildMessage(String type)
    {
        // body.toXml runs at this point, so later changes to the body are not reflected until
        // buildMessage is called again. A null body throws NullPointerException.
        envelope = new MessageEnvelope(type, DensityUtil.getTimestamp(), body.toXml());
    }

}
