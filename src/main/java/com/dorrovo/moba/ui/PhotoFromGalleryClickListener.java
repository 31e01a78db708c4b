/*
 * Calls the module's toFindPhoto with 1 when the bound view is clicked; the camera listener passes
 * 0 instead.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class PhotoFromGalleryClickListener implements android.view.View.OnClickListener {

    final Tab_4Module module;

    PhotoFromGalleryClickListener(Tab_4Module module) {
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        module.toFindPhoto(1);
    }

}
