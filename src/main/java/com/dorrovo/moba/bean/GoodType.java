/*
 * A goods category with id and name, bound at construction to its GoodTypesResponse.
 */
package com.dorrovo.moba.bean;

import java.io.Serializable;

public class GoodType implements Serializable{

    public String id;
    public String name;
    final GoodTypesResponse owner;

    public GoodType(GoodTypesResponse goodTypesResponse) {
        super();
        owner = goodTypesResponse;
    }

    @Override
    public String toString() {
        // The owner is left out because GoodTypesResponse.toString prints its goodTypes, so
        // printing the owner here would recurse without end.
        return "GoodType{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
