/*
 * Loads sales, order and visitor statistics for a date range, plus a paged list of sales details.
 * Each summary load shows the loading dialog, sends the device, session and dates, and attaches a
 * cancel listener for its url. onResponse replaces the matching summary object only on success.
 * The detail loads share the reset flag with onResponse, which either replaces or extends
 * salesDetails. Listeners are notified after every parsed reply.
 */
package com.telnotix.component.request;

import android.content.Context;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.Pagination;
import com.telnotix.hamster.model.SalesStats;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.telnotix.hamster.model.VisitorStats;
import com.telnotix.hamster.model.SalesStatistic;
import com.telnotix.hamster.model.OrderStats;
import com.telnotix.hamster.model.PageInfo;

/**
 * 
 * 销售统计等相关请求
 * 
 */
public class SalesStatsTask extends BaseRequest {	

	/**
	 * Rows per detail page; also the divisor that turns the held row count into the next page
	 * number.
	 */
	public static final int PAGE_SIZE = 20;
	/**
	 * These start as empty objects so readers have a value before the first successful reply; a
	 * failed reply keeps whatever was there before.
	 */
	public SalesStats salesStats = new SalesStats();
	public OrderStats orderStats = new OrderStats();
	public VisitorStats visitorStats = new VisitorStats();
	public ArrayList<SalesStatistic> salesDetails = new ArrayList<>();
	public PageInfo pagination;
	private ApiResult status;
	private boolean reset;
	public SalesStatsTask(Context context) {
		super(context);
		requestSender.addResponseListener(this);
	}

	/**
	 * 销售统计
	 */
	public void loadSales(UserSession session, String startDate, String endDate, String keyword) {
		loadingDialog.show();

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("device", device.toJson());
			// session.toJson() is called directly, so a null session throws after the dialog is
			// shown and before anything is sent.
			jsonObject.put("session", session.toJson());
			jsonObject.put("start_date", startDate);
			jsonObject.put("end_date", endDate);
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/stats/sales", jsonObject.toString());
		loadingDialog.setOnCancelListener(new SalesCancelListener(this));
	}

	public void loadOrderStats(UserSession session, String startDate, String endDate, String keyword) {
		loadingDialog.show();

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("device", device.toJson());
			jsonObject.put("session", session.toJson());
			jsonObject.put("start_date", startDate);
			jsonObject.put("end_date", endDate);
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/stats/orders", jsonObject.toString());
		loadingDialog.setOnCancelListener(new OrdersCancelListener(this));
	}

	public void loadVisitorStats(UserSession session, String startDate, String endDate, String keyword) {
		loadingDialog.show();

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("device", device.toJson());
			jsonObject.put("session", session.toJson());
			jsonObject.put("start_date", startDate);
			jsonObject.put("end_date", endDate);
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/stats/visitor", jsonObject.toString());
		loadingDialog.setOnCancelListener(new VisitorCancelListener(this));

	}

	/**
	 * showLoading only decides whether the dialog is shown; the cancel listener is attached
	 * either way.
	 */
	public void loadSalesDetails(UserSession session, String startDate, String endDate, String keyword, boolean showLoading) {

		if (showLoading) {
			this.loadingDialog.show();
		}
		// Set before sending so that the reply to this request replaces the list instead of
		// extending it.
		reset=true;
		Pagination pagination = new Pagination();
		pagination.setPage(1);
		pagination.setCount(PAGE_SIZE);

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("session", session.toJson());
			jsonObject.put("pagination", pagination.toJson());
			jsonObject.put("device", device.toJson());
			jsonObject.put("start_date", startDate);
			jsonObject.put("end_date", endDate);
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/stats/sales_details", jsonObject.toString());
		this.loadingDialog.setOnCancelListener(new SalesDetailsCancelListener(this));
	}

	public void loadMoreSalesDetails(UserSession session, String startDate, String endDate, String keyword) {
		Pagination pagination = new Pagination();
		// Rounds the held count up: 40 rows give ceil(2.0)+1 = 3, and 25 rows give ceil(1.25)+1 =
		// 3.
		int page = (int) Math.ceil(salesDetails.size() * 1.0 / PAGE_SIZE) + 1;
		pagination.setPage(page);
		pagination.setCount(PAGE_SIZE);

		// No dialog and no cancel listener are used here, so a load-more runs without the loading
		// dialog.
		reset=false;
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("session", session.toJson());
			jsonObject.put("pagination", pagination.toJson());
			jsonObject.put("device", device.toJson());
			jsonObject.put("start_date", startDate);
			jsonObject.put("end_date", endDate);
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/stats/sales_details", jsonObject.toString());
	}


	/**
	 * 网络返回
	 */
	@Override
	public void onResponse(String url, String result) {
		super.onResponse(url, result);
		try {
			JSONObject json = new JSONObject(result);
			LogUtil.warn("===" + url + "\u8fd4\u56de===" + json.toString());

			status = ApiResult.fromJson(json.optJSONObject("status"));
			// Each of the three summary branches replaces its object only when succeed equals 1.
			if (url == "admin/stats/sales") {
				if (status.getSucceed() == 1) {
					salesStats = SalesStats.fromJson(json
							.optJSONObject("data"));
				}
			} else if (url == "admin/stats/orders") {
				if (status.getSucceed() == 1) {
					orderStats = OrderStats.fromJson(json
							.optJSONObject("data"));
				}
			} else if (url == "admin/stats/visitor") {
				if (status.getSucceed() == 1) {
					visitorStats = VisitorStats.fromJson(json
							.optJSONObject("data"));
				}
			} else if (url == "admin/stats/sales_details") {
				// Paging info is taken even from a failed reply, while the list is cleared and
				// filled only on success.
				pagination = PageInfo.fromJson(json.optJSONObject("paginated"));
				if (status.getSucceed() == 1) {
					JSONArray data = json.optJSONArray("data");
					if(reset) {
						salesDetails.clear();
					}
					if (data != null && data.length() > 0) {
						for (int i = 0; i < data.length(); i++) {
							// getJSONObject throws on a non-object element, which jumps to the
							// catch branch after any earlier rows, and any reset clear, have
							// already been applied.
							SalesStatistic statistic = SalesStatistic.fromJson(data
									.getJSONObject(i));
							salesDetails.add(statistic);
						}
					}
				}
			}

			closeDialog();
			notifyListeners(url, result, status);
		} catch (JSONException e) {
			e.printStackTrace();
			LogUtil.warn("===" + url + "\u8fd4\u56de===" + result);
			showError(result);
		}
	}

}
