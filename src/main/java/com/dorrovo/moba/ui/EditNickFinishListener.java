/*
 * Callback that closes the EditNick screen whenever it fires, whatever emitter or data it is
 * given.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class EditNickFinishListener implements ResultCallback {
    final EditNick editNick;

    EditNickFinishListener(EditNick editNick) {
        this.editNick = editNick;
    }

    @Override
    public void onResult(Object emitter, Object data) {
        editNick.finish();
    }
}
