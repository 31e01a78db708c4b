/*
 * A code-and-name pair linked for good to the OrderResponse passed at construction.
 */
package com.dorrovo.moba.bean;

import java.io.Serializable;

public class ShopEntry implements Serializable {
    public String code;
    public String name;
    final OrderResponse group;

    public ShopEntry(OrderResponse orderResponse) {
        super();
        this.group = orderResponse;
    }
}
