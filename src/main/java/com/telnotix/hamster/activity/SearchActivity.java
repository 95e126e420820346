/*
 * Runs one search screen whose behaviour is chosen by the "type" intent extra: order, return,
 * goods, pgoods and promotion each get their own request object, adapter and empty-state layout,
 * while brands, category and gifts create no request and only affect the hint or the result codes.
 * onCreate builds and attaches the requests, and initViews then wires the list, the input and the
 * keyboard. The XListView callbacks onRefresh and onLoadMore call the matching request with the
 * current keywords. Every response comes back through notifyListeners, which stops the list
 * animations, switches between list and empty layout, and sets load-more from the returned page
 * info.
 */
package com.telnotix.hamster.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.GoodsListRequest;
import com.telnotix.component.request.OrderDetailRequest;
import com.telnotix.component.request.OrdersApi;
import com.telnotix.component.request.PromotionApi;
import com.telnotix.component.request.ReturnOrderTask;
import com.telnotix.component.request.ShippingApi;
import com.telnotix.component.view.ActionDialog;
import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.component.view.XListView;
import com.telnotix.consts.OrderType;
import com.telnotix.hamster.adapter.GoodsListAdapter;
import com.telnotix.hamster.adapter.NewOrdersListAdapter;
import com.telnotix.hamster.adapter.PromotionAdapter;
import com.telnotix.hamster.adapter.ReturnListAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.ORDERS;
import com.telnotix.hamster.model.PageInfo;
import com.telnotix.hamster.model.ReturnOrder;
import com.telnotix.hamster.order.detail.OrderDetailActivity;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.Timer;

public class SearchActivity extends BaseActivity implements View.OnClickListener, ApiResponseListener, XListView.XListViewListener {

	/**
	 * Request codes checked in onActivityResult: the 10x codes reload the order search and the 20x
	 * codes reload the return search, in each case only on RESULT_OK.
	 */
	private static final int REQUEST_ORDER_DETAIL = 101;

	private static final int REQUEST_ORDER_OPERATE = 102;

	private static final int REQUEST_ORDER_GRAB = 103;

	private static final int REQUEST_ORDER_SUB = 104;

	private static final int REQUEST_ORDER_EXTRA = 105;

	private static final int REQUEST_RETURN_DETAIL = 201;

	private static final int REQUEST_RETURN_AGREE = 202;

	private static final int REQUEST_RETURN_RECEIVE = 203;

	/**
	 * Hidden by notifyListeners as soon as any list response arrives.
	 */
	private LinearLayout backLayout;

	private TextView cancelView;

	EditText searchInput;

	Timer timer;

	private XListView listView;

	/**
	 * Page info from the most recent non-empty list response; its getMore() decides whether
	 * pull-to-load is enabled.
	 */
	private PageInfo pageInfo;

	private GoodsListAdapter goodsAdapter;

	NewOrdersListAdapter ordersAdapter;

	ReturnListAdapter returnAdapter;

	private PromotionAdapter promotionAdapter;

	PromotionApi promotionRequest;

	GoodsListRequest goodsRequest;

	private OrderDetailRequest orderDetailRequest;

	OrdersApi ordersRequest;

	ReturnOrderTask returnOrderRequest;

	private FrameLayout goodsEmptyLayout;

	private FrameLayout orderEmptyLayout;

	private FrameLayout promotionEmptyLayout;

	/**
	 * Made visible by notifyListeners when the first list response arrives.
	 */
	private View whiteBackground;

	/**
	 * Search term sent with every load, load-more and reload call; it starts from the KEYWORDS
	 * intent extra.
	 */
	String keywords;

	String goodsId;

	/**
	 * Value of the "type" extra; every lifecycle and callback method branches on it, and an
	 * unmatched or null value makes those branches do nothing.
	 */
	String searchType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_new);

		// A missing KEYWORDS extra leaves keywords null, and the input is then left blank.
		keywords = this.getIntent().getStringExtra("KEYWORDS");

		searchType = this.getIntent().getStringExtra("type");

		// Only the requests for the chosen type are created, and the others stay null, which is
		// why later code checks searchType before touching any request. Each request is attached
		// to this activity, so its responses arrive in notifyListeners. The "order" type attaches
		// three requests: the list, the grab/dispatch operations and the order detail.
		if ("order".equals(searchType)) {
			ordersRequest = new OrdersApi(this);
			ordersRequest.attach(this);

			orderGrabRequest = new ShippingApi(this);
			orderGrabRequest.attach(this);

			orderDetailRequest = new OrderDetailRequest(this);
			orderDetailRequest.attach(this);
		} else if ("return".equals(searchType)) {
			returnOrderRequest = new ReturnOrderTask(this);
			returnOrderRequest.attach(this);

		}else if("goods".equals(searchType)){
			goodsRequest = new GoodsListRequest(this);
			goodsRequest.attach(this);
		} else if ("pgoods".equals(searchType)){
			// Only pgoods reads goods_id; for every other type the field stays null.
			goodsId = this.getIntent().getStringExtra("goods_id");
			goodsRequest = new GoodsListRequest(this);
			goodsRequest.attach(this);
		} else if ("promotion".equals(searchType)){
			promotionRequest = new PromotionApi(this);
			promotionRequest.attach(this);
		}

		initViews();
	}

	public void initViews() {
		searchInput = (EditText) findViewById(R.id.et_search_input);
		listView = (XListView) findViewById(R.id.search_listview);
		whiteBackground = findViewById(R.id.bg_w_color);
		goodsEmptyLayout = (FrameLayout) findViewById(R.id.fl_goods_null);
		promotionEmptyLayout = (FrameLayout) findViewById(R.id.fl_promotion_null);
		orderEmptyLayout = (FrameLayout) findViewById(R.id.fl_order_null);

		// goods, pgoods and promotion set no hint here and keep whatever hint the layout defines.
		if ("order".equals(searchType)) {
			searchInput.setHint(resources.getString(R.string.search_input_orders));
		} else if ("return".equals(searchType)) {
			searchInput.setHint(resources.getString(R.string.search_input_orders));
		} else if("brands".equals(searchType)){
			searchInput.setHint(resources.getString(R.string.search_input_brands));
		} else if ("category".equals(searchType)) {
			searchInput.setHint(resources.getString(R.string.search_input_category));
		}


		// Each adapter is built from the list field of its request, the same field notifyListeners
		// checks for size before calling notifyDataSetChanged. For brands, category and gifts no
		// adapter is set at all.
		if ("order".equals(searchType)) {
			ordersAdapter = new NewOrdersListAdapter(SearchActivity.this,ordersRequest.orders, OrderType.AWAIT_PAY);
			listView.setAdapter(ordersAdapter);
			ordersAdapter.setOnItemClickListener(new SearchOrderItemClickListener(this));
		} else if ("return".equals(searchType)) {
			returnAdapter = new ReturnListAdapter(this, returnOrderRequest.returnList);
			listView.setAdapter(returnAdapter);
			returnAdapter.setListener(new SearchReturnItemClickListener(this));
		} else if ("goods".equals(searchType) || "pgoods".equals(searchType))  {
			goodsAdapter = new GoodsListAdapter(this, goodsRequest.goodsList);
			listView.setAdapter(goodsAdapter);
		}else if ("promotion".equals(searchType))  {
			promotionAdapter = new PromotionAdapter(this, promotionRequest.goodsList, -1);
			listView.setAdapter(promotionAdapter);
		}

		backLayout = (LinearLayout) findViewById(R.id.ll_search_back);
		backLayout.setOnClickListener(this);

		cancelView = (TextView) findViewById(R.id.tv_search_cancel);
		cancelView.setOnClickListener(this);

		// The keywords are shown in the box only when non-empty, so a null or "" extra leaves the
		// hint visible.
		if (!TextUtils.isEmpty(keywords)){
			searchInput.setText(keywords);
		}

		searchInput.setOnClickListener(this);

		// Load-more stays off until a response reports further pages; notifyListeners turns it on
		// when getMore() is non-zero.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this, 0);
		listView.setRefreshTime();
		// Plain row taps go to SearchItemClickListener, in addition to the adapter-level listeners
		// set above for orders and returns.
		listView.setOnItemClickListener(new SearchItemClickListener(this));
		// Focus must be on the input before showSoftInput, because the keyboard attaches to the
		// focused view.
		searchInput.setFocusable(true);
		searchInput.setFocusableInTouchMode(true);
		searchInput.requestFocus();

		//弹出软键盘
		InputMethodManager inputManager = (InputMethodManager)searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is shown at once and then again after 300 ms through ShowKeyboardTask,
		// which holds this activity.
		inputManager.showSoftInput(searchInput, 0);
		(timer = new Timer()).schedule(new ShowKeyboardTask(this), 300);
		// Search is triggered from the keyboard's editor action through
		// SearchEditorActionListener, not by a button in this class.
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

	}

	/**
	 * 申请退款菜单
	 */
	void showReturnMenu(View targetView, ReturnOrder returnOrder){

		// The dialog is built from the return type, mapped through OrderType, and the return
		// status. Each of its action views then gets a listener that holds this activity, the
		// return and the dialog, so that any action can close the dialog and act on that return.
		ActionDialog actionDialog = new ActionDialog(this, OrderType.getOrderTypeByType(returnOrder.getReturnType()),returnOrder.getReturnStatus());
		actionDialog.show(targetView);
		actionDialog.cancelView.setOnClickListener(new SearchReturnReceiveListener(this, returnOrder, actionDialog));
		actionDialog.agreeView.setOnClickListener(new ReturnAgreeListener(this, returnOrder, actionDialog));
		actionDialog.actionListView.setOnClickListener(new SearchReturnActionListListener(this, returnOrder, actionDialog));
		actionDialog.payBackView.setOnClickListener(new SearchPayBackListener(this, returnOrder, actionDialog));
		actionDialog.confirmCompleteView.setOnClickListener(new SearchReturnConfirmCompleteListener(this, returnOrder, actionDialog));
		actionDialog.confirmCompleteAltView.setOnClickListener(new SearchReturnConfirmCompleteAltListener(this, returnOrder, actionDialog));
	}

	/**
	 * @param targetView
	 * @param orders
	 * 				选项菜单
	 */
	static void showOrderMenu(BaseActivity activity, View targetView, ORDERS orders) {
		// Static, and given the hosting BaseActivity explicitly, so that the popup and its
		// listeners depend only on the activity passed in. The popup is built from the order's
		// status code and its is_grab flag, and all eight action views are wired to listeners
		// holding the activity, the order and the popup.
		BottomActionPopup bottomActionPopup = new BottomActionPopup(activity, OrderType.getOrderTypeByType(orders.getOrder_status_code()),orders.getIs_grab());
		bottomActionPopup.show(targetView);
		bottomActionPopup.sendGoodsView.setOnClickListener(new SendGoodsListener(activity,orders,bottomActionPopup));
		bottomActionPopup.changePriceView.setOnClickListener(new ChangePriceListener(activity,orders,bottomActionPopup));
		bottomActionPopup.surePayView.setOnClickListener(new SurePayListener(activity,orders,bottomActionPopup));
		bottomActionPopup.actionListView.setOnClickListener(new OrderActionListListener(activity,orders,bottomActionPopup));
		bottomActionPopup.closeOrderView.setOnClickListener(new CloseOrderListener(activity,orders,bottomActionPopup));
		bottomActionPopup.expressInfoView.setOnClickListener(new ExpressInfoListener(activity,orders,bottomActionPopup));
		bottomActionPopup.dispatchView.setOnClickListener(new DispatchOrdersListener(activity,orders,bottomActionPopup));
		bottomActionPopup.cancelDispatchView.setOnClickListener(new SearchCancelDispatchListener(activity, orders, bottomActionPopup));
	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish() so that animation_4 replaces the default exit transition for
		// this activity.
		overridePendingTransition(R.anim.animation_4, 0);
	}

	@Override
	public void onClick(View view) {
		// The result intent stays empty unless the cancel branch adds a KEYWORDS extra.
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.tv_search_cancel:
			// For example, cancelling a brands search returns code 100 with KEYWORDS set to "",
			// whereas an order search returns 100 with an intent that has no extras.
			if ("gifts".equals(searchType) || "brands".equals(searchType) || "category".equals(searchType)) {
				intent.putExtra("KEYWORDS", "");
			}
			this.setResult(100, intent);
			hideKeyboard();
			finish();
			break;

		case R.id.ll_search_back:
			// The back arrow returns 99 for gifts, brands and category but 100 for everything
			// else, and unlike cancel it never adds KEYWORDS.
			if ("gifts".equals(searchType) || "brands".equals(searchType) || "category".equals(searchType)) {
				setResult(99, intent);
			} else {
				setResult(100, intent);
			}
			hideKeyboard();
			finish();
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Focus is cleared first, and the keyboard is then hidden using the input's window token.
	 * Every exit path calls this before finish().
	 */
	public void hideKeyboard() {
		searchInput.clearFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// BACK uses the same result codes as the back arrow; other keys, such as volume, get the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Unlike the back arrow, this passes no intent, so the caller receives null data with
			// the 99 or 100 code.
			if ("gifts".equals(searchType) || "brands".equals(searchType) || "category".equals(searchType)) {
				setResult(99);
			} else {
				setResult(100);
			}
			hideKeyboard();
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// All five order codes trigger the same full order reload with the current keywords, and
		// all three return codes trigger the same return reload.
		switch (requestCode) {
			case REQUEST_ORDER_DETAIL:
				// Any result other than RESULT_OK leaves the list as it is.
				if (resultCode == RESULT_OK) {
					ordersRequest.loadOrders(session,"",keywords,listParams,true);
				}
				break;
			case REQUEST_ORDER_OPERATE:
				if (resultCode == RESULT_OK) {
					ordersRequest.loadOrders(session,"",keywords,listParams,true);
				}
				break;
			case REQUEST_ORDER_GRAB:
				if (resultCode == RESULT_OK) {
					ordersRequest.loadOrders(session,"",keywords,listParams,true);
				}
				break;
			case REQUEST_ORDER_SUB:
				if (resultCode == RESULT_OK) {
					ordersRequest.loadOrders(session,"",keywords,listParams,true);
				}
				break;
			case REQUEST_ORDER_EXTRA:
				if (resultCode == RESULT_OK) {
					ordersRequest.loadOrders(session,"",keywords,listParams,true);
				}
				break;
			// Return reloads pass an empty first argument and the current keywords, in the same
			// way as onRefresh, but with true as the last argument instead of false.
			case REQUEST_RETURN_DETAIL:
				if (resultCode == RESULT_OK) {
					returnOrderRequest.loadReturns("",keywords,true);
				}
				break;
			case REQUEST_RETURN_AGREE:
				if (resultCode == RESULT_OK) {
					returnOrderRequest.loadReturns("",keywords,true);
				}
				break;
			case REQUEST_RETURN_RECEIVE:
				if (resultCode == RESULT_OK) {
					returnOrderRequest.loadReturns("",keywords,true);
				}
				break;
			default:
				break;
		}

	}

	@Override
	public void onRefresh(int id) {
		// Post-action reloads elsewhere pass true as the last argument, while pull-to-refresh
		// passes false. Types with no branch here request nothing.
		if ("order".equals(searchType)) {
			ordersRequest.loadOrders(session,"",keywords,listParams,false);
		} else if ("return".equals(searchType)) {
			returnOrderRequest.loadReturns("",keywords,false);
		} else if ("goods".equals(searchType) || "pgoods".equals(searchType)) {
			// goods and pgoods issue the same call, so the goods_id read in onCreate does not
			// affect this request.
			goodsRequest.loadGoods(session, "true", "true", "sort_order", keywords, 0, listParams, true, false);
		} else if ("promotion".equals(searchType)){
			promotionRequest.loadPromotions("", keywords, listParams, false);
		}
	}

	@Override
	public void onLoadMore(int id) {
		// Fetches the next page for the current keywords; only reachable once notifyListeners has
		// enabled pull-to-load.
		if ("order".equals(searchType)) {
			// Each load-more mirrors its onRefresh call without the trailing flag, and the goods
			// call passes false as its last argument.
			ordersRequest.loadMoreOrders(session,"",keywords,listParams);
		} else if("return".equals(searchType)) {
			returnOrderRequest.loadMoreReturns("", keywords);
		} else if ("goods".equals(searchType) || "pgoods".equals(searchType)) {
			goodsRequest.loadMoreGoods(session, "true", "true", "sort_order", keywords, 0, listParams, false);
		} else if ("promotion".equals(searchType)) {
			promotionRequest.loadMorePromotions("", keywords, listParams);
		}
	}

	@Override
	public void notifyListeners(String APIName, String json, ApiResult apiResult) {
		// The four list endpoints share one pattern: reveal the white background, hide the back
		// layout, stop both pull animations and stamp the refresh time, so that a failed response
		// also ends the spinner.
		if (APIName.equals("admin/goods/list")) {
			whiteBackground.setVisibility(View.VISIBLE);
			backLayout.setVisibility(View.GONE);

			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime();
			// Any succeed value other than 1 leaves the list, the empty layout and the adapter as
			// they were.
			if (apiResult.getSucceed() == 1) {
				if (goodsRequest.goodsList.size() > 0) {
					listView.setVisibility(View.VISIBLE);
					goodsEmptyLayout.setVisibility(View.GONE);
					pageInfo = goodsRequest.paginated;
					// For example, a response with 20 goods and getMore() of 1 shows the list and
					// enables pull-to-load, while getMore() of 0 disables it so the footer stops
					// offering more.
					if (pageInfo.getMore() == 0) {
						listView.setPullLoadEnable(false);
					} else {
						listView.setPullLoadEnable(true);
					}
				} else {
					// When the list is empty, the pull-to-load setting is not touched and keeps
					// its previous value.
					listView.setVisibility(View.GONE);
					goodsEmptyLayout.setVisibility(View.VISIBLE);
				}
				goodsAdapter.notifyDataSetChanged();
			}
		} else if (APIName.equals("admin/promotion/list")) {
			whiteBackground.setVisibility(View.VISIBLE);
			backLayout.setVisibility(View.GONE);

			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime();
			if (apiResult.getSucceed() == 1) {
				if (promotionRequest.goodsList.size() > 0) {
					listView.setVisibility(View.VISIBLE);
					promotionEmptyLayout.setVisibility(View.GONE);
					pageInfo = promotionRequest.paginated;
					if (pageInfo.getMore() == 0) {
						listView.setPullLoadEnable(false);
					} else {
						listView.setPullLoadEnable(true);
					}
				} else {
					listView.setVisibility(View.GONE);
					promotionEmptyLayout.setVisibility(View.VISIBLE);
				}
				promotionAdapter.notifyDataSetChanged();
			}
		} else if (APIName.equals("admin/order/return/list")) {
			whiteBackground.setVisibility(View.VISIBLE);
			backLayout.setVisibility(View.GONE);

			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime();
			if (apiResult.getSucceed() == 1) {
				if (returnOrderRequest.returnList.size() > 0) {
					listView.setVisibility(View.VISIBLE);
					orderEmptyLayout.setVisibility(View.GONE);
					pageInfo = returnOrderRequest.pagination;
					if (pageInfo.getMore() == 0) {
						listView.setPullLoadEnable(false);
					} else {
						listView.setPullLoadEnable(true);
					}
				} else {
					listView.setVisibility(View.GONE);
					orderEmptyLayout.setVisibility(View.VISIBLE);
				}
			}

			// Here, and for orders below, notifyDataSetChanged runs whatever succeed is, whereas
			// goods and promotion notify only on success.
			returnAdapter.notifyDataSetChanged();
		} else if (APIName.equals("admin/orders/list")) {
			whiteBackground.setVisibility(View.VISIBLE);
			backLayout.setVisibility(View.GONE);

			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime();
			if (apiResult.getSucceed() == 1) {
				if (ordersRequest.orders.size() > 0) {
					listView.setVisibility(View.VISIBLE);
					orderEmptyLayout.setVisibility(View.GONE);
					pageInfo = ordersRequest.paginated;
					if (pageInfo.getMore() == 0) {
						listView.setPullLoadEnable(false);
					} else {
						listView.setPullLoadEnable(true);
					}
				} else {
					listView.setVisibility(View.GONE);
					orderEmptyLayout.setVisibility(View.VISIBLE);
				}
			}
			ordersAdapter.notifyDataSetChanged();
		} else if (APIName.equals("admin/orders/detail")) {
			// Both error messages are resolved up front, and only succeed codes 13 and 101 get a
			// dialog. Any other failure code shows nothing.
			String code_err_13 = resources.getString(R.string.error_13);
			String code_err_101 = resources.getString(R.string.error_101);
			if (apiResult.getSucceed() == 1) {
				// An order with one or more suborders opens SubOrderActivity with the whole detail
				// object as "data". One with no suborders opens OrderDetailActivity with just its
				// order_id. Both also pass the search type as "type".
				if (orderDetailRequest.getOrderDetail().getSuborders().size() > 0) {
					Intent intent = new Intent(SearchActivity.this,
							SubOrderActivity.class);
					intent.putExtra("data", orderDetailRequest.getOrderDetail());
					intent.putExtra("type", searchType);
					intent.putExtra("id", orderDetailRequest.getOrderDetail().getOrder_id());
					startActivity(intent);
				} else {
					Intent intent = new Intent(SearchActivity.this,
							OrderDetailActivity.class);
					intent.putExtra("order_id", orderDetailRequest.getOrderDetail().getOrder_id());
					intent.putExtra("type", searchType);
					startActivity(intent);
				}
			} else if (apiResult.getSucceed() == 13) {
				MessageDialog messageDialog = new MessageDialog(SearchActivity.this,code_err_13);
				messageDialog.setGravity(Gravity.CENTER, 0, 0);
				messageDialog.show();
			} else if (apiResult.getSucceed() == 101) {
				MessageDialog messageDialog = new MessageDialog(SearchActivity.this,code_err_101);
				messageDialog.setGravity(Gravity.CENTER, 0, 0);
				messageDialog.show();
			}
		} else if (APIName.equals("admin/order/operate/cancelgrab")) {
			// On success the order search is reloaded before the confirmation dialog is shown. On
			// failure the server's error description is shown and the list is left unchanged.
			if (apiResult.getSucceed() == 1) {
				ordersRequest.loadOrders(session,"",keywords,listParams,true);
				new MessageDialog(SearchActivity.this,resources.getString(R.string.sk_orderlist_more_cancel_dispatch_succeed)).show();
			} else {
				new MessageDialog(SearchActivity.this, apiResult.getErrorDesc()).show();
			}
		} else if (APIName.equals("admin/order/return/operate/agree")) {
			// Agree and receive both reload the return search on success, and show the server's
			// error text otherwise.
			if (apiResult.getSucceed() == 1) {
				returnOrderRequest.loadReturns("",keywords,true);
				new MessageDialog(SearchActivity.this,resources.getString(R.string.sk_returnlist_agree_succeed)).show();
			} else {
				new MessageDialog(SearchActivity.this, apiResult.getErrorDesc()).show();
			}
		} else if (APIName.equals("admin/order/return/operate/receive")) {
			if (apiResult.getSucceed() == 1) {
				returnOrderRequest.loadReturns("",keywords,true);
				new MessageDialog(SearchActivity.this,resources.getString(R.string.sk_returnlist_received_succeed)).show();
			} else {
				new MessageDialog(SearchActivity.this, apiResult.getErrorDesc()).show();
			}
		}
	}


}
