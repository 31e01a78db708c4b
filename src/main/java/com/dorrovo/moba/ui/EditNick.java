/*
 * Shows a nickname editor filled in from a PersonInfoResponse that arrives serialized in the
 * launching intent's extras. On save, it builds a SetPerInfoReq holding the typed nickname and the
 * record's other personal fields, wraps it in a RequestMessage and passes the XML to SaveNickTask.
 * onCreate must run before saveNickname, because saveNickname reads perInfo and the et_nickname
 * field that onCreate sets up. EditNickConfirmListener, the title bar's right-hand delegate, is
 * given that edit field.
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

public class EditNick extends BaseActivity  {
	private static String logTag = "EditNick";
	PersonInfoResponse perInfo;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = logTag;
		// 构造布局
		setContentView(R.layout.editnick);
		initSystemDialog();

		EditText nicknameEdit = (EditText) findViewById(R.id.et_nickname);
		CustomTitleBar mTitleBar = (CustomTitleBar) findViewById(R.id.title_bar);
		mTitleBar.setTitleByString("编辑昵称");
		mTitleBar.setLeftButtonByImage(R.drawable.top_back);
		mTitleBar.setDelegate(new EditNickFinishListener(this));

		mTitleBar.setTitleTextViewRight("保存");
		mTitleBar.setRightTextViewDelegate(new EditNickConfirmListener(this ,nicknameEdit));

		// The launcher must supply the record under this key. If the extras bundle is null, this
		// line throws; if the key is absent, perInfo is null and the setText below throws.
		perInfo = (PersonInfoResponse) getIntent().getExtras().getSerializable(
				"INTENT_KEY_TGetPerInfoRsp");
		nicknameEdit.setText(perInfo.getNickname());
	}
	

	final void saveNickname() {

		EditText nicknameEdit = (EditText) findViewById(R.id.et_nickname);

		// The local record takes the new nickname before the request is sent, so it holds the new
		// value even if the request later fails.
		perInfo.setNickname(nicknameEdit.getText().toString());

		// Only the nickname comes from the edit field. Name, sex, age, marriage and hidename are
		// sent again unchanged from perInfo, and the uid becomes text by concatenation with an
		// empty string.
		SetPerInfoReq req = new SetPerInfoReq(""
				+ UpdateManager.getSingleton().getChecker(this).getUserInfo().uid,
				nicknameEdit.getText().toString(), perInfo.getName(),
				perInfo.getSex(), perInfo.getAge(), perInfo.getMarriage(),
				perInfo.getHidename());

		RequestMessage msg = new RequestMessage();
		msg.setBody(req);
		msg.buildMessage("SetPerInfoReq");

		// The request goes out as XML text, and the task receives this activity as both of its
		// first two arguments.
		new SaveNickTask(this, this).execute(msg.toXml());

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Hides the soft keyboard after the base class's teardown has run.
		hideSoftInputFromWindow();
	}
}
