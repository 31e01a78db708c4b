/*
 * Shows the user's profile screen. bindViews fills in the name from stored config and the address
 * from the main tab's shop info, and gives each menu row its own click listener. On every resume
 * the name is read again and checkNetworkState toggles the error layout. Only when the network is
 * available is a GetPerInfoReq message built and sent as XML through UserNameTask. onCreate must
 * set the layout before bindViews, because every view is looked up by id.
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.dorrovo.moba.MyApplication;
import com.dorrovo.moba.custom_control.image.MyCircularImageView;
import com.dorrovo.moba.request.GetPerInfoRequest;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.prefs.AppConfig;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.toolutil.DeviceInfoUtil;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.moba.ui.DialogHelper;

public class Tab_5Module extends BaseActivity  {
	
	RelativeLayout errorLayout;
	Button refreshButton;
	 DialogHelper dialogHelper= null;
	
	
	/**
	 * 检测网络状态并做出提示（判断是否需要进行网络刷新）
	 *
	 * @return true，正常状态，false连接错误状态
	 */
	private boolean checkNetworkState() {
		// Starts false, so an exception thrown by the availability check itself returns false and
		// leaves the error layout unchanged.
		boolean isNormal = false;
		try {
			if (!DeviceInfoUtil.isNetworkAvailable(this)) {
				errorLayout.setVisibility(View.VISIBLE);
				isNormal = false;
			} else {
				errorLayout.setVisibility(View.GONE);
				isNormal = true;
			}
			// The refresh listener is attached on every call, replacing the previous one, whether
			// or not the network is up.
			refreshButton.setOnClickListener(new ToggleClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isNormal;
	}
	
	private void bindViews() {
		refreshButton = (Button) findViewById(R.id.err_button_refresh);
		errorLayout = (RelativeLayout) findViewById(R.id.err_layout);
		
		MyCircularImageView customImageView = (MyCircularImageView) findViewById(R.id.touxiang);
		customImageView.setBorderColor(getResources().getColor(R.color.gray));
		customImageView.setBorderWidth(2);
		customImageView.enableShadow();
		TextView telView = (TextView) findViewById(R.id.me_tel);
		telView.setText(AppConfig.limonStore.getString(AppConfig.nameKey, Tab_5Module.this));
		
		TextView addressView = (TextView) findViewById(R.id.me_address);
		MyApplication app = ((MyApplication) getApplication());
		
		// With no shop info the address view keeps its layout visibility; with an empty address it
		// is hidden.
		if(app.getMainTab().getShopInfo() != null) {
			if(TextUtils.isEmpty(app.getMainTab().getShopInfo().address)) {
				addressView.setVisibility(View.GONE);
			} else {
				addressView.setVisibility(View.VISIBLE);
				addressView.setText(app.getMainTab().getShopInfo().address);
			}
		}
		RelativeLayout mallorder = (RelativeLayout) findViewById(R.id.rly_allorder);
		mallorder.setOnClickListener(new HistoryOrderClickListener(this));
		RelativeLayout rly_address = (RelativeLayout) findViewById(R.id.rly_address);
		RelativeLayout rly_updatepwd = (RelativeLayout) findViewById(R.id.rly_updatepwd);
		RelativeLayout rly_feed = (RelativeLayout) findViewById(R.id.rly_feed);
		RelativeLayout rly_message = (RelativeLayout) findViewById(R.id.rly_message);
		RelativeLayout rly_kefu = (RelativeLayout) findViewById(R.id.rly_kefu);
		RelativeLayout rly_logout = (RelativeLayout) findViewById(R.id.rly_logout);
		
		LinearLayout rly_wpayorder = (LinearLayout) findViewById(R.id.lly_wpayorder);
		LinearLayout rly_wreveice_order = (LinearLayout) findViewById(R.id.lly_wreveice_order);
	    RelativeLayout rly_car = (RelativeLayout) findViewById(R.id.rly_car);
	    
	    RelativeLayout rly_fav = (RelativeLayout) findViewById(R.id.rly_fav);
	    rly_fav.setOnClickListener(new FavListClickListener(this));
	   
	    
		
	    rly_address.setOnClickListener(new EditAddressClickListener(this));
		rly_car.setOnClickListener(new CarClickListener(this));
	    rly_wpayorder.setOnClickListener(new PayOrderClickListener(this));
	    rly_wreveice_order.setOnClickListener(new ReceiveOrderClickListener(this));
		rly_updatepwd.setOnClickListener(new UpdatePwdClickListener(this));
		rly_feed.setOnClickListener(new FeedBackClickListener2(this));
		rly_kefu.setOnClickListener(new CallPhoneClickListener(this));
		rly_message.setOnClickListener(new AboutClickListener(this));
		rly_logout.setOnClickListener(new LogoutClickListener2(this,app));
		
		final TextView me_set = (TextView) findViewById(
				R.id.me_set);
		// The settings entry is hidden but still gets a listener, so making it visible is enough
		// to enable it.
		me_set.setVisibility(View.GONE);
		me_set.setOnClickListener(new SetClickListener(this));
	}
	
	
	final void loadPersonInfo() {
		 // The uid comes from the update checker's cached user info and is sent as a string inside
		 // the GetPerInfoReq envelope.
		 GetPerInfoRequest request= new GetPerInfoRequest( UpdateManager.getSingleton().getChecker(this).getUserInfo().uid+"");
		 RequestMessage message = new RequestMessage();
		 message.setBody(request);
		 message.buildMessage("GetPerInfoReq");
		 new UserNameTask(Tab_5Module.this, this).execute(message.toXml());
	}

	
	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		TAG="Tab_5Module";
		dialogHelper = new DialogHelper(this);
		setContentView(R.layout.tab_5_module);
		initSystemDialog();
	
		
		bindViews();
			
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Logs under a fixed tag rather than TAG.
		LogUtil.error("BaseActivity>>",
				"onRestoreInstanceState.class=" + this);
	}

	 

	@Override
	public void onRefresh() {
		
	}

	
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.error(TAG,"onResume");
		
		// The name is read again here as well as in bindViews, so a stored name changed on another
		// screen shows on return.
		TextView telView = (TextView) findViewById(R.id.me_tel);
		telView.setText(AppConfig.limonStore.getString(AppConfig.nameKey, Tab_5Module.this));
		// Person info is requested only when the check passes; otherwise the error layout stays
		// visible.
		if (checkNetworkState()) {
			loadPersonInfo();
		}
	}
}
