/*
 * Closes the search result list screen when the attached callback delivers any result.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class SearchResultFinishListener implements ResultCallback {
	final SearchGoodsResultList searchList;

	SearchResultFinishListener(SearchGoodsResultList list) {
		this.searchList = list;
	}

	@Override
	public void onResult(Object sender, Object data) {
		searchList.finish();
	}
}
