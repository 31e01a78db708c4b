/*
 * Keeps the carousel's title and indicator dots in step with the ViewPager. For each selected
 * page, it maps the pager position onto the image list, shows that item's title, and moves the
 * selected bitmap from the old dot to the new one.
 */
package com.org.dkn.view;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;

//轮播监听
final class ImageCyclePageListener implements ViewPager.OnPageChangeListener {
        /**
         * Index of the dot now showing selectedBitmap. It starts at 0.
         */
        private int selectedPosition;
        final ImageCycleView view;

        ImageCyclePageListener(ImageCycleView view) {
        	this.view=view;
        	selectedPosition=0;
            }

        @Override
        public void onPageSelected(int pagerPosition) {
            // Pager positions can exceed the list size. With imageCount 3, position 7 gives 7 % 3
            // = 1.
            int position = pagerPosition % view.imageCount;
            String title = view.imageItems.get(position).title;
            view.titleView.setText(TextUtils.isEmpty(title) ? "" : title);
            ((ImageView)view.indicatorGroup.getChildAt(selectedPosition)).setImageBitmap(view.unselectedBitmap);
            ((ImageView)view.indicatorGroup.getChildAt(position)).setImageBitmap(view.selectedBitmap);
            selectedPosition = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        @Override
        public void onPageScrollStateChanged(int state) {}
    }
