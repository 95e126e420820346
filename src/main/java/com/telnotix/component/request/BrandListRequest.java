/*
 * Fetches the goods brand list one page at a time and keeps all brands received so far in a public
 * list. The list is sorted by the pinyin initial of each brand name, and the server's paging info
 * is exposed alongside it. The constructor reads the token and registers this object with its
 * request sender, so replies arrive in onResponse. loadBrands starts again at page 1 and marks the
 * list to be cleared. loadMoreBrands asks for the page after the brands already held and appends
 * to them. The clearOnLoad flag set by whichever of the two ran last decides whether onResponse
 * clears or appends.
 */
package com.telnotix.component.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.Brand;
import com.telnotix.hamster.model.Pagination;
import com.telnotix.hamster.model.PageInfo;
import com.telnotix.util.LogUtil;
import com.telnotix.util.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandListRequest extends BaseRequest {

	private SharedPreferences prefs;
	private String token;
	
	public BrandListRequest(Context context) {
		super(context);

		// The token is read from the "userInfo" preferences key "sid" only here, so later changes
		// to that preference are not seen by this instance.
		prefs = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		token = prefs.getString("sid", "");
		// Registering here is what routes replies to requests sent through this sender into
		// onResponse.
		requestSender.addResponseListener(this);
	}
	
	/**
	 * 商品品牌列表
	 * 
	 * @param keywords
	 * @param sorts
	 * @param showDialog
	 */
	public void loadBrands(String keywords, String sorts, boolean showDialog) {

		// With showDialog false no dialog is shown, but the cancel listener is still installed
		// after the request is sent.
		if (showDialog) {
			loadingDialog.show();
		}
		// Read in onResponse: true makes a successful reply replace the list instead of adding to
		// it.
		clearOnLoad = true;
		
		Pagination pagination = new Pagination();
		pagination.setPage(1);
		pagination.setCount(PAGE_SIZE);
		
		JSONObject object = new JSONObject();
		try {
			object.put("token", token);
			object.put("device", device.toJson());
			object.put("keywords", keywords);
			object.put("pagination", pagination.toJson());
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/goods/brand", object.toString());
		loadingDialog.setOnCancelListener(new BrandListCancelListener(this));
	}
	
	/**
	 * 商品品牌列表加载更多
	 * 
	 * @param keywords
	 * @param sorts
	 */
	public void loadMoreBrands(String keywords, String sorts) {
		clearOnLoad = false;

		Pagination pagination = new Pagination();
		// The page is derived from how many brands are held. For example, 20 brands give ceil(2.0)
		// = 2 and request page 3, 25 give ceil(2.5) = 3 and request page 4, and an empty list
		// requests page 1.
		int page = (int) Math.ceil((brands.size()) * 1.0 / PAGE_SIZE);
		pagination.setPage(page + 1);
		pagination.setCount(PAGE_SIZE);
		
		JSONObject object = new JSONObject();
		try {
			object.put("token", token);
			object.put("device", device.toJson());
			object.put("keywords", keywords);
			object.put("pagination", pagination.toJson());
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/goods/brand", object.toString());		
	}
	
	@Override
	public void onResponse(String taskName, String responseData) {
		super.onResponse(taskName, responseData);

		try {
			JSONObject json = new JSONObject(responseData);
			LogUtil.warn("===" + taskName + "返回===" + json.toString());

			status = ApiResult.fromJson(json.optJSONObject("status"));
			JSONArray data;
            if (taskName == "admin/goods/brand") {
    			// Paging info is replaced from every brand reply, before the success check.
    			paginated = PageInfo.fromJson(json.optJSONObject("paginated"));

    			if (status.getSucceed() == 1) {
    				data = json.optJSONArray("data");
    				// The list is cleared only on a successful reply, so a failed refresh leaves
    				// the previous brands in place.
    				if (clearOnLoad) {
    					brands.clear();
    				}
    				if (data != null && data.length() > 0) {
    					for (int i = 0; i < data.length(); i++) {
    						Brand brand = Brand.fromJson(data.getJSONObject(i));
							// The pinyin of the name becomes the sort key that BrandNameComparator
							// reads.
							brand.setSortKey(PinyinUtil.getPinyin(brand.getName()));
    						brands.add(brand);
    					}
    					// The whole list is re-sorted after each page, so its order follows the
    					// initial and not the page; loadMoreBrands uses only its size.
    					Collections.sort(brands, brandComparator);
    				}
    			}            	
            }

			// This runs for every task name and for failed replies, so listeners always receive
			// the parsed status.
			closeDialog();
			notifyListeners(taskName, responseData, status);
			
		} catch (JSONException e) {
			// Reached when the reply is not valid JSON or a data entry is not an object; listeners
			// are not notified on this path.
			e.printStackTrace();
			LogUtil.warn("===" + taskName + "返回===" + responseData);
			showError(responseData);
		}
	}

	public static final int PAGE_SIZE = 10;
	public ArrayList<Brand> brands = new ArrayList<>();
	private boolean clearOnLoad;
	private ApiResult status;
	public PageInfo paginated;
	
	PinyinUtil pinyinUtil = PinyinUtil.getInstance();
	
	//商品品牌类名比较器
    Comparator brandComparator = new BrandNameComparator(this);
        
}
