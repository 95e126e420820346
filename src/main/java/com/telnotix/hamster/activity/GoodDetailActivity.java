/*
 * Goods detail screen. onCreate wires the top bar, the bottom-bar toggle and overlay, and the
 * edit-price and description buttons, then loads the item through detailRequest. notifyListeners
 * handles every reply. The loaded flag separates the first load, which only fills the name, price
 * and picture, from later loads, which also open PriceEditActivity with the goods. A failed load
 * shows a retry dialog whose cancel button either closes the screen or only dismisses, depending
 * on whether any load has succeeded.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.GoodsRequest;
import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.util.ImageDisplayHelper;
import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.umeng.socialize.media.UMImage;

/**
 * One goods item as a customer sees it ("goods_id", "type"), with share in the top bar and a bottom
 * bar that slides in with the price-edit ("cart") action. That action loads the item again and opens
 * PriceEditActivity with it, as the list's "edit price" does.
 */
public class GoodDetailActivity extends BaseActivity implements ApiResponseListener {
	GoodsRequest detailRequest;
	String goodsId, shopName;
	int type;
	/**
	 * This field holds the current error dialog, and GoodDetailRetryListener dismisses it through
	 * this field.
	 */
	ConfirmDialog dialog;
	/**
	 * loaded becomes true after the first successful reply and stays true.
	 */
	boolean bottomBarVisible, loaded;
	View toggleButton, bottomBar, bottomContainer, bottomOverlay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_good_detail);
		goodsId = getIntent().getStringExtra("goods_id");
		type = getIntent().getIntExtra("type", 0);
		TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.good_detail_topview);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		topView.setTitleText(R.string.good_detail);
		topView.setRightType(11);
		topView.setRightText(R.string.detail_share, new GoodDetailShareListener(this));
		toggleButton = findViewById(R.id.btn_good_detail_more);
		bottomBar = findViewById(R.id.ll_good_detail_bottom);
		bottomContainer = findViewById(R.id.ll_good_detail_panel);
		bottomOverlay = findViewById(R.id.v_good_detail_overlay);
		toggleButton.setOnClickListener(new ToggleBottomBarListener(this));
		bottomOverlay.setOnClickListener(new HideBottomBarListener(this));
		findViewById(R.id.btn_good_detail_cart).setOnClickListener(new GoodDetailEditPriceListener(this));
		findViewById(R.id.tv_good_detail_desc).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(GoodDetailActivity.this, GoodsDescActivity.class).putExtra("id", goodsId));
			}
		});
		detailRequest = new GoodsRequest(this);
		detailRequest.attach(this);
		// This is the first load, and its reply only fills the views because loaded is still
		// false.
		detailRequest.loadGoodsDetailBySession(userSession, goodsId, shopApi);
	}

	boolean isImageMissing(UMImage image) {
		// A null or empty URL both count as missing.
		return TextUtils.isEmpty(image.toUrl());
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		if (result.getSucceed() != 1) {
			dialog = new ConfirmDialog(this, result.getErrorDesc(), resources.getString(R.string.detail_retry));
			dialog.show();
			dialog.confirmButton.setOnClickListener(new GoodDetailRetryListener(this));
			// Once a load has succeeded, cancel uses GoodDetailCloseListener. Before that, it uses
			// GoodDetailDismissListener.
			dialog.cancelButton.setOnClickListener(loaded ? new GoodDetailCloseListener(this) : new GoodDetailDismissListener(this));
			return;
		}
		((TextView) findViewById(R.id.tv_good_detail_name)).setText(detailRequest.goods.getName());
		((TextView) findViewById(R.id.tv_good_detail_price)).setText(detailRequest.goods.getShop_price());
		// Goods without a picture keep the image view as it is in the layout.
		if (detailRequest.goods.getImg() != null) {
			ImageDisplayHelper.getInstance().display((ImageView) findViewById(R.id.iv_good_detail_img), detailRequest.goods.getImg().getUrl());
		}
		// Any success after the first one, whether it came from the price-edit button or a retry,
		// opens the editor with the freshly loaded goods.
		if (loaded) {
			startActivity(new Intent(this, PriceEditActivity.class).putExtra("goods", detailRequest.goods));
		}
		// The flag is set after the check, so the first reply never opens the editor.
		loaded = true;
	}
}
