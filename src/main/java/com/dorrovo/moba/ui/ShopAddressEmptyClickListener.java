/*
 * Click handler bound to the EditShopAddress screen whose onClick takes no action.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class ShopAddressEmptyClickListener implements View.OnClickListener {
    final EditShopAddress shopAddress;

    ShopAddressEmptyClickListener(EditShopAddress shopAddress) {
        this.shopAddress = shopAddress;
    }

    @Override
    public void onClick(View v) {

    }
}
