/*
 * Builds the attachment-panel entries for the chat screen, each pairing a localized label with an
 * icon. getItems picks one of two id arrays, depending on a static switch and a flag from the SDK
 * helper. It turns each id into an item through createItem, which resolves label text through a
 * Context that is obtained lazily and then cached.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import android.content.Context;

import com.bom2.nmwork.R;
import com.dorrovo.moba.MyApplication;
import com.yuntongxun.ecdemo.common.MediaOpener;

import java.util.ArrayList;
import java.util.List;

public class AppPanelItems {
    /**
     * Both arrays start empty, so getItems returns an empty list until a caller fills the chosen
     * array with string-resource ids.
     */
    public int[] defaultItemIds = {};

    public int[] altItemIds = {};


    private Context context = MediaOpener.getContext();

    /**
     * Static, so setUseAltList changes the choice for every instance at once. It starts true, but
     * the alternate list still needs the helper flag too.
     */
    private static boolean useAltList = true;

    /**
     * The string-resource id picks both the label and the drawable, and is then stored on the item
     * as its id. For example, app_panel_file yields the file label with capability_file_icon.
     */
    private AppPanelItem createItem(int id) {
        AppPanelItem item = null;
        switch (id) {
            case R.string.app_panel_pic:
                item = new AppPanelItem(getContext().getString(R.string.app_panel_pic), R.drawable.image_icon);
                break;
            case R.string.app_panel_voice:
                item = new AppPanelItem(getContext().getString(R.string.app_panel_voice), R.drawable.voip_call);
                break;
            case R.string.app_panel_video:
                item = new AppPanelItem(getContext().getString(R.string.app_panel_video), R.drawable.video_call);
                break;
            case R.string.app_panel_read_after_fire:
                item = new AppPanelItem(getContext().getString(R.string.app_panel_read_after_fire), R.drawable.fire_msg);
                break;
            case R.string.app_panel_tackpic:
                item = new AppPanelItem(getContext().getString(R.string.app_panel_tackpic), R.drawable.photograph_icon);
                break;
            case R.string.app_panel_file:
                item = new AppPanelItem(getContext().getString(R.string.app_panel_file), R.drawable.capability_file_icon);
                break;
        }
        item.setId(id);
        return item;
    }

    public static void setUseAltList(boolean use) {
        useAltList = use;
    }


    /**
     * Uses the Context captured from MediaOpener when the object was built. If that was null, it
     * takes the application context and caches it for later calls.
     */
    private Context getContext() {
        if (context == null) {
            context = MyApplication.getInstance().getApplicationContext();
        }
        return context;
    }

    @SuppressWarnings("rawtypes")
    public List getItems() {
        List items = new ArrayList();


        // The alternate list is used only when both the static switch and the helper's
        // extended-panel flag are true; any other combination falls back to defaultItemIds.
        if (useAltList && com.yuntongxun.ecdemo.ui.ECSdkHelper.getInstance().isExtendedPanelEnabled()) {
            for (int id : altItemIds) {
                AppPanelItem item = createItem(id);
                // Inserting at items.size() appends, so the items keep the array's order.
                items.add(items.size(), item);
            }
        } else {
            for (int id : defaultItemIds) {
                AppPanelItem item = createItem(id);
                items.add(items.size(), item);
            }
        }
        return items;
    }
}
