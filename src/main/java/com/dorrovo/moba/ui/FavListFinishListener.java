/*
 * Ends the FavList activity on every callback, without using the emitter or data passed in.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class FavListFinishListener implements ResultCallback {
    final FavList favList;

    FavListFinishListener(FavList favList) {
        this.favList = favList;
    }

    @Override
    public void onResult(Object emitter, Object data) {
        favList.finish();
    }
}
