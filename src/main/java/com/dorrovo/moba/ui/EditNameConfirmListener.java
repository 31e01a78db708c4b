/*
 * Checks the name field when the confirm callback fires. Empty text shows a toast and stops there;
 * any other text triggers EditName.saveName().
 */
package com.dorrovo.moba.ui;

import android.text.TextUtils;
import android.widget.EditText;

import com.dorrovo.moba.custom_control.ResultCallback;
import com.dorrovo.toolutil.ToastUtil;

class EditNameConfirmListener implements ResultCallback {
    final EditName editName;
    final EditText editText;

    EditNameConfirmListener(EditName editName, EditText editText) {
        this.editName = editName;
        this.editText = editText;
    }

    @Override
    public void onResult(Object emitter, Object data) {
        // TextUtils.isEmpty treats only null or zero-length text as empty, so a lone space still
        // reaches saveName.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            ToastUtil.showToast(editName, "请填写姓名");
            return;
        } else {
            editName.saveName();
        }
    }
}
