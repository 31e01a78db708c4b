/*
 * Callback that closes the EditShopAddress screen whenever it fires, without sending the form's
 * edits.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class ShopAddressFinishListener implements ResultCallback {
    final EditShopAddress shopAddress;

    ShopAddressFinishListener(EditShopAddress shopAddress) {
        this.shopAddress = shopAddress;
    }

    @Override
    public void onResult(Object emitter, Object data) {
        shopAddress.finish();
    }
}
