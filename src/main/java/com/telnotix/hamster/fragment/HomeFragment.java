/*
 * Builds the home screen and keeps its order counters and shop name current. onCreateView wires
 * the header buttons, the banner pager with one indicator dot per image, and three grids. Each
 * grid item carries an action string, which the handle methods turn into screens; grid listeners
 * reach those methods through the package-visible adapters. The fragment registers with its own
 * HomeDataRequest and the shared ShopConfigRequest, fetches the shop config once, and reloads
 * order counts on every resume. Both responses arrive in notifyListeners, which routes them by
 * URL.
 */
package com.telnotix.hamster.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.HomeDataRequest;
import com.telnotix.component.request.ShopConfigRequest;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.consts.OrderType;
import com.telnotix.hamster.activity.CategoryListActivity;
import com.telnotix.hamster.activity.MyGoodsActivity;
import com.telnotix.hamster.activity.MyOrdersActivity;
import com.telnotix.hamster.activity.OrderListActivity;
import com.telnotix.hamster.activity.PromotionListActivity;
import com.telnotix.hamster.activity.SettingActivity;
import com.telnotix.hamster.adapter.HomeBannerAdapter;
import com.telnotix.hamster.adapter.HomeDownAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.OrderStat;
import com.telnotix.hamster.model.UserSession;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.Arrays;
import java.util.List;

/**
 * Home page: shop name (switch shop), scan and message buttons, the banner, the order counters of
 * admin/home/data, and three grids that open the feature screens.
 */
public class HomeFragment extends Fragment implements ApiResponseListener {
	/**
	 * Set in onAttach, which runs before onCreateView, so the views built there can use it as
	 * their context.
	 */
	Activity activity;
	List<Integer> bannerList = Arrays.asList(R.drawable.banner_1, R.drawable.banner_2, R.drawable.banner_3);
	LinearLayout indicatorLayout;
	/**
	 * Starts at 0, so only the first dot is enabled when the dots are built.
	 */
	int indicatorIndex;
	/**
	 * Package-visible so the grid item listeners can read the clicked item from them.
	 */
	HomeDownAdapter ordersDownAdapter, manageDownAdapter, toolsDownAdapter;
	private HomeDataRequest homeDataRequest;
	private TextView shopText;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		shopText = (TextView) view.findViewById(R.id.tv_home_shop);
		// Placeholder text until the shop config response sets the real shop name.
		shopText.setText(R.string.shop_list);
		shopText.setOnClickListener(new ShopChangeClickListener(this));
		view.findViewById(R.id.tv_home_scan).setOnClickListener(new CaptureClickListener(this));
		view.findViewById(R.id.tv_home_message).setOnClickListener(new PushClickListener(this));

		ViewPager bannerPager = (ViewPager) view.findViewById(R.id.vp_home_banner);
		bannerPager.setAdapter(new HomeBannerAdapter(activity, bannerList, new HomeBannerClickListener(this)));
		bannerPager.addOnPageChangeListener(new HomeBannerPageChangeListener(this));
		indicatorLayout = (LinearLayout) view.findViewById(R.id.ll_home_indicator);
		for (int i = 0; i < bannerList.size(); i++) {
			View dot = new View(activity);
			dot.setBackgroundResource(R.drawable.home_dot);
			dot.setEnabled(i == indicatorIndex);
			// Each dot is 20 by 20 pixels with 6 pixels on each side, so the three dots span 3 ×
			// 32 = 96 pixels.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
			params.setMargins(6, 0, 6, 0);
			indicatorLayout.addView(dot, params);
		}

		// Every action here except orders is passed to OrderType.getOrderTypeByType. Counters are
		// set later by each OrderStat's type.
		ordersDownAdapter = new HomeDownAdapter(R.drawable.home_icon_orders).add(R.string.home_await_pay, "await_pay")
				.add(R.string.home_await_ship, "await_ship").add(R.string.home_finished, "finished").add(R.string.my_orders, "orders");
		// These action strings must match the branches in handleManageAction. A new item without a
		// matching branch does nothing when clicked.
		manageDownAdapter = new HomeDownAdapter(R.drawable.home_icon_manage).add(R.string.home_goods, "goods")
				.add(R.string.home_category, "category").add(R.string.home_promotion, "promotion");
		toolsDownAdapter = new HomeDownAdapter(R.drawable.home_icon_tools).add(R.string.home_stats, "stats")
				.add(R.string.home_scan, "scan").add(R.string.home_message, "message")
				.add(R.string.home_customer, "customer").add(R.string.setting, "setting");
		ordersDownAdapter.setOnItemClickListener(new HomeDownOrdersItemListener(this));
		manageDownAdapter.setOnItemClickListener(new HomeDownManageItemListener(this));
		toolsDownAdapter.setOnItemClickListener(new HomeDownToolsItemListener(this));
		// Column counts equal item counts (4, 3 and 5), so each grid lays out as a single row.
		setGrid(view, R.id.rv_home_first, ordersDownAdapter, 4);
		setGrid(view, R.id.rv_home_second, manageDownAdapter, 3);
		setGrid(view, R.id.rv_home_third, toolsDownAdapter, 5);

		homeDataRequest = new HomeDataRequest(activity);
		// Attached before onResume's first load, so that response reaches notifyListeners.
		homeDataRequest.attach(this);
		// The request is a shared singleton, so the fragment detaches in onDestroyView; the config
		// is fetched once each time the view is created.
		ShopConfigRequest.getInstance().attach(this);
		ShopConfigRequest.getInstance().fetchShopConfig();
		return view;
	}

	private void setGrid(View view, int id, HomeDownAdapter adapter, int columns) {
		RecyclerView grid = (RecyclerView) view.findViewById(id);
		grid.setLayoutManager(new GridLayoutManager(activity, columns));
		grid.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Counters are reloaded each time the home page shows, so order changes made elsewhere appear.
		homeDataRequest.loadHomeData(UserSession.getInstance(), "", true);
	}

	@Override
	public void onDestroyView() {
		// Detaching here stops the singleton from calling back into a fragment whose views are
		// gone.
		ShopConfigRequest.getInstance().detach(this);
		super.onDestroyView();
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		// Any failed response, whatever its URL, only shows the server's error text.
		if (result.getSucceed() != 1) {
			new MessageDialog(activity, result.getErrorDesc()).show();
		} else if (url == "admin/home/data") {
			// Each stat the request stored updates the counter of its type in the orders grid.
			for (OrderStat stat : homeDataRequest.orderStats) {
				ordersDownAdapter.setCount(stat.getType(), stat.getCount());
			}
		} else if (url == "admin/shop/config") {
			shopText.setText(ShopConfigRequest.getInstance().shopConfig.getShopName());
		}
	}

	/** Orders by status: the item's action is the order type the server counts (await_pay, ...), or all orders. */
	void handleOrdersAction(String action) {
		// Any action other than orders, for example await_ship, becomes the order_type extra of
		// the filtered list.
		if ("orders".equals(action)) startActivity(new Intent(activity, MyOrdersActivity.class));
		else startActivity(new Intent(activity, OrderListActivity.class).putExtra("order_type", OrderType.getOrderTypeByType(action)));
	}

	/**
	 * Unknown actions are ignored.
	 */
	void handleManageAction(String action) {
		if ("goods".equals(action)) {
			startActivity(new Intent(activity, MyGoodsActivity.class));
		} else if ("category".equals(action)) {
			startActivity(new Intent(activity, CategoryListActivity.class));
		} else if ("promotion".equals(action)) {
			startActivity(new Intent(activity, PromotionListActivity.class));
		}
	}

	void handleToolsAction(String action) {
		if ("stats".equals(action)) {
			// Reuses the button listeners by calling them with a null view, so their onClick must
			// not use the view.
			new StatsClickListener(this).onClick(null);
		} else if ("scan".equals(action)) {
			new CaptureClickListener(this).onClick(null);
		} else if ("message".equals(action)) {
			new PushClickListener(this).onClick(null);
		} else if ("customer".equals(action)) {
			new CustomerCenterClickListener(this).onClick(null);
		} else if ("setting".equals(action)) {
			startActivity(new Intent(activity, SettingActivity.class));
		}
	}
}
