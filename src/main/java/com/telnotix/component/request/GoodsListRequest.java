/*
 * Fetches goods categories and paged goods lists from the admin API and keeps the parsed results
 * in public lists. loadCategories and loadGoods show the shared loading dialog, send a JSON body
 * under a tag and then hook a cancel listener for that tag. loadMoreGoods asks for the next page
 * with no dialog. Replies arrive in onResponse, which picks the parser by tag, fills categories or
 * goodsList, closes the dialog and then notifies listeners. The replaceExisting flag, set by
 * whichever load ran last, decides whether a list reply starts over or appends.
 */
package com.telnotix.component.request;

import android.content.Context;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.CATEGORY;
import com.telnotix.hamster.model.GOODS;
import com.telnotix.hamster.model.Pagination;
import com.telnotix.hamster.model.PageInfo;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListRequest extends BaseRequest {
	/** 价格从高到低排序 */
	public static final String SORT_PRICE_DESC = "price_desc";
	/** 价格从低到高排序 */
	public static final String SORT_PRICE_ASC = "price_asc";
	/** 点击量从高到低排序 */
	public static final String SORT_CLICK_DESC = "click_desc";
	/** 点击量从低到高排序 */
	public static final String SORT_CLICK_ASC = "click_asc";
	/** 按 sort_order 排序 */
	public static final String SORT_ORDER = "sort_order";
	/**
	 * Sent as the page size on every list request. loadMoreGoods also divides the current list
	 * length by it to find the next page number.
	 */
	public static final int PAGE_SIZE = 10;

	private ApiResult status;
	public PageInfo paginated;
	public ArrayList<GOODS> goodsList = new ArrayList<GOODS>();
	public ArrayList<CATEGORY> categories = new ArrayList<CATEGORY>();
	
	/**
	 * Written just before each list request is sent and read when the list reply arrives: true
	 * means the reply replaces goodsList, false means it is appended.
	 */
	private boolean replaceExisting;
	/** When set, only this brand's goods are listed. */
	public int brandId;

	public GoodsListRequest(Context context) {
		super(context);
		requestSender.addResponseListener(this);
	}
	
	//获取商品分类
	public void loadCategories(UserSession session, String shopApi) {
		loadingDialog.show();
		JSONObject params = new JSONObject();
		try {
			params.put("session", session.toJson());
			params.put("device", device.toJson());
		} catch (JSONException e) {}
		requestSender.sendRequest("admin/goods/category", params.toString());
		loadingDialog.setOnCancelListener(new GoodsCategoryCancelListener(this));
	}

	/***首次加载***/
	public void loadGoods(UserSession session,String on_sale,String stock,String sort_by,String keywords,int category_id, String shopApi, boolean showLoading, boolean isSearch) {
		if (showLoading) {
			loadingDialog.show();
		}
		replaceExisting = true;
		Pagination pagination = new Pagination();
		pagination.setPage(1);
		pagination.setCount(PAGE_SIZE);

		JSONObject params = new JSONObject();
		try {
			params.put("session", session.toJson());
			params.put("pagination", pagination.toJson());
			params.put("device", device.toJson());
			params.put("on_sale", on_sale);
			params.put("stock", stock);
			params.put("sort_by", sort_by);
			params.put("keywords", keywords);
			// A zero category_id or brandId means no filter, because the key is then left out of
			// the body entirely.
			if (category_id!= 0) params.put("category_id", category_id);
			if (brandId != 0) params.put("brand_id", brandId);
		} catch (JSONException e) {}
		requestSender.sendRequest("admin/goods/list", params.toString());
		loadingDialog.setOnCancelListener(new GoodsListCancelListener(this));
	}
	
	/***加载下一页***/
	public void loadMoreGoods(UserSession session,String on_sale,String stock,String sort_by,String keywords,int category_id, String shopApi, boolean isScroll) {
		
		// No loading dialog or cancel listener is set here, so paging happens silently and its
		// reply is appended to the existing list.
		replaceExisting = false;
		Pagination pagination = new Pagination();
		// The next page is one past the pages already held. With 20 items this gives ceil(2.0)+1 =
		// 3, with 25 items ceil(2.5)+1 = 4, and an empty list asks for page 1.
		pagination.setPage((int) Math.ceil(goodsList.size() * 1.0 / PAGE_SIZE) + 1);
		pagination.setCount(PAGE_SIZE);
		
		JSONObject params = new JSONObject();
		try {
			params.put("session", session.toJson());
			params.put("pagination", pagination.toJson());
			params.put("device", device.toJson());
			params.put("on_sale", on_sale);
			params.put("stock", stock);
			params.put("sort_by", sort_by);
			params.put("keywords", keywords);
			if (category_id!= 0) params.put("category_id", category_id);
			if (brandId != 0) params.put("brand_id", brandId);
		} catch (JSONException e) {}
		requestSender.sendRequest("admin/goods/list", params.toString());
	}
	
	
	@Override
	public void onResponse(String tag, String response) {
		super.onResponse(tag, response);

		try {
			JSONObject jo = new JSONObject(response);
			LogUtil.warn("===" + tag + "返回===" + jo.toString());
			// The status is parsed before any branch and is passed to listeners for every tag,
			// including tags this class does not parse further.
			status = ApiResult.fromJson(jo.optJSONObject("status"));
			if (tag == "admin/goods/category") {
				if (status.getSucceed() == 1) {
					JSONArray array = jo.optJSONArray("data");
					// The list is cleared only on success, so a failed reply keeps the previous
					// categories.
					categories.clear();
					if (array != null && array.length() > 0) {
						CATEGORY category;
						for (int i = 0; i < array.length(); i++) {
							category = CATEGORY.fromJson(array.getJSONObject(i));
							categories.add(category);
						}
					}
					// A category is flagged as having children when any category's parent_id
					// equals its cat_id. For example, with categories 1 and 2 where 2 has parent
					// 1, only category 1 is flagged. This check is quadratic in the list size.
					for (int i = 0; i < categories.size(); i++) {
						for (int j = 0; j < categories.size(); j++) {
							if (categories.get(i).getCat_id() == categories.get(j).getParent_id()) {
								categories.get(i).setHave_child(true);
								break;
							}
						}
					}
				}
			}
			else if (tag == "admin/goods/list"){
				if (status.getSucceed() == 1) {
					paginated = PageInfo.fromJson(jo
							.optJSONObject("paginated"));
					if (status.getSucceed() == 1) {
						JSONArray array = jo.optJSONArray("data");

						if (replaceExisting) {
							goodsList.clear();
						}

						if (array != null && array.length() > 0) {
							GOODS goods;
							for (int i = 0; i < array.length(); i++) {
								goods = GOODS.fromJson(array.getJSONObject(i));
								goodsList.add(goods);
							}
						}
					}
				}
			}

			// The dialog is closed before listeners run, so they see the lists already updated.
			closeDialog();
			notifyListeners(tag, response, status);
		} catch (JSONException e) {
			e.printStackTrace();
			LogUtil.warn("===" + tag + "返回===" + response);
			showError(response);
		}

	}

}
