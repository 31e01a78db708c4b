/*
 * One detail record, an id and a name, tied at construction to the DetailResponse passed in.
 */
package com.dorrovo.moba.bean;

import java.io.Serializable;

public class DetailItem implements Serializable {
    public String id;
    public String name;
    final DetailResponse owner;

    public DetailItem(DetailResponse detailResponse) {
        super();
        owner = detailResponse;
    }
}
