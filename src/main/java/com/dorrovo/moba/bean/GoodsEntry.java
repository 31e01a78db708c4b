/*
 * A code-and-name pair that keeps a final link to the OrderResponse it was built with.
 */
package com.dorrovo.moba.bean;

import java.io.Serializable;

public class GoodsEntry implements Serializable {
    public String code;
    public String name;
    final OrderResponse group;

    public GoodsEntry(OrderResponse orderResponse) {
        super();
        this.group = orderResponse;
    }
}
