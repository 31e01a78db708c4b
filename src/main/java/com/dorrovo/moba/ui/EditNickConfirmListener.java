/*
 * Checks the nickname field when the confirm callback fires. Empty text shows a toast and returns;
 * any other text calls EditNick.saveNickname().
 */
package com.dorrovo.moba.ui;

import android.text.TextUtils;
import android.widget.EditText;

import com.dorrovo.moba.custom_control.ResultCallback;
import com.dorrovo.toolutil.ToastUtil;

class EditNickConfirmListener implements ResultCallback {
    final EditNick editNick;
    final EditText editText;

    EditNickConfirmListener(EditNick editNick, EditText editText) {
        this.editNick = editNick;
        this.editText = editText;
    }

    @Override
    public void onResult(Object emitter, Object data) {
        // Only zero-length text is rejected here; text of spaces alone still counts as filled and
        // is saved.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            ToastUtil.showToast(editNick, "请填写昵称");
            return;
        } else {
            editNick.saveNickname();
        }
    }
}
