package com.dorrovo.moba.bean;

import java.io.Serializable;

/**
 * An id-and-name pair tied at construction to the SaleListResponse passed in.
 */
public class SaleListEntry implements Serializable {
    public String id;
    public String name;
    final SaleListResponse owner;

    public SaleListEntry(SaleListResponse saleListResponse) {
        super();
        owner = saleListResponse;
    }
}
