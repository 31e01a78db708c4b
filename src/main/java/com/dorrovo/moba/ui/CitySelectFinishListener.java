/*
 * Callback that closes the CitySelect screen whenever it fires, ignoring the emitter and data it
 * receives.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class CitySelectFinishListener implements ResultCallback {
    final CitySelect citySelect;

    CitySelectFinishListener(CitySelect citySelect) {
        this.citySelect = citySelect;
    }

    @Override
    public void onResult(Object emitter, Object data) {
        citySelect.finish();
    }
}
