/*
 * Sends promotion requests (list, load more, detail, add, update, delete) and keeps list and
 * detail results in public fields. Every request body carries the inherited sessionId under the
 * key token. The list calls share one refresh flag with onResponse, which parses replies from the
 * list path into goodsList and replies from the detail path into goods. Add, update and delete
 * keep no data, so their callers learn the outcome only from the status passed to notifyListeners.
 * Each call that shows the dialog installs a cancel listener tied to its own path.
 */
package com.telnotix.component.request;

import android.content.Context;

import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.GOODS;
import com.telnotix.hamster.model.PageInfo;
import com.telnotix.hamster.model.Pagination;
import com.telnotix.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionApi extends BaseRequest {
    public static final int PAGE_SIZE = 10;
    private ApiResult status;
    /**
     * Set by loadPromotions and loadMorePromotions and read when a list reply arrives. It decides
     * whether goodsList is emptied before the new page is appended.
     */
    private boolean refresh;
    public PageInfo paginated;
    /**
     * The paged promotion list is rebuilt on a refresh reply and extended on a load-more reply.
     */
    public ArrayList<GOODS> goodsList = new ArrayList<GOODS>();
    /**
     * Starts as an empty GOODS and is replaced only by a successful detail reply, so it can hold
     * an earlier detail until then.
     */
    public GOODS goods = new GOODS();

    public PromotionApi(Context context) {
        super(context);
        requestSender.addResponseListener(this);
    }

    public void loadPromotions(String statusCode, String keywords, String action, boolean showloading) {
        if (showloading) {
            loadingDialog.show();
        }
        refresh = true;
        Pagination pagination = new Pagination();
        pagination.setPage(1);
        pagination.setCount(PAGE_SIZE);
        JSONObject jo = new JSONObject();
        try {
            // Unlike OrdersApi, which sends a session object, this request identifies the caller
            // with the inherited sessionId under the key token.
            jo.put("token", sessionId);
            jo.put("pagination", pagination.toJson());
            jo.put("device", device.toJson());
            jo.put("status", statusCode);
            jo.put("keywords", keywords);
        } catch (JSONException e) {

        }
        requestSender.sendRequest("admin/promotion/list", jo.toString());
        // The cancel listener is set after sending and replaces whatever listener the dialog had,
        // so a cancel aborts this list request.
        loadingDialog.setOnCancelListener(new PromotionListCancelListener(this));
    }

    public void loadMorePromotions(String statusCode, String keywords, String action) {

        refresh = false;
        Pagination pagination = new Pagination();
        // The page number is worked out from goodsList's size. 10 items give ceil(1.0)+1 = 2, 15
        // give ceil(1.5)+1 = 3, and an empty list gives page 1.
        pagination.setPage((int) Math.ceil((goodsList.size()) * 1.0 / PAGE_SIZE) + 1);
        pagination.setCount(PAGE_SIZE);
        JSONObject jo = new JSONObject();
        try {
            jo.put("pagination", pagination.toJson());
            jo.put("token", sessionId);
            jo.put("pagination", pagination.toJson());
            jo.put("device", device.toJson());
            jo.put("status", statusCode);
            jo.put("keywords", keywords);
        } catch (JSONException e) {

        }
        requestSender.sendRequest("admin/promotion/list", jo.toString());
    }

    public void loadPromotionDetail(String goodsId, String action) {
        // This shows the dialog unconditionally, unlike the list load, which takes a showloading
        // flag.
        loadingDialog.show();

        JSONObject jo = new JSONObject();
        try {
            jo.put("device", device.toJson());
            jo.put("token", sessionId);
            jo.put("goods_id", goodsId);
        } catch (JSONException e) {

        }
        requestSender.sendRequest("admin/promotion/detail", jo.toString());
        loadingDialog.setOnCancelListener(new PromotionDetailCancelListener(this));
    }

    /**
     * addPromotion and updatePromotion build the same body from the same fields. They differ only
     * in the path sent to and the cancel listener installed.
     */
    public void addPromotion(String goods_id, String start_time, String end_time, String promote_price, String action) {
        loadingDialog.show();

        JSONObject jo = new JSONObject();
        try {
            jo.put("device", device.toJson());
            jo.put("token", sessionId);
            jo.put("goods_id", goods_id);
            jo.put("start_time", start_time);
            jo.put("end_time", end_time);
            jo.put("promote_price", promote_price);
        } catch (JSONException e) {

        }
        // The reply carries no data that is kept, so listeners read the outcome from the parsed
        // status.
        requestSender.sendRequest("admin/promotion/add", jo.toString());
        loadingDialog.setOnCancelListener(new PromotionAddCancelListener(this));
    }

    public void updatePromotion(String goods_id, String start_time, String end_time, String promote_price, String action) {
        loadingDialog.show();

        JSONObject jo = new JSONObject();
        try {
            jo.put("device", device.toJson());
            jo.put("token", sessionId);
            jo.put("goods_id", goods_id);
            jo.put("start_time", start_time);
            jo.put("end_time", end_time);
            jo.put("promote_price", promote_price);
        } catch (JSONException e) {

        }
        requestSender.sendRequest("admin/promotion/update", jo.toString());
        // The update path has its own cancel listener, so cancelling aborts the update and not
        // some earlier request.
        loadingDialog.setOnCancelListener(new PromotionUpdateCancelListener(this));
    }

    public void deletePromotion(String goods_id, String action) {
        loadingDialog.show();

        JSONObject jo = new JSONObject();
        try {
            jo.put("device", device.toJson());
            jo.put("token", sessionId);
            jo.put("goods_id", goods_id);
        } catch (JSONException e) {

        }
        requestSender.sendRequest("admin/promotion/delete", jo.toString());
        // The cancel listener is installed last, after the delete request has been handed to
        // requestSender.
        loadingDialog.setOnCancelListener(new PromotionDeleteCancelListener(this));
    }


    @Override
    public void onResponse(String urlString, String response) {
        super.onResponse(urlString, response);
        try {
            JSONObject jo = new JSONObject(response);
            LogUtil.warn("===" + urlString + "返回===" + jo.toString());

            status = ApiResult.fromJson(jo.optJSONObject("status"));
            // The == test compares references and matches only when urlString is the same interned
            // literal as this constant.
            if (urlString == "admin/promotion/list") {
                JSONObject pageJo = jo.optJSONObject("paginated");
                paginated = PageInfo.fromJson(pageJo);
                if (status.getSucceed() == 1) {

                    JSONArray jsonArray = jo.optJSONArray("data");
                    // Clearing only on refresh means a load-more reply appends. A reply whose
                    // succeed is not 1 leaves goodsList as it was.
                    if (refresh) goodsList.clear();
                    if ((jsonArray != null) && (jsonArray.length() > 0)) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            GOODS good = GOODS.fromJson(jsonArray.getJSONObject(i));
                            goodsList.add(good);

                        }
                    }
                }

            } else if (urlString == "admin/promotion/detail") {
                // On failure, goods keeps the previous detail or the initial empty object.
                if (status.getSucceed() == 1) {
                    JSONObject dataJo = jo.optJSONObject("data");
                    goods = GOODS.fromJson(dataJo);
                }

            }
            // For every path (list, detail, add, update, delete), the dialog is closed before
            // listeners run, so listeners see the dialog already dismissed.
            closeDialog();
            notifyListeners(urlString, response, status);
        } catch (JSONException e) {
            // On a parse failure, closeDialog and notifyListeners are skipped. A JSONException
            // inside the list loop lands here too and leaves goodsList partly filled.
            e.printStackTrace();
            LogUtil.warn("===" + urlString + "返回===" + response);
            this.showError(response);
        }
    }
}
