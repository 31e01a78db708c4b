/*
 * On click, builds an AddAddressReq from the current user id, the name, phone and street text
 * fields, and the province, city and district stored on the activity, wraps it in a RequestMessage
 * and hands the XML to a SaveAddressTask.
 */
package com.dorrovo.moba.ui;

import android.view.View;

import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.moba.request.AddAddressReq;
import com.dorrovo.moba.request.base.RequestMessage;

class AddAddressClickListener implements
        View.OnClickListener {

    final AddAddress activity;

    AddAddressClickListener(AddAddress address) {
        this.activity = address;
    }

    @Override
    public void onClick(View view) {
        // The numeric uid is turned into text by prefixing an empty string, and the three region
        // values are taken from activity fields rather than read from widgets.
        AddAddressReq request = new AddAddressReq("" + UpdateManager.getSingleton().getChecker(activity).getUserInfo().uid, activity.nameEdit.getText().toString(), activity.phoneEdit.getText().toString(), activity.province, activity.city, activity.district, activity.addressEdit.getText().toString());
        RequestMessage message = new RequestMessage();
        message.setBody(request);
        message.buildMessage("AddAddressReq");
        new SaveAddressTask(activity, activity.mContext).execute(message.toXml());
    }
}
