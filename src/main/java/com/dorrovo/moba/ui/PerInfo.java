/*
 * Loads the signed-in user's profile in onCreate and lets the user change photo, nickname, name
 * and sex. Nickname and name are edited in other activities, which receive the whole profile and
 * return it. Sex is picked from a two-item dialog and saved at once. The photo is taken through
 * CameraUI, cropped to a square, shown and uploaded as Base64 PNG. Each server call puts a request
 * in a RequestMessage, names it and passes its XML to a task's execute. The editors and the sex
 * dialog do nothing while userInfo is null.
 */
package com.dorrovo.moba.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.bean.PersonInfoResponse;
import com.dorrovo.moba.custom_control.camera.CameraUI;
import com.dorrovo.moba.request.GetPerInfoRequest;
import com.dorrovo.moba.request.SetHeadImgReq;
import com.dorrovo.moba.request.SetPerInfoReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.prefs.PathUtil;
import com.dorrovo.prefs.UpdateManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 个人信息：头像、昵称、姓名、性别
 */
public class PerInfo extends BaseActivity implements View.OnClickListener, DialogInterface.OnClickListener {
	/**
	 * Request codes for startActivityForResult, matched again in onActivityResult.
	 */
	private static final int EDITNICK_RESULTCODE = 1;
	private static final int EDITNAME_RESULTCODE = 2;
	private static final int CameraCUT_RESULTCODE = 3;
	/**
	 * Indexed by the dialog's which argument, so 0 picks the first entry.
	 */
	private static final String[] SEXES = {"男", "女"};

	/**
	 * The profile now on screen; editor results replace it, and saveUserInfo sends it.
	 */
	PersonInfoResponse userInfo;
	File photoFile;
	/**
	 * A timestamped file name handed to CameraUI; it stays empty until the photo row is clicked.
	 */
	String photoName = "";

	private String uid() {
		// Concatenating with "" turns the numeric uid into a String.
		return UpdateManager.getSingleton().getChecker(this).getUserInfo().uid + "";
	}

	final void loadUserInfo() {
		RequestMessage msg = new RequestMessage();
		msg.setBody(new GetPerInfoRequest(uid()));
		msg.buildMessage("GetPerInfoReq");
		new PerInfoLoadTask(this, this).execute(msg.toXml());
	}

	final void showUserInfo() {
		((TextView) findViewById(R.id.tv_nick)).setText(userInfo.getNickname());
		((TextView) findViewById(R.id.tv_name)).setText(userInfo.getName());
		((TextView) findViewById(R.id.tv_sex)).setText(userInfo.getSex());
		((TextView) findViewById(R.id.tv_phone)).setText(userInfo.getPhone());
		((TextView) findViewById(R.id.tv_points)).setText(userInfo.getPoints());
		((TextView) findViewById(R.id.tv_balance)).setText(userInfo.getBalance());
		((TextView) findViewById(R.id.tv_ordercount)).setText(userInfo.getOrderCount());
		((TextView) findViewById(R.id.tv_address)).setText(userInfo.getAddress());
	}

	private void saveUserInfo() {
		// Sends every editable field, not only the one that changed, so the request carries the
		// whole current profile.
		SetPerInfoReq req = new SetPerInfoReq(uid(), userInfo.getNickname(), userInfo.getName(),
				userInfo.getSex(), userInfo.getAge(), userInfo.getMarriage(), userInfo.getHidename());
		RequestMessage msg = new RequestMessage();
		msg.setBody(req);
		msg.buildMessage("SetPerInfoReq");
		new PerInfoSaveTask(this, this).execute(msg.toXml());
	}

	/**
	 * 裁剪拍下的照片
	 */
	final void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// Aspect 1:1 with 200 x 200 output gives a square image; return-data puts the bitmap in
		// the result's data extra, which onActivityResult reads.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, CameraCUT_RESULTCODE);
	}

	private void uploadPhoto(Bitmap bitmap) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
		RequestMessage msg = new RequestMessage();
		// NO_WRAP keeps the Base64 text free of line breaks.
		msg.setBody(new SetHeadImgReq(uid(), Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)));
		msg.buildMessage("SetHeadImgReq");
		new PerInfoRefreshTask(this, this).execute(msg.toXml());
	}

	private void openEditor(Class<?> cls, int requestCode) {
		// Returns before the profile is loaded, because the editor takes the profile as its input.
		if (userInfo == null) {
			return;
		}
		Intent intent = new Intent(this, cls);
		// The editor gets the whole profile and sends it back under the same key.
		intent.putExtra("INTENT_KEY_TGetPerInfoRsp", userInfo);
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rly_photo:
			File dir = new File(PathUtil.getImageDir());
			// The image directory is created first so the camera has a place to write.
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// yyyyMMddHHmmss gives 14 digits of the current time, so names differ from one second
			// to the next.
			photoName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
			// CameraUI reports back through this static listener, so it is set before the activity
			// starts.
			CameraUI.listener = new CameraResultListener(this);
			Intent intent = new Intent(this, CameraUI.class);
			intent.putExtra("path", PathUtil.getImageDir());
			intent.putExtra("name", photoName);
			// Uses startActivity rather than startActivityForResult, because the camera result
			// comes back through the listener.
			startActivity(intent);
			break;
		case R.id.rly_nick:
			openEditor(EditNick.class, EDITNICK_RESULTCODE);
			break;
		case R.id.rly_name:
			openEditor(EditName.class, EDITNAME_RESULTCODE);
			break;
		case R.id.rly_sex:
			if (userInfo != null) {
				new AlertDialog.Builder(this).setTitle("性别").setItems(SEXES, this).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is 0 or 1 from the two-item list; the new sex is saved at once without another
		// confirmation.
		userInfo.setSex(SEXES[which]);
		saveUserInfo();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled editor or crop returns no data, and the shown values stay as they were.
		if (data == null) {
			return;
		}
		switch (requestCode) {
		// Both editors return the whole updated profile under one key, so they share this branch.
		case EDITNICK_RESULTCODE:
		case EDITNAME_RESULTCODE:
			userInfo = (PersonInfoResponse) data.getSerializableExtra("INTENT_KEY_TGetPerInfoRsp");
			showUserInfo();
			break;
		case CameraCUT_RESULTCODE:
			Bitmap bitmap = data.getParcelableExtra("data");
			// With no bitmap in the result, nothing is shown or uploaded.
			if (bitmap == null) {
				break;
			}
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photoFile));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			((ImageView) findViewById(R.id.iv_photo)).setImageBitmap(bitmap);
			// The bitmap is shown on screen before the upload is sent.
			uploadPhoto(bitmap);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = "PerInfo";
		setContentView(R.layout.perinfo);
		initSystemDialog();
		CustomTitleBar titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleByString("个人信息");
		titleBar.setLeftButtonByImage(R.drawable.top_back);
		titleBar.setDelegate(new PerInfoFinishListener(this));
		findViewById(R.id.rly_photo).setOnClickListener(this);
		findViewById(R.id.rly_nick).setOnClickListener(this);
		findViewById(R.id.rly_name).setOnClickListener(this);
		findViewById(R.id.rly_sex).setOnClickListener(this);
		loadUserInfo();
	}
}
