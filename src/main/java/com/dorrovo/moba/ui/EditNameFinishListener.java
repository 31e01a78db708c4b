/*
 * Callback that closes the EditName screen whenever it fires, whatever emitter or data it is
 * given.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class EditNameFinishListener implements ResultCallback {
    final EditName editName;

    EditNameFinishListener(EditName editName) {
        this.editName = editName;
    }

    @Override
    public void onResult(Object emitter, Object data) {
        editName.finish();
    }
}
