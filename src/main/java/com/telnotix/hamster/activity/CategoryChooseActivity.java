/*
 * Loads all categories once and keeps them in allCategories, showing either all of them or a
 * name-filtered subset through the adapter's items list. Ticks live on the CATEGORY objects
 * themselves (isChoose), with chosenCount kept alongside. Tapping search animates the box, and a
 * keyword returns as request 100. Confirming builds the picked entries from the cached category
 * JSON and opens SelectCategoryActivity as request 101, whose result is passed straight on. BACK
 * leaves search first, then asks before dropping picks.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.CategoryRequest;
import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.hamster.adapter.CategoryAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.CATEGORY;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks several categories, with a search by name. The chosen ones are reviewed in
 * SelectCategoryActivity, whose saved result (100, "category" = {"category":[ids]}) is returned.
 */
public class CategoryChooseActivity extends BaseActivity implements ApiResponseListener, View.OnClickListener {
	EditText searchEdit;
	TextView tvChooseNum;
	CategoryAdapter adapter;
	CategoryRequest categoryManager;
	ConfirmDialog leaveDialog;
	/**
	 * Full list from the last reply; the adapter's items hold these same objects, so ticks made
	 * while filtered carry over to the full list.
	 */
	ArrayList<CATEGORY> allCategories = new ArrayList<CATEGORY>();
	boolean searchMode;
	/**
	 * Number of ticked categories; 0 blocks confirm and lets BACK leave without asking.
	 */
	int chosenCount;
	/**
	 * Last search keyword, null until a search returns.
	 */
	String keyword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_category_choose);
		TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.category_choose_topview);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new CategoryChooseBackListener(this));
		topView.setTitleText(R.string.sk_category_choose);
		searchEdit = (EditText) findViewById(R.id.et_search);
		searchEdit.setOnClickListener(this);
		tvChooseNum = (TextView) findViewById(R.id.tv_choose_num);
		findViewById(R.id.btn_choose_confirm).setOnClickListener(this);
		ListView listView = (ListView) findViewById(R.id.lv_category_choose);
		// The adapter starts empty; the first successful reply fills it through exitSearch.
		adapter = new CategoryAdapter(new ArrayList<CATEGORY>(), this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CategoryChooseItemClickListener(this));
		updateChosenCount();
		categoryManager = new CategoryRequest(this);
		categoryManager.attach(this);
		categoryManager.fetchCategories(session, types);
	}

	void updateChosenCount() {
		tvChooseNum.setText(resources.getString(R.string.sk_category_chosen_num).replace("#replace#", String.valueOf(chosenCount)));
	}

	/**
	 * Restores the full list without touching ticks, since the same CATEGORY objects are shown
	 * again.
	 */
	void exitSearch() {
		searchMode = false;
		searchEdit.setText("");
		adapter.items.clear();
		adapter.items.addAll(allCategories);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.et_search) {
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.search_bar_up);
			anim.setAnimationListener(new CategoryChooseSearchAnimListener(this));
			v.startAnimation(anim);
		} else if (chosenCount == 0) {
			new MessageDialog(this, R.string.no_select).show();
		} else {
			// The cached reply of admin/goods/category holds the chosen categories as sent.
			JSONArray chosen = new JSONArray();
			try {
				// With no cached value the default {} has no "category" array, so chosen stays
				// empty.
				JSONArray all = new JSONObject(preferences.getString("category", "{}")).optJSONArray("category");
				// Walks the cache in its own order and copies the raw entry of each ticked id; for
				// example, cache ids 3, 7 and 9 with 7 and 3 ticked give [3, 7].
				for (int i = 0; all != null && i < all.length(); i++) {
					int id = CATEGORY.fromJson(all.getJSONObject(i)).getCat_id();
					for (CATEGORY category : allCategories) {
						if (category.isChoose() && category.getCat_id() == id) {
							chosen.put(all.getJSONObject(i));
						}
					}
				}
				Intent intent = new Intent(this, SelectCategoryActivity.class);
				intent.putExtra("category", new JSONObject().put("category", chosen).toString());
				startActivityForResult(intent, 101);
			} catch (JSONException e) {
				// A parse failure is only logged, and the review screen does not open.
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
		// otherwise finishes.
		if (searchMode) {
			exitSearch();
		} else if (chosenCount > 0) {
			leaveDialog = new ConfirmDialog(this, resources.getString(R.string.tip), resources.getString(R.string.sk_category_choose_leave));
			leaveDialog.show();
			leaveDialog.cancelButton.setOnClickListener(new CategoryChooseDismissListener(this));
			leaveDialog.confirmButton.setOnClickListener(new CategoryChooseDismissFinishListener(this));
		} else {
			finish();
		}
		// BACK is always consumed, so the default finish never runs behind the dialog.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Filtering is local with a case-sensitive substring match, so "ea" keeps "Tea" and
		// "Bread" but not "EAR". An empty keyword matches every category yet still sets search
		// mode.
		if (requestCode == 100 && resultCode == 100) {
			keyword = data.getStringExtra("KEYWORDS");
			searchMode = true;
			searchEdit.setText(keyword);
			adapter.items.clear();
			for (CATEGORY category : allCategories) {
				if (category.getCat_name().contains(keyword)) {
					adapter.items.add(category);
				}
			}
			adapter.notifyDataSetChanged();
		} else if (requestCode == 101 && resultCode == 100) {
			setResult(100, data);
			finish();
		}
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		if (result.getSucceed() != 1) {
			new MessageDialog(this, result.getErrorDesc()).show();
			return;
		}
		// Each successful reply clears all ticks and the count, then shows the full list.
		allCategories.clear();
		allCategories.addAll(categoryManager.categories);
		for (CATEGORY category : allCategories) {
			category.setChoose(false);
		}
		chosenCount = 0;
		updateChosenCount();
		exitSearch();
	}
}
