/*
 * Calls the module's toFindPhoto with 0 when the bound view is clicked; the gallery listener
 * passes 1 instead.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class PhotoFromCameraClickListener implements android.view.View.OnClickListener {

    final Tab_4Module module;

    PhotoFromCameraClickListener(Tab_4Module module) {
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        module.toFindPhoto(0);
    }

}
