/*
 * Sets up the login screen: username and password fields, a code button handled by
 * LoginProgressClickListener, a login button handled by LoginClickListener, and a
 * LoginCountDownTimer built with this activity and two timing arguments. The title bar gets a
 * title and a LoginDialogCallback delegate, but no left button image. checkPhone only rejects an
 * empty phone number with a short toast, and onVerifyResult has an empty body.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bom2.nmwork.R;
import com.dorrovo.moba.titlebar.CustomTitleBar;

/**
 * 登录
 */
public class Login extends BaseActivity {
    Button getCodeButton;
    LoginCountDownTimer codeTimer;
    private Context context;
    EditText usernameEdit ;
    EditText passwordEdit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login);
        initSystemDialog();

        context = this;

        usernameEdit = (EditText) findViewById(R.id.iv_username);
         passwordEdit = (EditText) findViewById(R.id.iv_pwd);
         getCodeButton = (Button) findViewById(R.id.rll_username_button);
        // The timer is built once here and kept in codeTimer. The values 60000 and 1000 go
        // straight to its constructor.
        codeTimer = new LoginCountDownTimer(this, 60000, 1000);
        Button loginButton = (Button) findViewById(R.id.btn_login);
        loginButton.setOnClickListener(new LoginClickListener(this));
        CustomTitleBar mTitleBar = (CustomTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitleByString("青禾小铺");
        mTitleBar.setDelegate(new LoginDialogCallback(this));


        getCodeButton.setOnClickListener(new LoginProgressClickListener(this));

    }
    final void onVerifyResult(String phone, String code) {

    }
    final void checkPhone(String phone) {
        // TextUtils.isEmpty treats null and "" alike. Any non-empty text passes, with no further
        // check in this method.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this,R.string.smssdk_write_mobile_phone , Toast.LENGTH_SHORT).show();
            return ;
        }
    }
}
