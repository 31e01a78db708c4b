/*
 * Handles the keyboard action of the shop search field: on go, done or search it checks the query,
 * hides the soft keyboard, builds a SearchShopReq with the user id and the query, and runs
 * NearShopListTask with the UTF-8 URL-encoded XML. The return value tells the platform whether the
 * action was consumed.
 */
package com.dorrovo.moba.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.moba.request.SearchShopReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.toolutil.ToastUtil;

import java.net.URLEncoder;

class ShopSearchEditorActionListener implements OnEditorActionListener {

	final ShopSearchClickListener parent;

	ShopSearchEditorActionListener(ShopSearchClickListener parent) {
		this.parent = parent;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean result;
		// 判断是不是“完成”动作
		if (actionId == EditorInfo.IME_ACTION_GO
				|| actionId == EditorInfo.IME_ACTION_DONE
				|| actionId == EditorInfo.IME_ACTION_SEARCH) {
			// An empty query shows a toast and returns false, leaving the action to the default
			// handling.
			if(TextUtils.isEmpty(parent.shop.shopSearchPopup.getSearchEditText().getText().toString())){
				ToastUtil.showToast(parent.shop,"请输入小区名称");
				result =  false;
			}else{
				InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(parent.shop.INPUT_METHOD_SERVICE);
				// 判断软键盘是否处于显示状态
				if (imm.isActive()) {
					// Hiding goes through the field's window token, and only when the input method
					// reports itself active.
					imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),0);
				}
				
				SearchShopReq req = new SearchShopReq(""+UpdateManager.getSingleton().getChecker(parent.shop).getUserInfo().uid, parent.shop.shopSearchPopup.getSearchEditText()
						.getText().toString());
				RequestMessage message = new RequestMessage();
				message.setBody(req);
				message.buildMessage("SearchShopReq");
				try {
					new NearShopListTask(
							parent.shop, parent.shop.mContext)
							.execute(URLEncoder.encode(message.toXml(),"utf-8"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// True is returned even when encoding or starting the task fails, since that
				// exception is only logged.
				result = true;
			}
		} else {
			// Any other action, such as next, is not consumed.
			result = false;
		}
		return result;
	}
}
