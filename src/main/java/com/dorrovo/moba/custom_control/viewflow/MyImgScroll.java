/*
 * A ViewPager subclass that adds three package-visible index counters, each starting at 0, and
 * exposes only curIndex through a getter.
 */
package com.dorrovo.moba.custom_control.viewflow;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class MyImgScroll extends ViewPager {

    int lastIndex=0;
    int pendingIndex=0;
    int curIndex=0;
    public MyImgScroll(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public int getCurIndex() {
        return curIndex;
    }

}
