/*
 * Screen for editing the user's name: it fills the field from the profile passed in, and on save
 * sends the whole profile with only the name replaced.
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.bom2.nmwork.R;
import com.dorrovo.moba.bean.PersonInfoResponse;
import com.dorrovo.moba.request.SetPerInfoReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.prefs.UpdateManager;

public class EditName extends BaseActivity{
	
	private static String logTag="EditName";
	PersonInfoResponse userInfo;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Hides the soft keyboard so it does not stay open after the screen closes.
		hideSoftInputFromWindow();
	}

	final void saveName(){
		EditText etName = (EditText) findViewById(R.id.et_nickname);
		// Updates the local copy first; the request below carries every other field unchanged from
		// `userInfo`.
		userInfo.setName(etName.getText().toString());
		SetPerInfoReq setPerInfoReq = new SetPerInfoReq(UpdateManager.getSingleton().getChecker(this).getUserInfo().uid+"", userInfo.getNickname(), etName.getText().toString(),
				userInfo.getSex(), userInfo.getAge(), userInfo.getMarriage(), userInfo.getHidename());
		RequestMessage reqMsg = new RequestMessage();
		reqMsg.setBody(setPerInfoReq);
		reqMsg.buildMessage("SetPerInfoReq");
		new SaveNameTask(this, this).execute(reqMsg.toXml());
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = logTag;
		setContentView(R.layout.editname);
		initSystemDialog();
		EditText etName = (EditText) findViewById(R.id.et_nickname);
		//标题
		CustomTitleBar titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleByString("编辑姓名");
		titleBar.setLeftButtonByImage(R.drawable.top_back);
		titleBar.setDelegate(new EditNameFinishListener(this));
		titleBar.setTitleTextViewRight("保存");
		titleBar.setRightTextViewDelegate(new EditNameConfirmListener(this,etName));
		// The caller must pass the profile under this extra key, or the next line fails on a null
		// object.
		userInfo = (PersonInfoResponse)getIntent().getExtras().getSerializable("INTENT_KEY_TGetPerInfoRsp");
		etName.setText(userInfo.getName());
		
	}
}
