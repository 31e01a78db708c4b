/*
 * Moves the city pager to the page whose index equals the clicked tab view's id, so each tab's id
 * must be its page position.
 */
package com.dorrovo.moba.ui;

import android.view.View;

class CityTabClickListener implements View.OnClickListener {
    final CitySelect citySelect;

    CityTabClickListener(CitySelect citySelect) {
        this.citySelect = citySelect;
    }

    @Override
    public void onClick(View v) {
        citySelect.viewPager.setCurrentItem(v.getId());
    }
}
