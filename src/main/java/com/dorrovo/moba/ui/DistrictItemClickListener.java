/*
 * Opens the shop list for a tapped district, passing the chosen CartItem and the fragment's page
 * value.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class DistrictItemClickListener implements
        AdapterView.OnItemClickListener {

    final SelectCityFragment fragment;

    DistrictItemClickListener(SelectCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(this.fragment.getActivity(), SelectShopList.class);
        Bundle bundle = new Bundle();
        // list positions are offset by one relative to the data
        bundle.putSerializable("INTENT_KEY_TDistrict", (Serializable) this.fragment.districtList.getCartItems().get(position - 1));
        intent.putExtras(bundle);
        intent.putExtra("page", this.fragment.page);
        this.fragment.startActivity(intent);
        // When page is 1, the host activity is finished right after the new screen starts, so
        // going back does not return to the picker.
        if (this.fragment.page == 1) {
            this.fragment.getActivity().finish();
        }

    }
}
