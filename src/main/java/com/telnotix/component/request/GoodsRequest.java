/*
 * Sends the goods admin calls: detail, description reads and updates, image attachment upload,
 * suggest, gift and free-shipping toggles, and price updates. Each call builds a JSON body from
 * the device plus either the inherited sessionId token or a serialized UserSession. Almost every
 * call shows the loading dialog before sending and installs a cancel listener after it. onResponse
 * dispatches on the task name and writes parsed results into public fields only when the status
 * reports success. It then closes the dialog and notifies listeners, so callers read those fields
 * from their listener callback.
 */
package com.telnotix.component.request;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.GOODS;
import com.telnotix.hamster.model.GOODSDETAIL;
import com.telnotix.hamster.model.USERRANK;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.hamster.model.VOLUME;
import com.telnotix.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsRequest extends BaseRequest {

	public static final String SORT_NEW = "new";
	public static final String SORT_HOT = "hot";
	public static final String SORT_BEST = "best";
	
	public static final String ATTACH_TYPE_GOODS_IMAGE = "goods_image";
	public static final String ATTACH_TYPE_GOODS_DESC = "goods_desc";

	public static final String SUGGEST_HOT = "hot";
	public static final String SUGGEST_NEW = "new";
	public static final String SUGGEST_BEST = "best";

	public GoodsRequest(Context context) {
		super(context);
		// Without this registration, replies to the requests below would not reach onResponse.
		requestSender.addResponseListener(this);
	}
	
	/**
	 * 商品详情
	 * 
	 * @param session
	 * @param id
	 * @param dataCache
	 */
	public void loadGoodsDetailBySession(UserSession session, String id, String dataCache) {

		loadingDialog.show();
		JSONObject object = new JSONObject();
		try {
			object.put("device", device.toJson());
			// The user is identified by the serialized session instead of the token that
			// loadGoodsDetail sends; both variants share the admin/goods/detail task name.
			object.put("session", session.toJson());
			object.put("goods_id", id);
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/goods/detail", object.toString());
		loadingDialog.setOnCancelListener(new GoodsDetailSessionCancelListener(this));
	}
	
	/**
	 * 商品详情
	 * 
	 * @param id
	 */
	public void loadGoodsDetail(String id) {

		loadingDialog.show();
		JSONObject object = new JSONObject();
		try {
			object.put("device", device.toJson());
			// The token comes from the inherited sessionId field, not from an argument.
			object.put("token", sessionId);
			object.put("goods_id", id);
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/goods/detail", object.toString());
		loadingDialog.setOnCancelListener(new GoodsDetailCancelListener(this));
	}
	
	/**
	 * 商品描述
	 * 
	 * @param session
	 * @param id
	 * @param dataCache
	 */
	public void loadDescriptionBySession(UserSession session, String id, String dataCache) {

		loadingDialog.show();
		JSONObject object = new JSONObject();
		try {
			object.put("device", device.toJson());
			object.put("session", session.toJson());
			object.put("goods_id", id);
		} catch (JSONException e) {
		}
		// This sends to goods/desc, not admin/goods/desc, but onResponse handles both names the
		// same way into description.
		requestSender.sendRequest("goods/desc", object.toString());
		loadingDialog.setOnCancelListener(new GoodsDescCancelListener(this));
	}
	
	/**
	 * 图片添加
	 * 
	 * @param type
	 * @param object_id
	 * @param image_url
	 * @param image_file
	 */
	public void addAttachment(String type, String object_id, String image_url, String image_file) {

		loadingDialog.show();
		JSONObject object = new JSONObject();
		try {
			object.put("device", device.toJson());
			object.put("token", sessionId);
			object.put("attach_type", type);
			object.put("object_id", object_id);
		} catch (JSONException e) {
		}
		// The list holds at most one path. A null or empty image_file leaves it empty, so only
		// image_url is passed to sendFileRequest.
		ArrayList<String> pics = new ArrayList<>();
		if (!TextUtils.isEmpty(image_file)) {
			pics.add(image_file);
		}
		// On success the reply's data.url is stored in attachUrl.
		requestSender.sendFileRequest("admin/shop/attach/add", object.toString(), image_url, pics);
		loadingDialog.setOnCancelListener(new AttachAddCancelListener(this));
	}
	
	/**
	 * 商品描述
	 * 
	 * @param id
	 */
	public void loadDescription(String id) {

		loadingDialog.show();
		JSONObject object = new JSONObject();
		try {
			object.put("device", device.toJson());
			object.put("token", sessionId);
			object.put("goods_id", id);
		} catch (JSONException e) {
		}
		// The admin variant of the description read; the reply text lands in description just as
		// for goods/desc.
		requestSender.sendRequest("admin/goods/desc", object.toString());
		loadingDialog.setOnCancelListener(new AdminGoodsDescCancelListener(this));
	}
	
	/**
	 * 更新商品描述
	 * 
	 * @param id
	 * @param description
	 */
	public void updateDescription(String id, String description) {

		loadingDialog.show();
		JSONObject object = new JSONObject();
		try {
			object.put("device", device.toJson());
			object.put("token", sessionId);
			object.put("goods_id", id);
			object.put("goods_desc", description);
		} catch (JSONException e) {
		}
		// The reply stores nothing, so listeners learn the outcome only from the status.
		requestSender.sendRequest("admin/goods/update/desc", object.toString());
		loadingDialog.setOnCancelListener(new GoodsUpdateDescCancelListener(this));
	}

	/**
	 * 普通 精品 新品
	 *
	 * @param id
	 * @param type
	 * @param isSuggest
	 */
	public void toggleSuggest(String id, String type, int isSuggest) {

		loadingDialog.show();
		JSONObject object = new JSONObject();
		try {
			object.put("device", device.toJson());
			object.put("token", sessionId);
			object.put("id", id);

			// type is passed through unchanged.
			object.put("type", type);
			// is_suggest is sent as an int. A successful response writes type and is_suggest back into
			// the fields of the same names.
			object.put("is_suggest", isSuggest);
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/goods/toggle/suggest", object.toString());
		loadingDialog.setOnCancelListener(new GoodsToggleSuggestCancelListener(this));
	}

	/**
	 * 是否赠品
	 *
	 * @param id
	 * @param isGift
	 */
	public void toggleGift(String id, boolean isGift) {

		loadingDialog.show();
		JSONObject object = new JSONObject();
		try {
			object.put("device", device.toJson());
			if (isGift) {
				object.put("is_gift", "0");
			}
			else {
				object.put("is_gift", "1");
			}
			object.put("token", sessionId);
			object.put("id", id);
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/goods/toggle/gifts", object.toString());
		loadingDialog.setOnCancelListener(new GoodsToggleGiftsCancelListener(this));
	}

	/**
	 * 是否包邮
	 *
	 * @param id
	 * @param isFree
	 */
	public void toggleFreeShipping(String id, boolean isFree) {

		loadingDialog.show();
		JSONObject object = new JSONObject();
		try {
			object.put("device", device.toJson());
			object.put("token", sessionId);
			object.put("id", id);
			// is_free goes out as the string "1" or "0", while is_suggest in toggleSuggest is sent
			// as an int.
			if (isFree) {
				object.put("is_free", "1");
			}
			else {
				object.put("is_free", "0");
			}
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/goods/toggle/free_shipping", object.toString());
		loadingDialog.setOnCancelListener(new GoodsToggleFreeShippingCancelListener(this));
	}

	/**
	 * 更新价格
	 */
	public void updatePrice(UserSession session, String id, String shop_price, String market_price,
							String promote_price, String promote_start_date, String promote_end_date, String give_integral,
							String rank_integral, String integral, ArrayList<USERRANK> user_ranks,
							ArrayList<VOLUME> volume_numbers, String type) {

		loadingDialog.show();
		JSONObject object = new JSONObject();
		try {
			object.put("device", device.toJson());
			object.put("session", session.toJson());
			object.put("goods_id", id);
			object.put("type", "add");

			// Each price, date and integral value is left out of the body when it is null or
			// empty. For example, giving only shop_price "12.5" sends device, session, goods_id,
			// type and shop_price.
			if (!TextUtils.isEmpty(shop_price)) {
			    object.put("shop_price", shop_price);
            }
            if (!TextUtils.isEmpty(market_price)) {
                object.put("market_price", market_price);
            }
            if (!TextUtils.isEmpty(promote_price)) {
                object.put("promote_price", promote_price);
            }
            if (!TextUtils.isEmpty(promote_start_date)) {
                object.put("promote_start_date", promote_start_date);
            }
            if (!TextUtils.isEmpty(promote_end_date)) {
                object.put("promote_end_date", promote_end_date);
            }
            if (!TextUtils.isEmpty(give_integral)) {
                object.put("give_integral", give_integral);
            }
            if (!TextUtils.isEmpty(rank_integral)) {
                object.put("rank_integral", rank_integral);
            }
            if (!TextUtils.isEmpty(integral)) {
                object.put("integral", integral);
            }

            // Both lists must be non-null because size() is called on them; a null list throws
            // NullPointerException, which the JSONException catch does not stop, and nothing is
            // sent. An empty list leaves its key out.
            if (user_ranks.size() > 0) {
				JSONArray ranks = new JSONArray();
				for (int i = 0; i < user_ranks.size(); i++) {
					// Each rank is serialized with its own toJson, keeping list order.
					ranks.put(user_ranks.get(i).toJson());
				}
				object.put("user_rank", ranks);
			}

			if (volume_numbers.size() > 0) {
				JSONArray volumes = new JSONArray();
				for (int i = 0; i < volume_numbers.size(); i++) {
					volumes.put(volume_numbers.get(i).toJson());
				}
				object.put("volume_number", volumes);
			}
		} catch (JSONException e) {
		}
		requestSender.sendRequest("admin/goods/updatePrice", object.toString());
		loadingDialog.setOnCancelListener(new UpdatePriceCancelListener(this));
	}
	
	@Override
	public void onResponse(String taskName, String responseData) {
		super.onResponse(taskName, responseData);

		try {
			JSONObject json = new JSONObject(responseData);
			LogUtil.warn("===" + taskName + "返回===" + json.toString());

			// The status is parsed before the dispatch, so every branch and the final notify share
			// it.
			status = ApiResult.fromJson(json.optJSONObject("status"));
			JSONObject data;

			// A switch on a String matches cases with equals, so task names are compared by value.
			switch (taskName) {
				case "admin/goods/detail":
					if (status.getSucceed() == 1) {
						data = json.optJSONObject("data");
						// Both goodsDetail and goods are built from the same data object of the
						// detail reply.
						goodsDetail = GOODSDETAIL.fromJson(data);
						goods = GOODS.fromJson(data);
					}
					break;
				case "goods/desc":
				case "admin/goods/desc":
					if (status.getSucceed() == 1) {
						description = json.optString("data");
					}
					break;
            case "admin/shop/attach/add":
                if (status.getSucceed() == 1) {
                    data = json.optJSONObject("data");
                    attachUrl = data.optString("url");
                }
                break;
            // These cases store nothing; their outcome reaches listeners only through the status.
            case "admin/goods/update/desc":
                break;
            case "admin/goods/toggle/suggest":
				if (status.getSucceed() == 1) {
					data = json.optJSONObject("data");
					type = data.optString("type");
					isSuggest = data.optInt("is_suggest");
				}
				break;
            case "admin/goods/toggle/gifts":
                break;
            case "admin/goods/toggle/free_shipping":
                break;
			case "admin/goods/updatePrice":
				break;
			}

			// This runs for every task name, listed or not, and whether or not the call succeeded.
			closeDialog();
			notifyListeners(taskName, responseData, status);
			
		} catch (JSONException e) {
			// Reached when the reply cannot be parsed as JSON; showError replaces the listener
			// notification.
			e.printStackTrace();
			LogUtil.warn("===" + taskName + "返回===" + responseData);
			showError(responseData);
		}
	}
	
	private ApiResult status;
	/**
	 * These start as empty objects, so readers before the first successful detail reply get
	 * defaults rather than null; a successful reply replaces both.
	 */
	public GOODS goods = new GOODS();
	public GOODSDETAIL goodsDetail = new GOODSDETAIL();
	/**
	 * attachUrl, description, type and isSuggest keep the value from the last successful reply of
	 * their task until the next one overwrites it.
	 */
	public String attachUrl;
	public String description;
	public String type;
	public int isSuggest;

}
