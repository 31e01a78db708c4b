/*
 * Holds a public code string plus a final link to the ResponseWrapper given at construction.
 */
package com.dorrovo.moba.bean;

public class ResponseHeader {
    final ResponseWrapper owner;
    public String code;

    public ResponseHeader(ResponseWrapper responseWrapper) {
        super();
        this.owner = responseWrapper;
    }
}
