/*
 * Does the same job as the save button, but runs when the dialog callback fires. It copies the
 * form's address, phone and name into addressInfo and builds a SetShopAddressReq with the user id,
 * shop id, those fields and the screen's region fields. A SaveShopAddressTask then posts the
 * request.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;
import com.dorrovo.moba.request.SetShopAddressReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;

class ShopAddressSaveDialogListener implements ResultCallback {
    final EditShopAddress shopAddress;

    ShopAddressSaveDialogListener(EditShopAddress shopAddress) {
        this.shopAddress = shopAddress;
    }

    @Override
    public void onResult(Object emitter, Object data) {
        shopAddress.addressInfo
                .setAddress(shopAddress.addressEdit.getText().toString());
        shopAddress.addressInfo.setTel(shopAddress.phoneEdit.getText()
                .toString());
        shopAddress.addressInfo.setName(shopAddress.userNameEdit.getText()
                .toString());

        // Name, phone and address are read again from the edit texts, so the request and
        // addressInfo carry the same values. Province, city and district come from the screen's
        // own fields.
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
