/*
 * Response bean carrying an untyped list of cart items; the list starts as an empty ArrayList, so
 * it can be iterated before setCartItems replaces it.
 */
package com.dorrovo.moba.bean;

import com.dorrovo.moba.bean.base.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CartListResponse extends BaseResponse implements Serializable {
	private List cartItems = new ArrayList();

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List getCartItems() {
		return cartItems;
	}

	@SuppressWarnings("rawtypes")
	public void setCartItems(List cartItems) {
		this.cartItems = cartItems;
	}

}
