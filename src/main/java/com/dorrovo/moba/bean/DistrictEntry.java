/*
 * A code-and-name pair that keeps a final link to the OrderResponse given at construction.
 */
package com.dorrovo.moba.bean;

import java.io.Serializable;

public class DistrictEntry implements Serializable {
    public String code;
    public String name;
    final OrderResponse group;

    public DistrictEntry(OrderResponse orderResponse) {
        super();
        this.group = orderResponse;
    }
}
