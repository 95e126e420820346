/*
 * Embeds a single OrdersFragment below a search bar and runs a three-part animation on that bar:
 * the whole container slides up, its background shrinks sideways and the inner search box slides
 * across. A click starts the outward animation, whose end listener opens the search screen. When
 * that screen returns with request 101 and result 100, the same motions play in reverse. Other
 * order request codes go to the fragment, since its results arrive at this activity.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * "My orders": OrdersFragment's order and return tabs under a search bar that slides up into the
 * search screen for what the current tab lists.
 */
public class MyOrdersActivity extends BaseActivity implements View.OnClickListener {
	boolean isReturn;
	String keywords = "";
	OrdersFragment fragment;
	private LinearLayout searchContainer;
	private LinearLayout searchTopView;
	private LinearLayout searchLayoutIn;
	private View searchBg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_my_orders);
		((TextView) findViewById(R.id.top_view_text)).setText(R.string.my_orders);
		findViewById(R.id.top_view_back).setOnClickListener(this);
		findViewById(R.id.fragment_order_searchlayout).setOnClickListener(this);
		searchContainer = (LinearLayout) findViewById(R.id.ll_search);
		searchTopView = (LinearLayout) findViewById(R.id.order_search_topview);
		searchLayoutIn = (LinearLayout) findViewById(R.id.fragment_order_searchlayout_in);
		searchBg = findViewById(R.id.fragment_order_searchlayout_bg);
		fragment = new OrdersFragment();
		getFragmentManager().beginTransaction().add(R.id.ll_bottom, fragment).commit();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.top_view_back) {
			finish();
			return;
		}
		// Same slide as OrderListActivity: the bar moves up by the top bar's height while its
		// background narrows; the search screen opens when the slide ends.
		int shift = -(getWindowManager().getDefaultDisplay().getWidth() / 2) + (int) resources.getDimension(R.dimen.dim20) * 2 + searchLayoutIn.getWidth() / 2;
		TranslateAnimation up = new TranslateAnimation(0, 0, 0, -searchTopView.getHeight());
		up.setAnimationListener(new MyOrdersSearchAnimationListener(this));
		animate(up, new ScaleAnimation(1, 0.85f, 1, 1), new TranslateAnimation(0, shift, 0, 0));
	}

	private void animate(Animation container, Animation bg, Animation in) {
		for (Animation a : new Animation[]{container, bg, in}) {
			a.setDuration(300);
			// fillAfter keeps each view at its end position after the 300 ms run, which is where
			// the reverse animation in onActivityResult starts from.
			a.setFillAfter(true);
		}
		searchContainer.startAnimation(container);
		searchBg.startAnimation(bg);
		searchLayoutIn.startAnimation(in);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 101 && resultCode == 100) {
			int shift = -(getWindowManager().getDefaultDisplay().getWidth() / 2) + (int) resources.getDimension(R.dimen.dim20) * 2 + searchLayoutIn.getWidth() / 2;
			// Reverse of onClick: each animation runs from the end values back to 0 offset and
			// full width.
			animate(new TranslateAnimation(0, 0, -searchTopView.getHeight(), 0), new ScaleAnimation(0.85f, 1, 1, 1), new TranslateAnimation(shift, 0, 0, 0));
		} else if (requestCode == 111 || requestCode == 113 || requestCode == 1001) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}
}
