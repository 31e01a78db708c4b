/*
 * Closes the address list screen. When the list allows going back and holds addresses, it first
 * hands back the last checked address as the activity result; otherwise it just finishes. In both
 * cases canBack is cleared afterwards.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;

import com.dorrovo.moba.custom_control.ResultCallback;

import java.io.Serializable;
import java.util.Map;

class AddressListFinishListener implements ResultCallback {
	final AddressList	list;

	AddressListFinishListener(AddressList list) {
		this.list = list;
	}

	@Override
	public void onResult(Object obj, Object info) {
		// the list may still be loading, or hold no address: nothing to hand back then
		if (list.canBack && list.addresses != null && !list.addresses.isEmpty()) {
			Map<Integer, Boolean> map = list.adapter.getCheckedStates();
			int i = 0;
			// Scans positions 0 to size-1 and keeps the highest checked one. If none is checked, i
			// stays 0, so the first address goes back.
			for (int j = 0; j < map.size(); j++) {
				if (map.get(j)) {
					i = j;
				}
			}

			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("INTENT_KEY_ADDRESS", (Serializable) list.addresses.get(i));
			intent.putExtras(bundle);
			list.setResult(0, intent);

			list.finish();
		} else {
			list.finish();
		}

		list.canBack = false;
	}
}
