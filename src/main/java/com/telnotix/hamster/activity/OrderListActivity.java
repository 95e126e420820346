/*
 * Shows the orders for one of two related states, chosen by two tabs, in an XListView with
 * pull-to-refresh and paging. onCreate attaches this activity to the order-list, order-detail and
 * shipping requests, builds the views, picks the tab pair from the incoming "order_type" and loads
 * the list. Every response arrives in notifyListeners, keyed by URL. A list response stops the
 * spinners, rebuilds the adapter and toggles the empty view. Tab switches, an ORDERCANCEL event, a
 * successful cancelgrab and any RESULT_OK reload the list. The search bar animates away before
 * SearchActivity opens and animates back when it returns.
 */
package com.telnotix.hamster.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.OrderDetailRequest;
import com.telnotix.component.request.OrdersApi;
import com.telnotix.component.request.ShippingApi;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.component.view.XListView;
import com.telnotix.consts.OrderType;
import com.telnotix.hamster.adapter.NewOrdersListAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.ORDERS;
import com.telnotix.hamster.order.detail.OrderDetailActivity;
import com.telnotix.util.event.EventMessage;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import org.json.JSONException;

import de.greenrobot.event.EventBus;

/**
 * Acts as its own click handler, API response listener and pull-list listener, so all three kinds
 * of callback land in this class.
 */
public class OrderListActivity extends BaseActivity implements View.OnClickListener, ApiResponseListener ,XListView.XListViewListener{
	private LinearLayout searchLayoutIn;
	private View searchBg;
	private FrameLayout searchLayout;
	private TextView searchEdit;
	private View bottomLayout;

	private RelativeLayout tab1Layout;
	private RelativeLayout tab2Layout;

	private View line1;
	private View line2;

	private TextView tab1Text;
	private TextView tab2Text;

	private TextView titleText;
	private ImageView backButton;
	private FrameLayout emptyLayout;
	private FrameLayout notEmptyLayout;
	private XListView listView;
	private OrdersApi orderListModel;
	private OrderDetailRequest orderDetailModel;

	/**
	 * Replaced by a new instance in initAdapter on every successful list response.
	 */
	NewOrdersListAdapter adapter;

	/**
	 * The state whose orders are shown. It is read from the "order_type" extra, then swapped for
	 * firstOrderType or secondOrderType by tab taps, and its getType() is sent with every load.
	 */
	OrderType orderType;

	/**
	 * The two states offered by the tabs. They are set only for an incoming AWAIT_PAY, AWAIT_SHIP
	 * or FINISHED; for any other type both remain null.
	 */
	private OrderType firstOrderType;
	private OrderType secondOrderType;

	private LinearLayout searchTopView,searchContainer;//搜索
	/**
	 * Search term sent with every load and handed to SearchActivity as "KEYWORDS"; onCreate sets
	 * it to the empty string.
	 */
	String keywords;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_orderlist);
		// Registered before the first load so ORDERCANCEL posts reach onEvent; onDestroy
		// unregisters it.
		EventBus.getDefault().register(this);
		keywords="";
		if (orderListModel == null) {
			orderListModel = new OrdersApi(this);
			// attach makes this activity the receiver of the request's responses in
			// notifyListeners; the detail and shipping requests below are attached the same way.
			orderListModel.attach(this);
		}
		if (orderDetailModel == null) {
			orderDetailModel = new OrderDetailRequest(this);
			orderDetailModel.attach(this);
		}
		orderGrabRequest = new ShippingApi(this);
		orderGrabRequest.attach(this);



		// initViews must run first because initOrderTypeTabs writes to the tab text views. Both
		// must come before the load, which needs orderType from the intent. onRefresh later passes
		// false as the last argument instead of true.
		initViews();
		initOrderTypeTabs();
		orderListModel.loadOrders(session, orderType.getType(),keywords,extraParam, true);
	}

	public void initViews() {
		emptyLayout = (FrameLayout) findViewById(R.id.fl_null);
		
		notEmptyLayout = (FrameLayout) findViewById(R.id.fl_notnull);
		// 各种订单列表
		listView = (XListView) findViewById(R.id.listview);

		tab1Layout = (RelativeLayout) findViewById(R.id.rl_1);
		tab2Layout = (RelativeLayout) findViewById(R.id.rl_2);

		tab1Layout.setOnClickListener(this);
		tab2Layout.setOnClickListener(this);

		tab1Text = (TextView) findViewById(R.id.tv_1);
		tab2Text = (TextView) findViewById(R.id.tv_2);

		line1 = findViewById(R.id.line_1);
		line2 = findViewById(R.id.line_2);

		titleText = (TextView) findViewById(R.id.top_view_text);
		titleText.setText(resources.getString(R.string.my_orders));

		backButton = (ImageView) findViewById(R.id.top_view_back);
		backButton.setOnClickListener(this);
		searchContainer = (LinearLayout) findViewById(R.id.ll_search);
		searchBg=findViewById(R.id.fragment_order_searchlayout_bg);
		//文本
		searchEdit=(TextView) findViewById(R.id.et_order_search);
		//搜索栏
		searchLayoutIn=(LinearLayout) findViewById(R.id.fragment_order_searchlayout_in);
		searchTopView=(LinearLayout)findViewById(R.id.order_search_topview);
		bottomLayout=findViewById(R.id.ll_bottom);
		searchLayout=(FrameLayout)findViewById(R.id.fragment_order_searchlayout);
		searchLayout.setOnClickListener(this);
		// Load-more stays off until a list response reports more pages, while pull-to-refresh is
		// on from the start. The id 0 is passed back to onRefresh and onLoadMore, which ignore it.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this, 0);
		listView.setRefreshTime();
	}

	/**
	 * Builds a fresh adapter over the model's current orders each time a list response succeeds,
	 * which also reinstalls the item click routing below.
	 */
	private void initAdapter() {
		adapter = new NewOrdersListAdapter(this, orderListModel.orders, orderType);
		listView.setAdapter(adapter);

		adapter.setOnItemClickListener(new NewOrdersListAdapter.OrderItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// The more icon opens the action menu for that row. Any other tapped view opens
				// the detail screen with startActivity, so no result returns from it.
				switch (view.getId()) {
					case R.id.iv_orderlist_more:
						showOrderMenu(view, adapter.getOrder(position));
						break;

					default:
						Intent intent = new Intent(OrderListActivity.this, OrderDetailActivity.class);
						intent.putExtra("order_id", adapter.getOrder(position).getId());
						intent.putExtra("order_type", orderType);
						startActivity(intent);
						break;
				}
			}
		});
	}
	/**
	 * 初始化订单状态的切换分页
	 */
	private void initOrderTypeTabs() {

		// Each incoming state is paired with its follow-on state on the second tab, for example
		// AWAIT_SHIP with SHIPPED. The first tab always matches the incoming state, so the first
		// tab is the one selected at start.
		orderType = (OrderType) getIntent().getSerializableExtra("order_type");

		if (orderType == OrderType.AWAIT_PAY) { // 待付款
			tab1Text.setText(OrderType.AWAIT_PAY.getTypeStr());
			firstOrderType = OrderType.AWAIT_PAY;

			tab2Text.setText(OrderType.PAYED.getTypeStr());
			secondOrderType = OrderType.PAYED;

		} else if (orderType == OrderType.AWAIT_SHIP) { // 待发货
			tab1Text.setText(OrderType.AWAIT_SHIP.getTypeStr());
			firstOrderType = OrderType.AWAIT_SHIP;

			tab2Text.setText(OrderType.SHIPPED.getTypeStr());
			secondOrderType = OrderType.SHIPPED;

		} else if (orderType == OrderType.FINISHED) { // 已完成
			tab1Text.setText(OrderType.FINISHED.getTypeStr());
			firstOrderType = OrderType.FINISHED;

			tab2Text.setText(OrderType.CLOSED.getTypeStr());
			secondOrderType = OrderType.CLOSED;
		}
	}

	@Override
	public void onRefresh(int id) {
		// Repeats the initial query with the current state and keywords, but with false as the
		// last flag.
		orderListModel.loadOrders(session, orderType.getType(),keywords,extraParam, false);
	}

	@Override
	public void onLoadMore(int id) {
		// Asks the model for more orders with the same state and keywords; load-more is enabled
		// only when the previous list response reported more.
		orderListModel.loadMoreOrders(session, orderType.getType(),keywords,extraParam);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Returns the shorter screen side in pixels, for example 1080 on a 1080 by 1920 display.
	 */
	public  int getScreenSize(){
		int sWidth =getWindowManager().getDefaultDisplay().getWidth();
		int sHeight = getWindowManager().getDefaultDisplay().getHeight();
		return Math.min(sWidth, sHeight);
	}

	/**
	 * 根据订单列表判断显示*
	 */
	private void updateEmptyState() {
		// An empty model shows the empty layout and hides the list, otherwise the reverse; called
		// after each successful list response.
		if (orderListModel.orders.size() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			notEmptyLayout.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			notEmptyLayout.setVisibility(View.VISIBLE);
		}
	}


	// 各种订单动作类型菜单
	private void showOrderMenu(View anchorView, ORDERS order) {
		// Delegates to the static menu builder in SearchActivity, with this activity as host.
		SearchActivity.showOrderMenu(this, anchorView, order);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.rl_1:
				// Tapping the tab that is already active does nothing, so it never starts a
				// duplicate load. Otherwise the state switches, the tab styling follows and the
				// list reloads.
				if (orderType != firstOrderType) {
					orderType = firstOrderType;
					updateTabState();
					orderListModel.loadOrders(session, orderType.getType(),keywords,extraParam, true);
				}
				break;

			case R.id.rl_2:
				if (orderType != secondOrderType) {
					orderType = secondOrderType;
					updateTabState();
					orderListModel.loadOrders(session, orderType.getType(),keywords,extraParam, true);
				}
				break;

			case R.id.fragment_order_searchlayout:
				// Starts three 300 ms animations together. The search container slides up by the
				// top view's height, the search background shrinks to 85% of its width, and the
				// inner search row slides left.
				bottomLayout.setVisibility(View.GONE);
				//平移
				TranslateAnimation  translateAnimation=new TranslateAnimation(0, 0, 0,-(searchTopView.getHeight()));
				//缩放
				ScaleAnimation scaleAnimation=new ScaleAnimation(1, 0.85f,1, 1);
				//型移动屏幕宽度的一半
				int screenWidth=getWindowManager().getDefaultDisplay().getWidth();
				int left=(int) resources.getDimension(R.dimen.dim20);
				// The row's horizontal shift is -(screenWidth/2) + 2*dim20 + searchLayoutIn
				// width/2. With a 1080 px screen, dim20 at 20 px and a 400 px row, this is -540 +
				// 40 + 200 = -300 px.
				TranslateAnimation translateAnimation2=new TranslateAnimation(0,-(screenWidth/2)+left*2+searchLayoutIn.getWidth()/2, 0, 0);
				translateAnimation.setDuration(300);
				scaleAnimation.setDuration(300);
				translateAnimation2.setDuration(300);
				// Fill-after holds all three views at their end positions while search is open,
				// until onActivityResult plays the mirrored animations.
				translateAnimation.setFillAfter(true);
				scaleAnimation.setFillAfter(true);
				translateAnimation2.setFillAfter(true);

				translateAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					// Only the vertical slide has a listener. Because all three animations share
					// one duration, its end marks the end of the whole transition, and the search
					// screen opens only then.
					@Override
					public void onAnimationEnd(Animation animation) {
						 /**搜索方法**/
						Intent intent=new Intent(OrderListActivity.this,SearchActivity.class);
						intent.putExtra("type","order");
						intent.putExtra("KEYWORDS",keywords);
						// Request code 101 is matched in onActivityResult, together with result
						// 100, to restore the bar.
						startActivityForResult(intent, 101);
						overridePendingTransition(R.anim.animation_2,R.anim.animation_1);
					}
				});
				searchContainer.startAnimation(translateAnimation);
				searchBg.startAnimation(scaleAnimation);
				searchLayoutIn.startAnimation(translateAnimation2);
				break;
			case R.id.top_view_back:
				finish();
				break;
		}
	}


	private void updateTabState() {

		if (orderType == firstOrderType) {
			// The active tab gets the theme color and a visible underline. The other underline is
			// INVISIBLE rather than GONE, so it keeps its space and the tabs do not shift.
			tab1Text.setTextColor(resources.getColor(R.color.bg_theme_color));
			tab2Text.setTextColor(resources.getColor(R.color.text_login_hint_color));

			line1.setVisibility(View.VISIBLE);
			line2.setVisibility(View.INVISIBLE);

		} else if (orderType == secondOrderType) {
			tab1Text.setTextColor(resources.getColor(R.color.text_login_hint_color));
			tab2Text.setTextColor(resources.getColor(R.color.bg_theme_color));

			line1.setVisibility(View.INVISIBLE);
			line2.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus calls this by its method name for each posted EventMessage. Only ORDERCANCEL
	 * reloads the list; any other message is ignored.
	 */
	public void onEvent(EventMessage eventMessage) {
		if ("ORDERCANCEL".equals(eventMessage.getMessage())) {
			orderListModel.loadOrders(session, orderType.getType(),keywords,extraParam, true);
		}
	}


	@Override
	public void notifyListeners(String invokeUrl, String json, ApiResult apiResult) {

		// Every attached request reports here, so each branch filters by invokeUrl; the list
		// branch acts only when getSucceed() is 1.
		if (invokeUrl.equals("admin/orders/list") && apiResult.getSucceed() == 1) {

			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime();
			// A getMore() of 0 means no further page, so pull-up loading is turned off; any other
			// value turns it on.
			if (orderListModel.paginated.getMore() == 0) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}

			// The adapter is recreated even after a load-more, so the list always redraws from
			// orderListModel.orders.
			initAdapter();

			updateEmptyState();
		}
		// A dialog is shown whatever the outcome: the success text when getSucceed() is 1,
		// otherwise the server's error description. Only success reloads the list.
		if (invokeUrl.equals("admin/order/operate/cancelgrab")) {
			if (apiResult.getSucceed() == 1) orderListModel.loadOrders(session, orderType.getType(), keywords, extraParam, true);
			new MessageDialog(this, apiResult.getSucceed() == 1 ? resources.getString(R.string.sk_orderlist_more_cancel_dispatch_succeed) : apiResult.getErrorDesc()).show();
		}
		if (invokeUrl.equals("admin/orders/detail")) {
			String error13Message = resources.getString(R.string.error_13);
			String error101Message = resources.getString(R.string.error_101);
			if (apiResult.getSucceed() == 1) {
				// SubOrderActivity opens only when the detail has suborders; a successful detail
				// without any does nothing here.
				if (orderDetailModel.getOrderDetail().getSuborders().size() > 0) {

					Intent intent = new Intent(this, SubOrderActivity.class);
					// If JSON building fails, the trace is printed and the screen still opens,
					// only without the "data" extra.
					try {
						intent.putExtra("data", orderDetailModel.getOrderDetail().toJson().toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					intent.putExtra("type", orderType.getType());
					intent.putExtra("id", orderDetailModel.getOrderDetail().getOrder_id());
					startActivity(intent);
					this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

				}

			} else if (apiResult.getSucceed() == 13) {
				// Codes 13 and 101 each show their own centered message; any other failure code
				// shows nothing.
				MessageDialog dialog = new MessageDialog(this, error13Message);
				dialog.setGravity(Gravity.CENTER, 0, 0);
				dialog.show();
			} else if (apiResult.getSucceed() == 101) {
				MessageDialog dialog = new MessageDialog(this, error101Message);
				dialog.setGravity(Gravity.CENTER, 0, 0);
				dialog.show();
			}
		}
	}
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs only when the search screen returns result 100 for request 101. The start offset is
		// the forward shift, and it slides back to 0.
		if(resultCode==100&&requestCode==101){
			int screenWidth=getWindowManager().getDefaultDisplay().getWidth();
			int left=(int) resources.getDimension(R.dimen.dim20);
			TranslateAnimation translateAnimation=new TranslateAnimation(0

					,0
					,-(searchTopView.getHeight())
					,0
			);
			//缩放
			ScaleAnimation scaleAnimation=new ScaleAnimation(0.85f,1, 1, 1);
			//型移动屏幕宽度的一半
			TranslateAnimation translateAnimation2=new TranslateAnimation(-(screenWidth/2)+left*2+searchLayoutIn.getWidth()/2
					,0
					, 0,
					0);
			translateAnimation.setDuration(300);
			scaleAnimation.setDuration(300);
			translateAnimation2.setDuration(300);
			translateAnimation.setFillAfter(true);
			scaleAnimation.setFillAfter(true);
			translateAnimation2.setFillAfter(true);
			searchContainer.startAnimation(translateAnimation);
			searchBg.startAnimation(scaleAnimation);
			searchLayoutIn.startAnimation(translateAnimation2);
			// The bottom bar hidden when search opened comes back as soon as the reverse animation
			// starts, not after it ends.
			bottomLayout.setVisibility(View.VISIBLE);
		} else if (resultCode == RESULT_OK) { // an order menu action changed the order
			// This branch accepts any request code, so a RESULT_OK from any screen launched here
			// also reloads the list.
			orderListModel.loadOrders(session, orderType.getType(), keywords, extraParam, true);
		}
	}
}
