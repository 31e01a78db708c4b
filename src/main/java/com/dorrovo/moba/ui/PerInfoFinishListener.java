/*
 * Closes the PerInfo screen when the attached callback delivers any result.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class PerInfoFinishListener implements ResultCallback {
	final PerInfo perInfo;

	PerInfoFinishListener(PerInfo info) {
		this.perInfo = info;
	}

	@Override
	public void onResult(Object sender, Object data) {
		perInfo.finish();
	}
}
