/*
 * Contract for request bodies: each subclass renders itself as an XML fragment string through
 * toXml.
 */
package com.dorrovo.moba.request.base;

public abstract class XmlMessage {

    public abstract String toXml();
}
