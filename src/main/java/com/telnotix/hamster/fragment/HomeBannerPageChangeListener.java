/*
 * Keeps the banner's dot indicators in step with the pager. Each page selection maps the pager
 * position onto a banner index, disables the previous dot and enables the new one.
 */
package com.telnotix.hamster.fragment;

import android.support.v4.view.ViewPager;

class HomeBannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFragment homeFragment;

    HomeBannerPageChangeListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The modulo wraps pager positions that run past the banner count, so 4 banners at
        // position 9 give index 1. An empty bannerList makes this throw ArithmeticException.
        int newPosition = position % homeFragment.bannerList.size();
        homeFragment.indicatorLayout.getChildAt(homeFragment.indicatorIndex).setEnabled(false);
        homeFragment.indicatorLayout.getChildAt(newPosition).setEnabled(true);
        homeFragment.indicatorIndex = newPosition;
    }
}
