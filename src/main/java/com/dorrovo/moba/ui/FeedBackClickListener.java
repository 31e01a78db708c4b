/*
 * Click handler for the feedback button: empty input is refused with a toast, otherwise the user's
 * id and the typed text go into a FeedBackReq message whose XML is handed to FeedBackSubmitTask.
 */
package com.dorrovo.moba.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dorrovo.moba.request.FeedBackReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.UpdateManager;

class FeedBackClickListener implements View.OnClickListener {
	final FeedBack feedBack;
	final EditText inputView;

	FeedBackClickListener(FeedBack feedBack, EditText inputView) {
		this.feedBack = feedBack;
		this.inputView = inputView;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(inputView.getText().toString())) {
			this.feedBack.showToast("请填写意见");
		} else {
			// Prefixing with the empty string turns uid into a String whatever its type.
			FeedBackReq reqData = new FeedBackReq("" + UpdateManager.getSingleton().getChecker(
					this.feedBack).getUserInfo().uid, inputView
					.getText().toString());
			RequestMessage msg = new RequestMessage();
			msg.setBody(reqData);
			msg.buildMessage("FeedBackReq");
			(new FeedBackSubmitTask(this.feedBack, this.feedBack.mContext))
					.execute(new String[] { msg.toXml() });
		}
	}

}
