/*
 * Login screen that asks the server to text a four-digit code to a phone number, with a second
 * path that logs in by a form POST. getVerifyCode makes the code, keeps it in verifyCode and
 * passes it with the number to SendCheckCodeTask. onCreate binds the two input fields and the code
 * button, then gives this activity to the listener and callback classes, which share its
 * package-private fields. quickLogin URL-encodes the phone number as the username and posts it
 * with fixed Origin, Referer and upgrade headers.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.jpush.android.api.TagAliasCallback;

import com.bom2.nmwork.R;
import com.dorrovo.moba.titlebar.CustomTitleBar;
import com.dorrovo.toolutil.HttpUtil;
import com.dorrovo.toolutil.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;

public class LoginIn extends BaseActivity {
    LoginInCountDownTimer countDownTimer;
    EditText usernameEdit;
    EditText passwordEdit;
    Button getCodeButton;
    Context context;
    String phoneNumber;
    /**
     * Each callback and the handler is built with this activity, so they can reach its fields and
     * methods.
     */
    final TagAliasCallback loginAliasCallback = new LoginAliasCallback(this);
    final TagAliasCallback loginTagsCallback = new LoginTagsCallback(this);
    final Handler handler = new LoginAliasHandler(this);

    /**
     * 快捷登录
     */
    final void quickLogin(String phoneNumber) {
        HashMap headers = new HashMap();
        headers.put("Origin", "http://forum-host.example:9200");
        headers.put("Upgrade-Insecure-Requests", "1");
        headers.put("Referer", "http://forum-host.example:9200/bbs/forum.php");
        String userName;
        try {
            // String.valueOf turns a null number into the text "null" before encoding. If UTF-8 is
            // refused, the raw unencoded text is sent instead.
            userName = URLEncoder.encode(String.valueOf(phoneNumber), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            userName = String.valueOf(phoneNumber);
        }
        HttpUtil.postForm("http://forum-host.example:9200/bbs/member.php?mod=logging&action=login&loginsubmit=yes&infloat=yes&lssubmit=yes&inajax=1", "fastloginfield=username&username=" + userName + "&password=PASSWORD_PLACEHOLDER&quickforward=yes&handlekey=ls", headers);
    }

    private void sendVerifyCode(String phoneNumber, String verify) {
        new SendCheckCodeTask(this, this, phoneNumber, verify).execute();
    }

    /**
     * Holds the last generated code as text. It stays empty until getVerifyCode runs, and each run
     * replaces it.
     */
    String verifyCode = "";

    final void getVerifyCode(String phoneNumber) {
        // An empty or null number only shows a toast; no code is generated and nothing is sent.
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this, R.string.smssdk_write_mobile_phone, Toast.LENGTH_SHORT).show();
        } else {
            // nextInt(9000) yields 0 to 8999, and adding 1000 makes it 1000 to 9999, so the code
            // always has four digits: 0 gives 1000 and 8999 gives 9999.
            int verify = new SecureRandom().nextInt(9000) + 1000;
            this.verifyCode = verify + "";
            LogUtil.error("getcode>>>", ">>>****");
            sendVerifyCode(phoneNumber, verifyCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        this.initSystemDialog();
        context = this;
        usernameEdit = (EditText) findViewById(R.id.iv_username);
        passwordEdit = (EditText) findViewById(R.id.iv_pwd);
        getCodeButton = (Button) findViewById(R.id.rll_username_button);
        // 60000 ms total with 1000 ms ticks, which is 60 ticks. The timer is only created here,
        // not started.
        countDownTimer = new LoginInCountDownTimer(this, 60000, 1000);
        Button loginButton = (Button) findViewById(R.id.btn_login);
        loginButton.setOnClickListener(new SendCheckCodeClickListener(this));
        CustomTitleBar titleBar = (CustomTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleByString("快捷登录");
        titleBar.setDelegate(new LoginInNoopCallback(this));
        titleBar.setLeftButtonByImage(R.drawable.top_back);
        titleBar.setDelegate(new LoginInFinishCallback(this));
        getCodeButton.setOnClickListener(new LoginInClickListener(this));
    }
}
