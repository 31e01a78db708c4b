/*
 * Implements the swipe list's start and end callbacks for the address screen, both with empty
 * bodies, so swiping itself triggers no extra work.
 */
package com.dorrovo.moba.ui;

class AddressSwipeListener implements com.baoyz.swipemenulistview.SwipeMenuListView.OnSwipeListener {
	final AddressList addressList;

	AddressSwipeListener(AddressList addressList) {
		this.addressList = addressList;
	}

	@Override
	public void onSwipeStart(int position) {
	}

	@Override
	public void onSwipeEnd(int position) {
	}
}
