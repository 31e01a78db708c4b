/*
 * Click handler for the share list built by WebViewUI.showShareDialog. The clicked position
 * indexes shareTargets, and the chosen target is shared with the activity's shareContent value.
 */
package com.dorrovo.moba.ui.webview;

import android.content.DialogInterface;

import com.dorrovo.toolutil.ShareHelper;
import com.dorrovo.toolutil.ShareTarget;

import java.util.List;

class ShareTargetClickListener implements DialogInterface.OnClickListener {
    final WebViewUI webViewUi;
    final List shareTargets;
    final ShareHelper shareHelper;

    ShareTargetClickListener(WebViewUI webViewUi, List shareTargets, ShareHelper shareHelper) {
        this.webViewUi = webViewUi;
        this.shareTargets = shareTargets;
        this.shareHelper = shareHelper;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A target without a ResolveInfo is ignored and the dialog stays open; the list must hold
        // ShareTarget objects in the adapter's order.
        if (((ShareTarget) this.shareTargets.get(i)).getResolveInfo() != null) {
            this.shareHelper.share(this.webViewUi, ((ShareTarget) this.shareTargets.get(i)).getResolveInfo(), "分享", this.webViewUi.shareContent.getValue());
            dialogInterface.dismiss();
        }
    }
}
