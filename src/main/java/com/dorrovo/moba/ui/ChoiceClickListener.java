/*
 * Handles a tap on an item in a share-choice dialog by fetching the ShareTarget at the tapped
 * index from the list given at construction.
 */
package com.dorrovo.moba.ui;

import android.content.DialogInterface;

import com.dorrovo.toolutil.ShareTarget;

import java.util.List;

class ChoiceClickListener implements android.content.DialogInterface.OnClickListener {

    final Tab_3Module module;
    final List targets;

    ChoiceClickListener(Tab_3Module module, List list) {
        this.module = module;
        this.targets = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is used directly as a list index, so the list must hold ShareTarget objects in the
        // same order as the dialog items.
        ShareTarget target = (ShareTarget) targets.get(which);
        if (target.getResolveInfo() != null) {
            // the chosen target is not acted on
        }
    }
}
