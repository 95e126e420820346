/*
 * Full-screen picture pager. The URL list and the page count come from the intent. The pager
 * adapter builds one ImageView per page on demand, loads its URL through ImageDisplayHelper and
 * removes it again on destroy. Both the page-change listener and the start position feed
 * showIndex, which writes a 1-based counter. A tap on any picture finishes the activity.
 */
package com.telnotix.hamster.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.util.ImageDisplayHelper;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * The goods pictures ("pictures" URLs, "size" of them) full screen, opened at "position"; a tap
 * closes it.
 */
public class FullScreenViewPagerActivity extends BaseActivity {

    private ArrayList<String> pictures;
    private int size;
    private TextView indexText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_full_screen);
        pictures = (ArrayList<String>) getIntent().getSerializableExtra("pictures");
        // When the "size" extra is absent, the list length is used, and getCount returns this
        // value.
        size = getIntent().getIntExtra("size", pictures.size());
        indexText = (TextView) findViewById(R.id.tv_full_screen_index);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_full_screen);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return size;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its ImageView itself, so the key that instantiateItem returns is
                // matched by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(FullScreenViewPagerActivity.this);
                ImageDisplayHelper.getInstance().display(image, pictures.get(position));
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view must be added to the container before it is returned, or the pager has
                // nothing to draw for that page.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view lets the pager drop pages that scroll out of its kept range.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(position);
        // showIndex is also called directly, so the counter is right even when no page-change
        // event fires for the start page.
        showIndex(position);
    }

    private void showIndex(int position) {
        // Example: position 0 with size 5 shows "1/5".
        indexText.setText((position + 1) + "/" + size);
    }
}
