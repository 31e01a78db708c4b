package com.dorrovo.moba.listener;

/**
 * Row events of the goods adapters (cart, favourites, goods lists, order goods).
 */
public interface CartListener {
	/** The row's goods changed: its count (+/-), or the favourites' add button. */
	void onItemChanged(Object item);

	/** The row's check box changed. */
	void onItemChecked(Object item);

	/** The goods is to go into the cart (goods lists). */
	void onAddToCart(Object item);
}
