/*
 * Supplies one SelectCityFragment per entry in CitySelect.cityNames. Each fragment gets the shared
 * initial page, the district at the same position in the city list, the CitySelect screen as its
 * listener, and its tab name under the "typename" argument.
 */
package com.dorrovo.moba.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class CityPagerAdapter extends FragmentPagerAdapter {
    final CitySelect citySelect;

    public CityPagerAdapter(CitySelect citySelect, FragmentManager fm) {
        super(fm);
        this.citySelect = citySelect;
    }

    @Override
    public Fragment getItem(int position) {
        SelectCityFragment fragment = new SelectCityFragment();
        fragment.setPage(citySelect.initialPage);
        fragment.setDistrict(citySelect.cityList.getAddresses().get(position));
        fragment.setListener(citySelect);
        Bundle arguments = new Bundle();
        arguments.putString("typename", citySelect.cityNames[position]);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows cityNames, so cityList.getAddresses() needs at least as many
        // entries for getItem to find a district for every position.
        return citySelect.cityNames.length;
    }
}
