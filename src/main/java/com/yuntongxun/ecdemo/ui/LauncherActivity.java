package com.yuntongxun.ecdemo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorrovo.moba.MyApplication;
import com.dorrovo.moba.bean.ShopDetail;
import com.yuntongxun.ecdemo.ui.chatting.ChattingActivity;
import com.yuntongxun.ecdemo.ui.chatting.ChattingFragment;
import com.yuntongxun.ecsdk.ECDevice;

/**
 * Entry of the IM module. Started after the IM login connected (extra "launcher_from" 1), it opens
 * the chat with the app's current shop, whose IM account is the shop's tel.
 */
public class LauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getIntExtra("launcher_from", 0) == 1
                && ImConnectHelper.getConnectState() == ECDevice.ECConnectState.CONNECT_SUCCESS) {
            ShopDetail shop = ((MyApplication) MyApplication.getInstance()).getMainTab().getShopInfo();
            Intent intent = new Intent(this, ChattingActivity.class);
            intent.putExtra(ChattingFragment.RECIPIENTS, shop.tel);
            intent.putExtra(ChattingFragment.CONTACT_USER, shop.name);
            startActivity(intent);
        }
        finish();
    }
}
