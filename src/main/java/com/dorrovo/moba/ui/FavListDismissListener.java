/*
 * Closes the FavList screen whenever this callback fires, ignoring its emitter and data.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class FavListDismissListener implements ResultCallback {
    final FavList favList;

    FavListDismissListener(FavList favList) {
        this.favList = favList;
    }

    @Override
    public void onResult(Object emitter, Object data) {
        favList.finish();
    }
}
