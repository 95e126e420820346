/*
 * Shows either the shop's orders or its returns in one pull-to-refresh XListView, and swaps the
 * list's adapter when a tab is tapped. onCreateView makes three request objects, attaches this
 * fragment as the listener for their results, and wraps their lists (orders, returnList) in
 * adapters, so a finished request only needs notifyDataSetChanged here. isReturn decides which
 * request load and onLoadMore call. notifyListeners then stops the list's spinners, decides
 * whether more pages can load and toggles the empty text. The row menus are built by showOrderMenu
 * and showMoreMenu, and their listeners call back into the requests held in these fields.
 */
package com.telnotix.hamster.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.OrdersApi;
import com.telnotix.component.request.ReturnOrderTask;
import com.telnotix.component.request.ShippingApi;
import com.telnotix.component.view.ActionDialog;
import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.component.view.XListView;
import com.telnotix.consts.OrderType;
import com.telnotix.hamster.adapter.NewOrdersListAdapter;
import com.telnotix.hamster.adapter.ReturnListAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.ORDERS;
import com.telnotix.hamster.model.PageInfo;
import com.telnotix.hamster.model.ReturnOrder;
import com.telnotix.hamster.model.UserSession;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * The shop's orders and returns in two tabs, paged, with the "more" menus of each row. Hosts
 * forward the results of the screens started on them (1001, 111, 113) to onActivityResult.
 */
public class OrdersFragment extends Fragment implements ApiResponseListener, XListView.XListViewListener, View.OnClickListener {
	Activity activity;
	Activity parentActivity;
	Resources resources;
	OrdersApi ordersRequest;
	ShippingApi shippingApi;
	ReturnOrderTask returnModel;
	NewOrdersListAdapter ordersAdapter;
	ReturnListAdapter returnListAdapter;
	OrderType orderType;
	/**
	 * This is the tab currently shown. Only showTab sets it, and load and onLoadMore read it to
	 * choose a request.
	 */
	boolean isReturn;
	private XListView listView;
	private TextView emptyView;
	private TextView ordersTab;
	private TextView returnsTab;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.order_fragment_orders, container, false);
		// Both fields point to the same activity, but only parentActivity is checked for being a
		// MyOrdersActivity.
		activity = parentActivity = getActivity();
		resources = activity.getResources();
		ordersRequest = new OrdersApi(activity);
		// attach registers this fragment for the request's results, which arrive later in
		// notifyListeners.
		ordersRequest.attach(this);
		shippingApi = new ShippingApi(activity);
		shippingApi.attach(this);
		returnModel = new ReturnOrderTask(activity);
		returnModel.attach(this);
		// The adapter receives ordersRequest.orders itself, and notifyListeners later reads that
		// same field for the empty check.
		ordersAdapter = new NewOrdersListAdapter(activity, ordersRequest.orders, orderType);
		ordersAdapter.setOnItemClickListener(new OrdersFragmentItemListener(this));
		returnListAdapter = new ReturnListAdapter(activity, returnModel.returnList);
		returnListAdapter.setListener(new ReturnItemClickListener(this));
		listView = (XListView) view.findViewById(R.id.order_fragment_list);
		// Load-more stays off until a successful reply reports another page.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		// The id is ignored by onRefresh and onLoadMore in this class.
		listView.setXListViewListener(this, 0);
		emptyView = (TextView) view.findViewById(R.id.order_fragment_empty);
		ordersTab = (TextView) view.findViewById(R.id.order_tab_orders);
		returnsTab = (TextView) view.findViewById(R.id.order_tab_returns);
		ordersTab.setOnClickListener(this);
		returnsTab.setOnClickListener(this);
		// Opens on the orders tab and starts the first load with the loading indicator showing.
		showTab(false);
		return view;
	}

	@Override
	public void onClick(View v) {
		// Any click that is not on the returns tab, which here means the orders tab, selects
		// orders.
		showTab(v.getId() == R.id.order_tab_returns);
	}

	private void showTab(boolean returns) {
		isReturn = returns;
		// MyOrdersActivity's search bar searches what the current tab lists.
		if (parentActivity instanceof MyOrdersActivity) ((MyOrdersActivity) parentActivity).isReturn = returns;
		ordersTab.setTextColor(resources.getColor(returns ? R.color.order_text_light : R.color.order_bar));
		returnsTab.setTextColor(resources.getColor(returns ? R.color.order_bar : R.color.order_text_light));
		// The adapter is swapped before load runs, so the list shows that tab's previously loaded
		// rows until its new request answers.
		listView.setAdapter(returns ? returnListAdapter : ordersAdapter);
		load(true);
	}

	void load(boolean showLoading) {
		// showLoading is true for tab switches and for results coming back from other screens, and
		// false for pull-to-refresh.
		if (isReturn) returnModel.loadReturns("", "", showLoading);
		else ordersRequest.loadOrders(UserSession.getInstance(), "", "", "", showLoading);
	}

	@Override
	public void onRefresh(int id) {
		load(false);
	}

	@Override
	public void onLoadMore(int id) {
		// Asks the request of the current tab for its next page.
		if (isReturn) returnModel.loadMoreReturns("", "");
		else ordersRequest.loadMoreOrders(UserSession.getInstance(), "", "", "");
	}

	void showOrderMenu(View anchor, ORDERS order) {
		// The popup is built from the order's status code and its grab flag. Each entry's listener
		// receives this fragment, the order and the popup.
		BottomActionPopup popup = new BottomActionPopup(activity, OrderType.getOrderTypeByType(order.getOrder_status_code()), order.getIs_grab());
		popup.show(anchor);
		popup.sendGoodsView.setOnClickListener(new SendGoodsClickListener(this, order, popup));
		popup.changePriceView.setOnClickListener(new ChangePriceMenuListener(this, order, popup));
		popup.surePayView.setOnClickListener(new SurePayMenuListener(this, order, popup));
		popup.actionListView.setOnClickListener(new ActionListMenuListener(this, order, popup));
		popup.closeOrderView.setOnClickListener(new CloseOrderMenuListener(this, order, popup));
		popup.expressInfoView.setOnClickListener(new ExpressInfoMenuListener(this, order, popup));
		popup.dispatchView.setOnClickListener(new DispatchOrderClickListener(this, order, popup));
		popup.cancelDispatchView.setOnClickListener(new CancelDispatchClickListener(this, order, popup));
	}

	void showMoreMenu(View anchor, ReturnOrder returnItem) {
		// The dialog is built from the return's type and status. All six entry listeners receive
		// this fragment, the return and the dialog.
		ActionDialog dialog = new ActionDialog(activity, OrderType.getOrderTypeByType(returnItem.getReturnType()), returnItem.getReturnStatus());
		dialog.show(anchor);
		// cancelView is wired to ReturnReceiveListener, so tapping it sends a receive request for
		// the return.
		dialog.cancelView.setOnClickListener(new ReturnReceiveListener(this, returnItem, dialog));
		dialog.agreeView.setOnClickListener(new ConfirmReturnListener(this, returnItem, dialog));
		dialog.actionListView.setOnClickListener(new ReturnActionListListener(this, returnItem, dialog));
		dialog.payBackView.setOnClickListener(new PayBackListener(this, returnItem, dialog));
		dialog.confirmCompleteView.setOnClickListener(new ReturnConfirmCompleteListener(this, returnItem, dialog));
		dialog.confirmCompleteAltView.setOnClickListener(new ReturnConfirmCompleteAltListener(this, returnItem, dialog));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK reloads the current tab, whatever the request code was. All other result
		// codes are ignored.
		if (resultCode == Activity.RESULT_OK) load(true);
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		// Both list urls end the refresh and load-more states even when the request fails, so the
		// list's spinners stop either way.
		if ("admin/orders/list".equals(url) || "admin/order/return/list".equals(url)) {
			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime();
			if (result.getSucceed() == 1) {
				boolean returns = "admin/order/return/list".equals(url);
				// The paging info comes from the request that just answered, not from isReturn. A
				// late reply for the other tab therefore refreshes its own adapter.
				PageInfo page = returns ? returnModel.pagination : ordersRequest.paginated;
				// A null page or a getMore of 0 turns load-more off. For example, getMore 1 keeps
				// it on.
				listView.setPullLoadEnable(page != null && page.getMore() != 0);
				if (returns) returnListAdapter.notifyDataSetChanged();
				else ordersAdapter.notifyDataSetChanged();
				// The empty text appears only when the answering request's list has no rows.
				emptyView.setVisibility((returns ? returnModel.returnList : ordersRequest.orders).isEmpty() ? View.VISIBLE : View.GONE);
			}
		} else if ("admin/order/operate/cancelgrab".equals(url) || "admin/order/return/operate/agree".equals(url)
				|| "admin/order/return/operate/receive".equals(url)) {
			// On success the current tab reloads with the indicator and the action is confirmed.
			// On failure the server's error text is shown and nothing is reloaded.
			if (result.getSucceed() == 1) {
				load(true);
				// The message is picked by how the url ends: cancelgrab, then agree, and otherwise
				// receive. For example, admin/order/return/operate/receive falls through to the
				// received message.
				int done = url.endsWith("cancelgrab") ? R.string.sk_orderlist_more_cancel_dispatch_succeed
						: url.endsWith("agree") ? R.string.sk_returnlist_agree_succeed : R.string.sk_returnlist_received_succeed;
				new MessageDialog(activity, resources.getString(done)).show();
			} else {
				new MessageDialog(activity, result.getErrorDesc()).show();
			}
		}
	}
}
