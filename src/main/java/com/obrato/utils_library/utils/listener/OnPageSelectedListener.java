/*
 * Lets a ViewPager listener override only onPageSelected, since the scroll-state and scroll
 * callbacks get empty bodies.
 */
package com.obrato.utils_library.utils.listener;

import androidx.viewpager.widget.ViewPager;

public abstract class OnPageSelectedListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }
}
