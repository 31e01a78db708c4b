/*
 * Settings screen with a titled bar whose back button is handled by FinishCallback, and a
 * btn_login button whose clicks go to LogoutClickListener.
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;
import android.widget.Button;

import com.bom2.nmwork.R;
import com.dorrovo.moba.titlebar.CustomTitleBar;

public class Set extends BaseActivity {
	/**
	 * TAG is set from this value, the simple class name "Set".
	 */
	private static  String screenName = Set.class.getSimpleName();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = screenName;
		setContentView(R.layout.set);
		initSystemDialog();
		CustomTitleBar ctb = (CustomTitleBar)this.findViewById(R.id.title_bar);
		ctb.setTitleByString("设置");
		ctb.setLeftButtonByImage(R.drawable.top_back);
		ctb.setDelegate(new FinishCallback(this));
		
		Button btnLogin = (Button) findViewById(R.id.btn_login);
		btnLogin.setOnClickListener(new LogoutClickListener(this));
		
	}

}
