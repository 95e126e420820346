/*
 * Pages of a ViewPager banner built from drawable resource ids. Each page is a new ImageView,
 * stretched with FIT_XY, added to the container and removed when the pager destroys it. All pages
 * share one click listener, which receives the page's ImageView, so the caller reads the pager's
 * current item to know which banner was tapped.
 */
package com.telnotix.hamster.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Home banner pages. The page count is unbounded and page i shows picture i % size, so the banner
 * wraps around.
 */
public class HomeBannerAdapter extends PagerAdapter {
    private final Context context;
    private final List<Integer> banners;
    private final View.OnClickListener clickListener;

    public HomeBannerAdapter(Context context, List<Integer> banners, View.OnClickListener clickListener) {
        this.context = context;
        this.banners = banners;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // Effectively endless; combined with the modulo below, swiping never reaches an end.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The ImageView returned by instantiateItem is its own key object, so identity is the
        // whole test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // With 3 banners, page 7 shows banners.get(1). The list must not be empty, or the modulo
        // divides by zero.
        imageView.setImageResource(banners.get(position % banners.size()));
        imageView.setOnClickListener(clickListener);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
