/*
 * Runs a goods search from the search popup of the shop goods screen when go, search or done is
 * pressed, and shows the results through SearchGoodsTask2. Empty input is refused with a toast
 * before any request is built.
 */
package com.dorrovo.moba.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.moba.request.SearchGoodsReq;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.toolutil.ToastUtil;

import java.net.URLEncoder;

class SearchEditorActionListener implements TextView.OnEditorActionListener{
	final SearchGoodsClickListener outer;
	SearchEditorActionListener(SearchGoodsClickListener searchGoodsClickListener) {
		this.outer = searchGoodsClickListener;
	}
	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		boolean handled = false;
		switch (actionId) {
			case EditorInfo.IME_ACTION_SEARCH:
			case EditorInfo.IME_ACTION_DONE:
			case EditorInfo.IME_ACTION_GO:
				handled = true;
				break;
		    default:
		    	handled = false;
		    	break;
		}
		
		if (!handled) {
			return false;
		}
		// For an empty keyword the method returns false, so the keyboard is not hidden and the
		// action is left unhandled.
		String keyword = outer.goods.searchPopup.getSearchEditText().getText().toString();
        if (TextUtils.isEmpty(keyword)) {
        	ToastUtil.showToast(outer.goods,"请输入商品名称");
        	return false;
        }
        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (im.isActive()) {
            im.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
		// The request asks for page "1" with "60" results, twice the size Tab_2Module's search
		// asks for. The keyword is read again from the popup rather than taken from the keyword
		// variable.
		SearchGoodsReq req = new SearchGoodsReq(UpdateManager.getSingleton().getChecker(outer.goods).getUserInfo().uid + "", outer.goods.shopInfo.id,
				outer.goods.searchPopup.getSearchEditText().getText().toString(), "1", "60");
		try {
            RequestMessage msg = new RequestMessage();
            msg.setBody(req);
            msg.buildMessage("SearchGoodsReq");
			SearchGoodsTask2 task = new SearchGoodsTask2(outer.goods, outer.goods);
			// The whole request XML is URL-encoded as UTF-8 here, before the task posts it. An
			// encoding or build exception is caught and printed, and true is returned either way.
			task.execute(URLEncoder.encode(msg.toXml(), "utf-8"));
		}  catch (Exception e) {
            e.printStackTrace();
        }
		return true;
	}

}
