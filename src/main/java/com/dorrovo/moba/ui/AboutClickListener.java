/*
 * Opens the WebInfo screen when the bound view is clicked, passing a fixed page address and a page
 * title as the "url" and "title" extras.
 */
package com.dorrovo.moba.ui;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements android.view.View.OnClickListener {
    final Tab_5Module module;

    AboutClickListener(Tab_5Module module) {
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        // Tab_5Module is an activity, so it serves as the Context that builds and launches this
        // intent.
        Intent infoIntent = new Intent(module, WebInfo.class);
        infoIntent.putExtra("url",
                "http://shop.example:80/shequ/about.html");
        infoIntent.putExtra("title", "关于橘子");
        module.startActivity(infoIntent);
    }

}
