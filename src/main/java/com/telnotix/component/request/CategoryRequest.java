/*
 * Sends the category calls for two trees, the platform one and the shop's own one under "merchant"
 * paths, and keeps the parsed results. Every sender shows the shared loading dialog and posts a
 * JSON body with the device and either the session or the stored token. Each sender also sets a
 * cancel listener that closes the dialog and cancels the request by the same path string. Replies
 * arrive in onResponse, which switches on that path: list replies rebuild categories or
 * merchantCategories with each item's ancestor path and child flag, detail replies replace
 * categoryDetail, and the others change nothing. It then closes the dialog and passes the url, the
 * raw JSON and the status to the attached listeners.
 */
package com.telnotix.component.request;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.CATEGORY;
import com.telnotix.hamster.model.CATEGORY_DETAIL;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.util.LogUtil;
import com.telnotix.util.PinyinUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryRequest extends BaseRequest {
	/**
	 * Status of the latest parsed reply, overwritten by each response.
	 */
	private ApiResult status;
	private final static String TAG = "CategoryData";
	public ArrayList<CATEGORY> categories = new ArrayList<CATEGORY>();
	public ArrayList<CATEGORY> merchantCategories = new ArrayList<CATEGORY>();
	/**
	 * Replaced only by a successful detail reply, for the platform and merchant paths alike.
	 */
	public CATEGORY_DETAIL categoryDetail = new CATEGORY_DETAIL();
	PinyinUtil pinyinUtil = PinyinUtil.getInstance();
	Comparator pinyinComparator = new PinyinComparator();
	private PrintStream out = null;
	/**
	 * Field initializers run after the super constructor returns, so context is already set here.
	 */
	private String packageName = context.getPackageName();
	private String cachePath;

	public CategoryRequest(Context context) {
		super(context);
		// Cache root under the app cache directory; saveToCache adds the package name and one file
		// per act.
		this.cachePath = context.getCacheDir() + "/TelnoTixSK/cache";
		requestSender.addResponseListener(this);
	}


	/**
	 * 缓存到本地文件
	 */
	public void saveToCache(String json, String act) {
		// The file path is cachePath/packageName/act.dat. For example, act "category" gives
		// .../TelnoTixSK/cache/<package>/category.dat. An existing file is overwritten, and I/O
		// errors are only printed.
		String fileDir = cachePath + "/" + packageName;
		File dir = new File(fileDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(fileDir + "/" + act + ".dat");

		try {
			FileOutputStream outPut = new FileOutputStream(file);

			this.out = new PrintStream(outPut);
			this.out.print(json);

			out.close();
			outPut.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * 分类列表
	 */
	public void fetchCategories(UserSession session, String cacheId) {
		// The platform list sends the passed session object, while the other calls send the stored
		// token. A JSONException while building the body is dropped and the request goes out with
		// the fields put so far.
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("session", session.toJson());
			json.put("device", device.toJson());
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/goods/category", json.toString());
		// The cancel listener cancels by the same path as the line above, so the two strings must
		// match.
		loadingDialog.setOnCancelListener(new CategoryListCancelListener());
	}


	/**
	 * 商家分类列表
	 */
	public void fetchMerchantCategories() {
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			// The merchant list identifies the user by the token read from preferences at
			// construction, not by a session object.
			json.put("token", sessionId);
			json.put("device", device.toJson());
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/goods/merchant/category/list", json.toString());
		loadingDialog.setOnCancelListener(new MerchantCategoryListCancelListener());
	}

	/** The shop's own tree when merchant is 1 (merchant mode), else the platform's. */
	public void fetchCategories(int merchant, UserSession session, String cacheId) {
		if (merchant == 1) fetchMerchantCategories(); else fetchCategories(session, cacheId);
	}

	/**
	 * Returns the live list, which a later list reply clears and refills in place, so callers
	 * holding it see the new contents.
	 */
	public ArrayList<CATEGORY> categoriesFor(int merchant) {
		return merchant == 1 ? merchantCategories : categories;
	}

	public void deleteCategory(int merchant, int cat_id) {
		if (merchant == 1) deleteMerchantCategory(cat_id); else deleteCategory(cat_id);
	}

	/**
	 * 返回父级分类，找不到时返回传入的分类
	 */
	public CATEGORY getParentCategory(CATEGORY category, ArrayList<CATEGORY> list) {
		// Matches the category in list whose cat_id equals the given parent_id. If none does, the
		// given category itself is returned.
		for (int i = 0; i < list.size(); i++) {
			// The first match wins. A root with parent_id 0 returns itself unless some item has
			// cat_id 0, and that identity is how the loop in onResponse stops.
			if (list.get(i).getCat_id() == category.getParent_id()) {
				return list.get(i);
			}
		}
		return category;
	}

	/**
	 * 新增分类
	 */
	public void addCategory(String category_name, int parent_id, int is_show, String fieldName, String filePath) {
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("token", sessionId);
			json.put("device", device.toJson());
			json.put("category_name", category_name);
			json.put("parent_id", parent_id);
			json.put("is_show", is_show);
		} catch (JSONException e) {
		}
		ArrayList<String> fileList = new ArrayList<String>();


		// An empty or null path gives an empty file list, which still goes through
		// sendFileRequest; fieldName is passed through unchanged.
		if (!TextUtils.isEmpty(filePath)) {
			fileList.add(filePath);
		}

		requestSender.sendFileRequest("admin/goods/category/add", json.toString(), fieldName, fileList);
		loadingDialog.setOnCancelListener(new CategoryAddCancelListener());
	}

	/**
	 * 新增商家分类
	 */
	public void addMerchantCategory(String category_name, int parent_id, int is_show, String fieldName, String filePath) {
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("token", sessionId);
			json.put("device", device.toJson());
			json.put("category_name", category_name);
			json.put("parent_id", parent_id);
			json.put("is_show", is_show);
		} catch (JSONException e) {
		}
		ArrayList<String> fileList = new ArrayList<String>();


		if (!TextUtils.isEmpty(filePath)) {
			fileList.add(filePath);
		}

		// Same body as addCategory; only the path and the cancel listener differ.
		requestSender.sendFileRequest("admin/goods/merchant/category/add", json.toString(), fieldName, fileList);
		loadingDialog.setOnCancelListener(new MerchantCategoryAddCancelListener());
	}

	/**
	 * 分类详情
	 */

	public void fetchCategoryDetail(int cat_id) {
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("token", sessionId);
			json.put("device", device.toJson());
			// The body key is category_id although the parameter is named cat_id.
			json.put("category_id", cat_id);
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/goods/category/detail", json.toString());
		loadingDialog.setOnCancelListener(new CategoryDetailCancelListener());
	}

	/**
	 * 商家分类详情
	 */

	public void fetchMerchantCategoryDetail(int cat_id) {
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("token", sessionId);
			json.put("device", device.toJson());
			json.put("category_id", cat_id);
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/goods/merchant/category/detail", json.toString());
		loadingDialog.setOnCancelListener(new MerchantCategoryDetailCancelListener());
	}

	/**
	 * 删除分类
	 */
	public void deleteCategory(int cat_id) {
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("token", sessionId);
			json.put("device", device.toJson());
			json.put("category_id", cat_id);
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/goods/category/delete", json.toString());
		loadingDialog.setOnCancelListener(new CategoryDeleteCancelListener());
	}

	/**
	 * 商家删除分类
	 */
	public void deleteMerchantCategory(int cat_id) {
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("token", sessionId);
			json.put("device", device.toJson());
			json.put("category_id", cat_id);
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/goods/merchant/category/delete", json.toString());
		loadingDialog.setOnCancelListener(new MerchantCategoryDeleteCancelListener());
	}

	/**
	 * 分类修改
	 */
	public void updateCategory(int category_id, String category_name, int parent_id, int is_show, String fieldName, String filePath) {
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("token", sessionId);
			json.put("device", device.toJson());
			json.put("category_id", category_id);
			json.put("category_name", category_name);
			json.put("parent_id", parent_id);
			json.put("is_show", is_show);
		} catch (JSONException e) {
		}
		ArrayList<String> fileList = new ArrayList<String>();

		// Same fields as add plus category_id; an empty filePath again gives an empty file list.
		if (!TextUtils.isEmpty(filePath)) {
			fileList.add(filePath);
		}
		requestSender.sendFileRequest("admin/goods/category/update", json.toString(), fieldName, fileList);
		loadingDialog.setOnCancelListener(new CategoryUpdateCancelListener());
	}

	/**
	 * 商家分类修改
	 */
	public void updateMerchantCategory(int category_id, String category_name, int parent_id, int is_show, String fieldName, String filePath) {
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("token", sessionId);
			json.put("device", device.toJson());
			json.put("category_id", category_id);
			json.put("category_name", category_name);
			json.put("parent_id", parent_id);
			json.put("is_show", is_show);
		} catch (JSONException e) {
		}
		ArrayList<String> fileList = new ArrayList<String>();

		if (!TextUtils.isEmpty(filePath)) {
			fileList.add(filePath);
		}
		requestSender.sendFileRequest("admin/goods/merchant/category/update", json.toString(), fieldName, fileList);
		loadingDialog.setOnCancelListener(new MerchantCategoryUpdateCancelListener());
	}

	/**
	 * 分类商品移动
	 */
	public void moveCategory(int old_category_id, String goods_id, int new_category_id) {
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("token", sessionId);
			json.put("device", device.toJson());
			// The current category goes as category_id and the destination as target_category_id;
			// goods_id is passed as the caller's string unchanged.
			json.put("category_id", old_category_id);
			json.put("goods_id", goods_id);
			json.put("target_category_id", new_category_id);
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/goods/move/category", json.toString());
		loadingDialog.setOnCancelListener(new MoveCategoryCancelListener());
	}


	@Override
	public void onResponse(String url, String json) {
		super.onResponse(url, json);

		try {
			// Invalid JSON throws here and jumps to the catch, which shows the error dialog and
			// notifies no listener.
			JSONObject result = new JSONObject(json);
			LogUtil.warn("===" + url + "返回===" + result.toString());
			status = ApiResult.fromJson(result.optJSONObject("status"));
			// A String switch compares with equals, so url must equal the path given to
			// sendRequest.
			switch (url) {
				case "admin/goods/category/detail":
				case "admin/goods/merchant/category/detail":
					// Only a successful reply replaces categoryDetail; a failed one keeps the
					// previous detail.
					if (status.getSucceed() == 1) {
						JSONObject data = result.optJSONObject("data");
						categoryDetail = CATEGORY_DETAIL.fromJson(data);
					}
					break;
				case "admin/goods/category":
					if (status.getSucceed() == 1) {
						JSONArray data = result.optJSONArray("data");
						JSONObject cacheJson = new JSONObject();
						// Cleared only on success, so a failed reply keeps the old list. An empty
						// or missing data array leaves the list empty and skips the cache write.
						categories.clear();
						if (data != null && data.length() > 0) {
							cacheJson.put("category", data);
							// Cached as {"category":[...]} under the key "category" in the
							// userInfo preferences; commit writes synchronously, before the items
							// are parsed.
							editor.putString("category", cacheJson.toString());
							editor.commit();
							for (int i = 0; i < data.length(); i++) {
								CATEGORY category = CATEGORY.fromJson(data.getJSONObject(i));
								// Pinyin must be set before sorting because the comparator reads
								// it.
								category.setPinyin(PinyinUtil.getPinyin(category.getCat_name()));
								categories.add(category);
							}
							// Collections.sort is stable and the comparison looks at the first
							// letter only, so items whose pinyin starts with the same letter, such
							// as "shuiguo" and "shucai", keep their server order.
							Collections.sort(categories, pinyinComparator);
						}
						// Runs after the whole list is built because the parent lookups need every
						// item.
						for (int j = 0; j < categories.size(); j++) {
							StringBuffer all_parent_category_name = new StringBuffer();

							CATEGORY current = categories.get(j);
							// Stops at a category whose parent is not in the list.
							CATEGORY parent;
							// Example: A (id 1, parent 0), B (id 2, parent 1), C (id 3, parent 2).
							// For C the loop steps to B and inserts ">B", then steps to A and
							// inserts ">A" in front, giving ">A>B", and stops at A's parent 0.
							while (current.getParent_id() != 0 && (parent = getParentCategory(current, categories)) != current) {
								current = parent;
								all_parent_category_name.insert(0, ">" + current.getCat_name());
							}
							if (!TextUtils.isEmpty(all_parent_category_name.toString())) {
								//移掉第一个的 >
								all_parent_category_name.delete(0, 1);
							}
							// Root categories get an empty string; C in the example above gets
							// "A>B".
							categories.get(j).setAll_parent(all_parent_category_name.toString());


							// have_child is only ever set to true here, by the first item whose
							// parent_id equals this cat_id; the nested scan is quadratic in list
							// size.
							for (int k = 0; k < categories.size(); k++) {
								if (categories.get(j).getCat_id() == categories.get(k).getParent_id()) {
									categories.get(j).setHave_child(true);
									break;
								}
							}
						}
					}
					break;
				case "admin/goods/merchant/category/list":
					if (status.getSucceed() == 1) {
						JSONArray data = result.optJSONArray("data");
						// Cleared only on success; the merchant list is neither cached nor sorted.
						merchantCategories.clear();
						if (data != null && data.length() > 0) {
							for (int i = 0; i < data.length(); i++) {
								CATEGORY category = CATEGORY.fromJson(data.getJSONObject(i));
								merchantCategories.add(category);
							}
						}
						// Same path and child logic as above, but without pinyin or sorting.
						// Ancestor names come from merchantCategories.
						for (int j = 0; j < merchantCategories.size(); j++) {
							StringBuffer all_parent_category_name = new StringBuffer();

							CATEGORY current = merchantCategories.get(j);
							CATEGORY parent;
							while (current.getParent_id() != 0 && (parent = getParentCategory(current, merchantCategories)) != current) {
								current = parent;
								all_parent_category_name.insert(0, ">" + current.getCat_name());
							}
							if (!TextUtils.isEmpty(all_parent_category_name.toString())) {
								//移掉第一个的 >
								all_parent_category_name.delete(0, 1);
							}
							merchantCategories.get(j).setAll_parent(all_parent_category_name.toString());


							for (int k = 0; k < merchantCategories.size(); k++) {
								if (merchantCategories.get(j).getCat_id() == merchantCategories.get(k).getParent_id()) {
									merchantCategories.get(j).setHave_child(true);
									break;
								}
							}
						}
					}
					break;
				case "admin/goods/category/add":
				case "admin/goods/merchant/category/add":
				case "admin/goods/category/delete":
				case "admin/goods/merchant/category/delete":
				case "admin/goods/category/update":
				case "admin/goods/merchant/category/update":
				case "admin/goods/move/category":
				// Add, delete, update, move and unknown paths store nothing here; their reply only
				// reaches the listeners below.
				default:
					break;
			}
			// Runs whatever the succeed value is, so listeners must check the status themselves;
			// the dialog is closed before they are called.
			closeDialog();
			notifyListeners(url, json, status);

		} catch (JSONException e) {
			// Also reached when a list item is not a JSON object. The list may then be partly
			// rebuilt, and listeners are not notified.
			e.printStackTrace();
			LogUtil.warn("===" + url + "返回===" + json);
			showError(json);
		}

	}

	/**
	 * 按拼音首字母排序
	 */
	class PinyinComparator implements Comparator {

		@Override
		public int compare(Object lhs, Object rhs) {
			// Raw Comparator: any element that is not a CATEGORY throws ClassCastException.
			return compareByPinyin((CATEGORY) lhs, (CATEGORY) rhs);
		}

		public int compareByPinyin(CATEGORY left, CATEGORY right) {
			// Needs a non-empty pinyin; an empty one throws StringIndexOutOfBoundsException.
			String leftInitial = left.getPinyin().substring(0, 1);
			String rightInitial = right.getPinyin().substring(0, 1);

			int comparison = leftInitial.compareTo(rightInitial);

			if (comparison == 0) {
				return leftInitial.compareTo(rightInitial);
			} else {
				return comparison;
			}

		}
	}

	/**
	 * 分类列表
	 */
	class CategoryListCancelListener implements DialogInterface.OnCancelListener {
		@Override
		public void onCancel(DialogInterface dialog) {
			closeDialog();
			// Cancels by the same path string the matching sender used; each cancel listener below
			// follows this pattern for its own path.
			requestSender.cancelRequest("admin/goods/category");
		}
	}

	/**
	 * 商家列表
	 */
	class MerchantCategoryListCancelListener implements DialogInterface.OnCancelListener {
		@Override
		public void onCancel(DialogInterface dialog) {
			closeDialog();
			requestSender.cancelRequest("admin/goods/merchant/category/list");
		}
	}

	/**
	 * 分类新增
	 */
	class CategoryAddCancelListener implements DialogInterface.OnCancelListener {
		@Override
		public void onCancel(DialogInterface dialog) {
			closeDialog();
			requestSender.cancelRequest("admin/goods/category/add");
		}
	}

	/**
	 * 商家分类新增
	 */
	class MerchantCategoryAddCancelListener implements DialogInterface.OnCancelListener {
		@Override
		public void onCancel(DialogInterface dialog) {
			closeDialog();
			requestSender.cancelRequest("admin/goods/merchant/category/add");
		}
	}

	/**
	 * 分类详情
	 */
	class CategoryDetailCancelListener implements DialogInterface.OnCancelListener {
		@Override
		public void onCancel(DialogInterface dialog) {
			closeDialog();
			requestSender.cancelRequest("admin/goods/category/detail");
		}
	}

	/**
	 * 商家分类详情
	 */
	class MerchantCategoryDetailCancelListener implements DialogInterface.OnCancelListener {
		@Override
		public void onCancel(DialogInterface dialog) {
			closeDialog();
			requestSender.cancelRequest("admin/goods/merchant/category/detail");
		}
	}

	/**
	 * 删除分类
	 */
	class CategoryDeleteCancelListener implements DialogInterface.OnCancelListener {
		@Override
		public void onCancel(DialogInterface dialog) {
			closeDialog();
			requestSender.cancelRequest("admin/goods/category/delete");
		}
	}

	/**
	 * 商家删除分类
	 */
	class MerchantCategoryDeleteCancelListener implements DialogInterface.OnCancelListener {
		@Override
		public void onCancel(DialogInterface dialog) {
			closeDialog();
			requestSender.cancelRequest("admin/goods/merchant/category/delete");
		}
	}

	/**
	 * 修改分类
	 */
	class CategoryUpdateCancelListener implements DialogInterface.OnCancelListener {
		@Override
		public void onCancel(DialogInterface dialog) {
			closeDialog();
			requestSender.cancelRequest("admin/goods/category/update");
		}
	}

	/**
	 * 商家修改分类
	 */
	class MerchantCategoryUpdateCancelListener implements DialogInterface.OnCancelListener {
		@Override
		public void onCancel(DialogInterface dialog) {
			closeDialog();
			requestSender.cancelRequest("admin/goods/merchant/category/update");
		}
	}

	/**
	 * 分类商品移动
	 */
	class MoveCategoryCancelListener implements DialogInterface.OnCancelListener {
		@Override
		public void onCancel(DialogInterface dialog) {
			closeDialog();
			requestSender.cancelRequest("admin/goods/move/category");
		}
	}

}
