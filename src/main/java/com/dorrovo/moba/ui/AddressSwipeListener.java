package com.dorrovo.moba.ui;

class AddressSwipeListener implements com.baoyz.swipemenulistview.i {
	final AddressList addressList;

	AddressSwipeListener(AddressList addressList) {
		this.addressList = addressList;
	}

	@Override
	public void a(int position) {
	}

	@Override
	public void b(int position) {
	}
}
