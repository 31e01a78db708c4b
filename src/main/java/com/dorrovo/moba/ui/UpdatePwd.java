/*
 * Password change screen: onCreate inflates the form and hands its two edit fields to
 * UpdatePwdClickListener2 on the next button. The title bar's back button and the register text
 * each get a separate listener; nothing else runs here.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.titlebar.CustomTitleBar;

public class UpdatePwd extends BaseActivity {

	private Context context; 
	private TextView registerView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updatepwd);
		initSystemDialog();
		context = this;
		
		// The field with id editText_phone is passed as the old password and editText_pwd as the
		// new one, in that argument order.
		EditText oldPwdEdit = (EditText) this.findViewById(R.id.editText_phone);
		EditText newPwdEdit = (EditText) this.findViewById(R.id.editText_pwd);
		registerView = (TextView) this.findViewById(R.id.register);
		
		Button nextButton = (Button) this.findViewById(R.id.button_next);
		nextButton.setOnClickListener(new UpdatePwdClickListener2(this, oldPwdEdit, newPwdEdit));
		
		CustomTitleBar title_bar = (CustomTitleBar) findViewById(R.id.title_bar);
		title_bar.setTitleByString("密码修改");
		title_bar.setLeftButtonByImage(R.drawable.top_back);
		title_bar.setDelegate(new UpdatePwdFinishListener(this));
		
		registerView.setOnClickListener(new UpdatePwdCancelListener(this));
	}

}
