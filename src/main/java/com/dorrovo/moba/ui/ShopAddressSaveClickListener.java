/*
 * Saves the address form on click. It copies the address, phone and name fields into the screen's
 * addressInfo. It then builds a SetShopAddressReq from the user id, the main tab's shop id, those
 * fields and the selected province, city and district. A SaveShopAddressTask posts the request's
 * XML.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.moba.request.SetShopAddressReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;

class ShopAddressSaveClickListener implements View.OnClickListener {
    final EditShopAddress shopAddress;

    ShopAddressSaveClickListener(EditShopAddress shopAddress) {
        this.shopAddress = shopAddress;
    }

    @Override
    public void onClick(View v) {
        // addressInfo must already be set before this runs; LoadShopAddressTask assigns it, using
        // a default address when the load fails its check.
        shopAddress.addressInfo
                .setAddress(shopAddress.addressEdit.getText().toString());
        shopAddress.addressInfo.setTel(shopAddress.phoneEdit.getText()
                .toString());
        shopAddress.addressInfo.setName(shopAddress.userNameEdit.getText()
                .toString());

        SetShopAddressReq req = new SetShopAddressReq(UpdateManager
                .getSingleton().getChecker(shopAddress).getUserInfo().uid + "",
                shopAddress.mainTab.getShopInfo().id, shopAddress.userNameEdit
                .getText().toString(), shopAddress.phoneEdit.getText()
                .toString(), shopAddress.province, shopAddress.city,
                shopAddress.district, shopAddress.addressEdit.getText()
                .toString());
        RequestMessage mReq = new RequestMessage();
        mReq.setBody(req);
        mReq.buildMessage("SetShopAddressReq");
        new SaveShopAddressTask(shopAddress, shopAddress.mContext)
                .execute(mReq.toXml());
    }
}
