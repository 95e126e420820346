package com.telnotix.hamster.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.RegionManager;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.util.event.EventMessage;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * The settings row of the shop's area: shows "city province" from admin/merchant/info, opens
 * AddressActivity with them, and reads them again once AddressActivity has saved a new pair.
 */
public class ShopAreaEntry implements ApiResponseListener, View.OnClickListener, View.OnAttachStateChangeListener {
    final Activity activity;
    final TextView areaView;
    final RegionManager regionManager;

    public ShopAreaEntry(Activity activity, TextView areaView) {
        this.activity = activity;
        this.areaView = areaView;
        regionManager = new RegionManager(activity);
        regionManager.setResponseListener(this);
        areaView.setOnClickListener(this);
        areaView.addOnAttachStateChangeListener(this);
        EventBus.getDefault().register(this);
        regionManager.requestMerchantInfo();
    }

    @Override
    public void onClick(View view) {
        JSONObject merchant = regionManager.merchant;
        if (merchant == null) return;
        activity.startActivity(new Intent(activity, AddressActivity.class).putExtra("province", merchant.optString("province_name"))
                .putExtra("city", merchant.optString("city_name")).putExtra("privilege", merchant.optInt("privilege", 1)));
    }

    @Override
    public void notifyListeners(String url, String json, ApiResult result) {
        if (url == "admin/merchant/info" && result.getSucceed() == 1) {
            areaView.setText(regionManager.merchant.optString("city_name") + " " + regionManager.merchant.optString("province_name"));
        }
    }

    public void onEvent(EventMessage eventMessage) {
        if ("AREA".equals(eventMessage.getMessage())) regionManager.requestMerchantInfo();
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        EventBus.getDefault().unregister(this);
    }
}
