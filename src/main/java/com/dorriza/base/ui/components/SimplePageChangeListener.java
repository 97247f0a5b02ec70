package com.dorriza.base.ui.components;

import android.support.v4.view.ViewPager;

/**
 * OnPageChangeListener with empty methods; override only the ones needed.
 */
public class SimplePageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
