/*
 * Hosts a home page and an orders page stacked in one container, and switches between them by
 * showing one and hiding the other, so neither fragment is rebuilt. Two tab labels drive the
 * switch and are recoloured to mark the active one. On creation the activity subscribes to the
 * default EventBus and asks for user info with the session id. It unsubscribes in onDestroy, so
 * the subscription spans the activity's whole life.
 */
package com.telnotix.hamster.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telnotix.component.request.UserInfoRequest;
import com.telnotix.hamster.fragment.HomeFragment;
import com.telnotix.util.event.EventMessage;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import de.greenrobot.event.EventBus;

/**
 * Main screen: the home page and the orders tab. Order screens that OrdersFragment starts on this
 * activity (1001, 111, 113) report back here and are handed on to the fragment.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
	private Fragment homeFragment, ordersFragment;
	private TextView homeTab, ordersTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main);
		homeTab = (TextView) findViewById(R.id.tv_tab_home);
		ordersTab = (TextView) findViewById(R.id.tv_tab_orders);
		homeTab.setOnClickListener(this);
		ordersTab.setOnClickListener(this);
		homeFragment = new HomeFragment();
		ordersFragment = new OrdersFragment();
		// Both fragments are added once here, with the orders page hidden, so onClick only toggles
		// visibility. Adding them again on a tab click would stack duplicates in the container.
		getFragmentManager().beginTransaction().add(R.id.fl_main_content, homeFragment)
				.add(R.id.fl_main_content, ordersFragment).hide(ordersFragment).commit();
		EventBus.getDefault().register(this);
		new UserInfoRequest(this).loadUserInfo(sessionId);
	}

	@Override
	public void onClick(View v) {
		// Any click that isn't the home tab counts as the orders tab, since only these two views
		// have this listener.
		boolean home = v == homeTab;
		getFragmentManager().beginTransaction().show(home ? homeFragment : ordersFragment)
				.hide(home ? ordersFragment : homeFragment).commit();
		homeTab.setTextColor(home ? 0xFFFF6600 : 0xFF666666);
		ordersTab.setTextColor(home ? 0xFF666666 : 0xFFFF6600);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The orders fragment gets these results whether or not it is currently shown.
		if (requestCode == 1001 || requestCode == 111 || requestCode == 113) {
			ordersFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** The gesture lock was cleared ("forgot"): sign in again. */
	public void onEvent(EventMessage event) {
		if ("LOCKCLEAR".equals(event.getMessage())) {
			LoginActivity.backToLogin(this);
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistering before super stops LOCKCLEAR events from reaching an activity that is
		// being destroyed.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
