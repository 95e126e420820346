/*
 * Lets the user tick brands from a server-paged list, keeping the picks in chosenBrands across
 * reloads and searches. BrandListRequest answers every load through notifyListeners, which
 * re-applies the ticks and updates the count line. Tapping the search box plays an animation whose
 * listener leads on, and a keyword comes back as request 100 with extra KEYWORDS. Confirming sends
 * the picks to SelectBrandsActivity as request 101, and its result is passed straight on. BACK
 * leaves search mode first, then asks before discarding picks.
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
import com.telnotix.component.request.BrandListRequest;
import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.component.view.XListView;
import com.telnotix.hamster.adapter.BrandAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.Brand;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;

/**
 * Picks several brands from the paged brand list, with a search by name. The chosen ones are
 * reviewed in SelectBrandsActivity, whose saved result (100, "brands" = {"brands":[ids]}, "brandsnum")
 * is returned.
 */
public class BrandChooseActivity extends BaseActivity implements ApiResponseListener, View.OnClickListener, XListView.XListViewListener {
	EditText searchEdit;
	TextView summaryText;
	XListView brandList;
	BrandAdapter brandAdapter;
	BrandListRequest brandRequest;
	ConfirmDialog chooseDialog;
	/**
	 * True while a non-empty keyword filters the list; BACK then clears the search instead of
	 * leaving.
	 */
	boolean inSearchMode;
	/**
	 * Picks keyed by brand id, in the order they were first added, which is also the order of the
	 * JSON sent on confirm.
	 */
	LinkedHashMap<Integer, Brand> chosenBrands = new LinkedHashMap<Integer, Brand>();
	/**
	 * An empty keyword means no filter; every load, refresh and page request passes it, so paging
	 * stays within the current search.
	 */
	String searchKeyword = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_brand_choose);
		TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.brand_choose_topview);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new BrandChooseBackListener(this));
		topView.setTitleText(R.string.brands_choose);
		searchEdit = (EditText) findViewById(R.id.et_brand_search);
		searchEdit.setOnClickListener(this);
		summaryText = (TextView) findViewById(R.id.tv_brands_num);
		findViewById(R.id.btn_brands_confirm).setOnClickListener(this);
		brandRequest = new BrandListRequest(this);
		// Registers this activity, so replies reach notifyListeners.
		brandRequest.attach(this);
		brandAdapter = new BrandAdapter(this, brandRequest.brands, 0);
		brandList = (XListView) findViewById(R.id.xlv_brands);
		brandList.setAdapter(brandAdapter);
		brandList.setOnItemClickListener(new BrandItemClickListener(this));
		brandList.setXListViewListener(this, 0);
		// Load-more stays off until a reply reports that more pages exist.
		brandList.setPullLoadEnable(false);
		updateSummary();
		brandRequest.loadBrands(searchKeyword, null, true);
	}

	void updateSummary() {
		// The resource text holds a #replace# marker that is swapped for the pick count, so three
		// picks put 3 where the marker was.
		summaryText.setText(resources.getString(R.string.brands_chosen_num).replace("#replace#", String.valueOf(chosenBrands.size())));
	}

	/**
	 * Clears the keyword and reloads the full list; chosenBrands is untouched, so the picks are
	 * re-ticked when the reply arrives.
	 */
	void exitSearchMode() {
		inSearchMode = false;
		searchKeyword = "";
		searchEdit.setText("");
		brandRequest.loadBrands(searchKeyword, null, true);
	}

	@Override
	public void onRefresh(int id) {
		// Pull-to-refresh reloads with the current keyword, so a refresh during a search stays
		// filtered.
		brandRequest.loadBrands(searchKeyword, null, false);
	}

	@Override
	public void onLoadMore(int id) {
		brandRequest.loadMoreBrands(searchKeyword, null);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.et_brand_search) {
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.animation_1);
			anim.setAnimationListener(new BrandSearchAnimationListener(this));
			v.startAnimation(anim);
		} else if (chosenBrands.isEmpty()) {
			new MessageDialog(this, R.string.brands_none).show();
		} else {
			// Each pick is serialised and wrapped as {"brands":[...]}; on a JSONException the
			// error is only logged and the review screen does not open.
			JSONArray chosen = new JSONArray();
			try {
				for (Brand brand : chosenBrands.values()) {
					chosen.put(brand.toJson());
				}
				Intent intent = new Intent(this, SelectBrandsActivity.class);
				intent.putExtra("brands", new JSONObject().put("brands", chosen).toString());
				startActivityForResult(intent, 101);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// BACK first leaves search mode, then asks for confirmation while picks exist, and
		// otherwise finishes at once.
		if (inSearchMode) {
			exitSearchMode();
		} else if (!chosenBrands.isEmpty()) {
			chooseDialog = new ConfirmDialog(this, resources.getString(R.string.tip), resources.getString(R.string.brands_choose_leave));
			chooseDialog.show();
			chooseDialog.confirmButton.setOnClickListener(new BrandChooseCancelListener(this));
			chooseDialog.cancelButton.setOnClickListener(new BrandDialogDismissListener(this));
		} else {
			finish();
		}
		// BACK is always consumed here, so the default finish never runs behind the dialog or the
		// search reset.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 100 is the search screen returning KEYWORDS; an empty keyword turns search mode
		// off and reloads the full list.
		if (requestCode == 100 && resultCode == 100) {
			searchKeyword = data.getStringExtra("KEYWORDS");
			inSearchMode = searchKeyword.length() > 0;
			searchEdit.setText(searchKeyword);
			brandRequest.loadBrands(searchKeyword, null, true);
		} else if (requestCode == 101 && resultCode == 100) {
			setResult(100, data);
			finish();
		}
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		// Both loading indicators stop before the result is checked, so a failed reply does not
		// leave the list spinning.
		brandList.stopRefresh();
		brandList.stopLoadMore();
		if (result.getSucceed() != 1) {
			new MessageDialog(this, result.getErrorDesc()).show();
			return;
		}
		// A getMore() value of 1 in the paging info enables load-more; any other value turns it
		// off.
		brandList.setPullLoadEnable(brandRequest.paginated.getMore() == 1);
		// Ticks are restored from chosenBrands by id on every reply, so picks made on other pages
		// or searches show again.
		for (Brand brand : brandAdapter.brands) {
			brand.setChecked(chosenBrands.containsKey(brand.getBrandId()));
		}
		updateSummary();
		brandAdapter.notifyDataSetChanged();
	}
}
