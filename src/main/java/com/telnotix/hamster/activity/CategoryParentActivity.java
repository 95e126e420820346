/*
 * Fetches the merchant's whole category list once and shows it one level at a time by filtering on
 * parent_id. parentIds and filterNames are parallel stacks seeded with root id 0 and the "all"
 * label. navigateUp pops both, rebuilds the breadcrumb and redraws the level, and both the back
 * key and the top-bar arrow call it. The adapter holds the categories list itself, so every level
 * change refills that list in place.
 */
package com.telnotix.hamster.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.CategoryRequest;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.hamster.adapter.CategoryAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.CATEGORY;
import com.telnotix.util.AnimationHelper;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * Picks the parent of a category by walking down the tree. Returns RESULT_OK with "category", a
 * CATEGORY_DETAIL holding the picked category.
 */
public class CategoryParentActivity extends BaseActivity implements ApiResponseListener {
	TextView tvFilterName;
	ListView lvCategory;
	CategoryAdapter categoryAdapter;
	CategoryRequest categoryManager;
	/**
	 * Rows on screen. The adapter shares this list, so it is cleared and refilled, never replaced.
	 */
	ArrayList<CATEGORY> categories = new ArrayList<CATEGORY>();
	/**
	 * Every category from the last successful fetch, across all levels.
	 */
	ArrayList<CATEGORY> allCategories = new ArrayList<CATEGORY>();
	ArrayList<CATEGORY> selectedCategory = new ArrayList<CATEGORY>();
	ArrayList<String> filterNames = new ArrayList<String>();
	/**
	 * Parent id of each level entered, with root 0 at the bottom. It always has one entry per name
	 * in filterNames.
	 */
	ArrayList<Integer> parentIds = new ArrayList<Integer>();
	int selectedId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_category_parents);
		TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.goodscategory_topview);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new CategoryParentBackListener(this));
		topView.setTitleText(R.string.sk_category_parent);
		tvFilterName = (TextView) findViewById(R.id.tv_filter_name);
		lvCategory = (ListView) findViewById(R.id.lv_category);
		filterNames.add(resources.getString(R.string.filter_all));
		parentIds.add(0);
		categoryAdapter = new CategoryAdapter(categories, this);
		lvCategory.setAdapter(categoryAdapter);
		categoryAdapter.setPickItemListener(new CategoryParentItemActionListener(this));
		categoryManager = new CategoryRequest(this);
		categoryManager.attach(this);
		categoryManager.fetchCategories(app.merchant, session, types);
	}

	/**
	 * Marks exactly the categories whose cat_id equals selectedId, clears the mark on all others
	 * and collects the marked ones. With no match the selection ends empty.
	 */
	void updateSelectedCategory() {
		selectedCategory.clear();
		for (CATEGORY category : allCategories) {
			category.setChoose(category.getCat_id() == selectedId);
			if (category.isChoose()) {
				selectedCategory.add(category);
			}
		}
	}

	/** Goes one level up, or closes the screen at the top level. */
	void navigateUp() {
		// At the root only the seed entry is left, so there is no level to pop.
		if (parentIds.size() == 1) {
			finish();
			return;
		}
		filterNames.remove(filterNames.size() - 1);
		parentIds.remove(parentIds.size() - 1);
		tvFilterName.setText(buildFilterPath());
		showLevel(parentIds.get(parentIds.size() - 1));
		lvCategory.setLayoutAnimation(AnimationHelper.createLayoutAnimation(this, 1002));
	}

	private void showLevel(int parentId) {
		categories.clear();
		for (CATEGORY category : allCategories) {
			if (category.getParent_id() == parentId) {
				categories.add(category);
			}
		}
		categoryAdapter.notifyDataSetChanged();
	}

	String buildFilterPath() {
		// With the names all, A and B on the stack, the breadcrumb reads all>A>B.
		return TextUtils.join(">", filterNames);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back unwinds one level instead of closing straight away.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			navigateUp();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		if (result.getSucceed() != 1) {
			new MessageDialog(this, result.getErrorDesc()).show();
			return;
		}
		// On success the list is replaced, not merged, and the view restarts at the root level.
		allCategories.clear();
		allCategories.addAll(categoryManager.categoriesFor(app.merchant));
		showLevel(0);
	}
}
