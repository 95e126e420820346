/*
 * Multi-select goods picker. goodsRequest fills goodsList, which the adapter shows directly.
 * chosenIds keeps the picked ids across refreshes and searches, and after every reply each loaded
 * item's choose flag is reset from it. A tap on the search box only plays an animation and hands
 * off to GoodsChooseSearchAnimListener. A result with code 100 for request 100 brings back the
 * keyword, sets searchMode and reloads. Back leaves search mode first, then asks before a
 * non-empty choice is dropped.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.GoodsListRequest;
import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.component.view.XListView;
import com.telnotix.hamster.adapter.GoodsChooseAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.GOODS;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * Picks several goods on sale ("gifts"), with a search by keyword. Confirm returns 100 with
 * "goods" = the chosen ids and "goodsnum".
 */
public class GoodsChooseActivity extends BaseActivity implements ApiResponseListener, View.OnClickListener, XListView.XListViewListener {
	EditText searchEdit;
	TextView summaryText;
	XListView listView;
	GoodsChooseAdapter adapter;
	GoodsListRequest goodsRequest;
	ConfirmDialog dialog;
	/**
	 * searchMode is true while a non-empty keyword filters the list. It is passed to loadGoods and
	 * decides what back does.
	 */
	boolean searchMode;
	/**
	 * Chosen goods ids are kept apart from the loaded pages, so picks survive reloads and
	 * searches.
	 */
	ArrayList<String> chosenIds = new ArrayList<String>();
	String keyword = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_goods_choose);
		TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.goods_choose_topview);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new GoodsChooseBackListener(this));
		topView.setTitleText(R.string.gifts_choose);
		searchEdit = (EditText) findViewById(R.id.et_goods_search);
		searchEdit.setOnClickListener(this);
		summaryText = (TextView) findViewById(R.id.tv_goods_num);
		findViewById(R.id.btn_goods_confirm).setOnClickListener(this);
		goodsRequest = new GoodsListRequest(this);
		goodsRequest.attach(this);
		adapter = new GoodsChooseAdapter(this, goodsRequest.goodsList);
		adapter.setListener(new GoodsChooseItemClickListener(this));
		listView = (XListView) findViewById(R.id.xlv_goods_choose);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this, 0);
		// Paging stays off until a reply reports more pages.
		listView.setPullLoadEnable(false);
		refreshSummary();
		onRefresh(0);
	}

	void refreshSummary() {
		// Example: with 3 ids chosen, "#replace#" in the string is swapped for "3".
		summaryText.setText(resources.getString(R.string.gifts_chosen_num).replace("#replace#", String.valueOf(chosenIds.size())));
	}

	void exitSearchMode() {
		searchMode = false;
		// The keyword is cleared before onRefresh, so the reload fetches the unfiltered list.
		keyword = "";
		searchEdit.setText("");
		onRefresh(0);
	}

	@Override
	public void onRefresh(int id) {
		// This loads from the first page with the current keyword and searchMode. loadMoreGoods
		// below takes the same arguments without the mode.
		goodsRequest.loadGoods(session, "true", "true", GoodsListRequest.SORT_ORDER, keyword, 0, shopApi, true, searchMode);
	}

	@Override
	public void onLoadMore(int id) {
		goodsRequest.loadMoreGoods(session, "true", "true", GoodsListRequest.SORT_ORDER, keyword, 0, shopApi, true);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.et_goods_search) {
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.animation_1);
			anim.setAnimationListener(new GoodsChooseSearchAnimListener(this));
			v.startAnimation(anim);
		} else if (chosenIds.isEmpty()) {
			new MessageDialog(this, R.string.gifts_none).show();
		} else {
			setResult(100, new Intent().putExtra("goods", chosenIds).putExtra("goodsnum", chosenIds.size()));
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if (searchMode) {
			exitSearchMode();
		} else if (!chosenIds.isEmpty()) {
			dialog = new ConfirmDialog(this, resources.getString(R.string.tip), resources.getString(R.string.gifts_choose_leave));
			dialog.show();
			dialog.confirmButton.setOnClickListener(new GoodsChooseCloseListener(this));
			dialog.cancelButton.setOnClickListener(new GoodsChooseDismissListener(this));
		} else {
			finish();
		}
		// Back is consumed in every branch, so the system never closes the screen by itself.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100 && resultCode == 100) {
			keyword = data.getStringExtra("KEYWORDS");
			// An empty keyword coming back from the search turns search mode off.
			searchMode = keyword.length() > 0;
			searchEdit.setText(keyword);
			onRefresh(0);
		}
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		// Both pull indicators stop on every reply, including failures.
		listView.stopRefresh();
		listView.stopLoadMore();
		if (result.getSucceed() != 1) {
			new MessageDialog(this, result.getErrorDesc()).show();
			return;
		}
		// Load-more is enabled only while the server reports more == 1.
		listView.setPullLoadEnable(goodsRequest.paginated.getMore() == 1);
		// Flags are rebuilt from chosenIds after each reply, so new pages and search results show
		// earlier picks.
		for (GOODS goods : adapter.items) {
			goods.setChoose(chosenIds.contains(goods.getId()));
		}
		refreshSummary();
		adapter.notifyDataSetChanged();
	}
}
