package com.yuntongxun.ecdemo.ui.chatting;

/**
 * An item of the chat's more panel: label, icon and the id it is known by.
 */
public class AppPanelItem {
    private final String name;
    private final int icon;
    private int id;

    public AppPanelItem(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }
}
