/*
 * Serializable cart entry with public name, image URL and id fields, bound to a cart list
 * response.
 */
package com.dorrovo.moba.bean;

import java.io.Serializable;

public class CartItem implements Serializable {

	final CartListResponse data;
	public String name, imageUrl, id;

	public CartItem(CartListResponse data) {
		this.data = data;
	}

}
