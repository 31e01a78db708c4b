/*
 * Base activity for fragment screens: it logs each lifecycle step under `logTag` and checks server
 * responses through a shared `InfoDialog`. Subclasses must call `initDialog` before
 * `checkResponse` can show a message, and should set `logTag` so the log lines are labelled.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;

import com.dorrovo.moba.bean.base.BaseResponse;
import com.dorrovo.moba.custom_control.InfoDialog;
import com.dorrovo.toolutil.LogUtil;

public abstract class BaseFragmentActivity extends FragmentActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created only by `initDialog`, so it is null until a subclass calls that method.
     */
    public InfoDialog dialog;
	String logTag="";

	private Handler handler=new Handler();

    /**
     * Returns false for a missing response or code "0", true otherwise.
     */
    public boolean checkResponse(BaseResponse rsp){
    	boolean isSuccess = false;
    	// A null response is taken as no network; the user gets a message and the method returns
    	// false.
    	if(rsp==null)
    	{
    		 dialog.showMessage("请检查网络是否可用");
    	}else{
    		try{
        		// A null `code` throws here and falls into the catch, which shows a generic error
        		// and then still returns true.
        		if(rsp.code.equals("0"))
            	{
        			dialog.showMessage(rsp.message);
        			return isSuccess;
            	}
        		// Any code other than "0" or "1" also ends up returning true, through the
        		// assignment after the try block.
        		if(rsp.code.equals("1"))
        		{
        			return true;
        		}   				
    		}
    		catch(Exception e)
    		{
    			e.printStackTrace();
    			 dialog.showMessage("未知错误");
    		}
    		isSuccess=true;
    	}
    	return isSuccess;
    }

    public void initDialog()
    {
    	// The exit listener receives this activity, so the dialog can act on it when dismissed.
    	dialog=new InfoDialog(this, new FragmentActivityExitListener(this));
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.error(logTag, "onDestroy>>");
		System.gc();
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that later `getIntent()` calls see it rather than the one that
		// first started the activity.
		setIntent(intent);
		LogUtil.error(logTag, "onNewIntent");
	}


	@Override
	public void onPause() {	
		super.onPause(); 
		LogUtil.error(logTag, "onPause");  		
	} 


	@Override 
	protected void onPostResume() {
		super.onPostResume();
		LogUtil.error(logTag, "onPostResume>>");	
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		LogUtil.error(logTag, "onRestart>>");	
	}
	
	@Override 
	public void onResume() {
		super.onResume();  
		LogUtil.error(logTag, "onResume");
		 System.gc();
	} 
	@Override
	protected void onStart() {
		super.onStart();
		LogUtil.error(logTag, "onStart>>");	
	}

	
}
