/*
 * Browses the category tree one level at a time. The whole tree is fetched into allCategories.
 * showLevel copies the children of the id on top of parentIdStack into currentList, which the
 * adapter displays, and nameStack supplies the breadcrumb title. BACK and the back arrow pop a
 * level and finish at the root. Row actions go through CategoryListItemActionListener, and a
 * result from the add or move screen, or a delete reply, reloads the tree.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.CategoryRequest;
import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.LeftSlidingListView;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.hamster.adapter.CategoryListAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.CATEGORY;
import com.telnotix.util.AnimationHelper;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * Category management: the tree level by level (platform categories, or the shop's own in merchant
 * mode), with add, edit, delete, search, and moving the goods of the chosen category.
 */
public class CategoryListActivity extends BaseActivity implements ApiResponseListener, View.OnClickListener {
	TelnoTixTopView topView;
	TextView titleView;
	LeftSlidingListView listView;
	CategoryListAdapter categoryAdapter;
	CategoryRequest categoryManager;
	ConfirmDialog deleteDialog;
	ArrayList<CATEGORY> allCategories = new ArrayList<CATEGORY>();
	/**
	 * Rows of the level now shown; it was handed to the adapter, so it is refilled in place and
	 * never reassigned.
	 */
	ArrayList<CATEGORY> currentList = new ArrayList<CATEGORY>();
	/**
	 * Path of parent ids from the root; its bottom entry 0 is the top level and is never popped.
	 */
	ArrayList<Integer> parentIdStack = new ArrayList<Integer>();
	/**
	 * Names parallel to parentIdStack, always the same length, joined for the title.
	 */
	ArrayList<String> nameStack = new ArrayList<String>();
	/** The chosen category, whose goods the move action opens (0 = none). */
	int selectedId;
	String keyword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_category_list);
		topView = (TelnoTixTopView) findViewById(R.id.category_list_topview);
		// onClick treats any view it does not match, including this arrow, as going up a level.
		topView.setLeftBackImage(R.drawable.header_back_arrow, this);
		topView.setTitleText(R.string.sk_category_manage);
		topView.setRightType(11);
		topView.setRightText(R.string.sk_category_move_goods, this);
		titleView = (TextView) findViewById(R.id.tv_filter_name);
		findViewById(R.id.ll_category_search).setOnClickListener(this);
		findViewById(R.id.btn_category_add).setOnClickListener(this);
		listView = (LeftSlidingListView) findViewById(R.id.lv_category_list);
		categoryAdapter = new CategoryListAdapter(this, currentList, listView.getRightViewWidth());
		categoryAdapter.setItemActionListener(new CategoryListItemActionListener(this));
		listView.setAdapter(categoryAdapter);
		// Both stacks start at the root, id 0 named with the "all" label, so the title first reads
		// just that label.
		parentIdStack.add(0);
		nameStack.add(resources.getString(R.string.filter_all));
		titleView.setText(buildTitle());
		categoryManager = new CategoryRequest(this);
		categoryManager.attach(this);
		reloadCategories();
	}

	void reloadCategories() {
		// Copies the current selection to the adapter before fetching, so the redrawn rows reflect
		// it.
		categoryAdapter.selectedId = selectedId;
		categoryManager.fetchCategories(app.merchant, session, types);
	}

	String buildTitle() {
		// For example, stacks named All, Food and Fruit give "All>Food>Fruit".
		return TextUtils.join(">", nameStack);
	}

	private void showLevel() {
		currentList.clear();
		// Only direct children of the top id are listed; a top of 5 shows the categories whose
		// parent_id is 5.
		int parentId = parentIdStack.get(parentIdStack.size() - 1);
		for (int i = 0; i < allCategories.size(); i++) {
			if (allCategories.get(i).getParent_id() == parentId) {
				currentList.add(allCategories.get(i));
			}
		}
		categoryAdapter.notifyDataSetChanged();
	}

	private void navigateUp() {
		// At the root there is nothing to pop, so going up leaves the screen.
		if (parentIdStack.size() == 1) {
			finish();
			return;
		}
		parentIdStack.remove(parentIdStack.size() - 1);
		nameStack.remove(nameStack.size() - 1);
		titleView.setText(buildTitle());
		listView.setLayoutAnimation(AnimationHelper.createLayoutAnimation(this, 1002));
		showLevel();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			navigateUp();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_category_search) {
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.search_bar_up);
			anim.setAnimationListener(new CategoryListSearchAnimListener(this));
			v.startAnimation(anim);
		} else if (v.getId() == R.id.btn_category_add) {
			startActivityForResult(new Intent(this, CategoryAddActivity.class), REQUEST_CODE);
		} else if (v == topView.getRightTextView()) {
			// Without a chosen category the move screen is not opened.
			if (selectedId == 0) {
				new MessageDialog(this, R.string.sk_category_choose_first).show();
				return;
			}
			Intent intent = new Intent(this, CategoryMoveGoodsActivity.class);
			intent.putExtra("category_id", selectedId);
			// The category's name is looked up by id to send with the move request.
			for (CATEGORY category : allCategories) {
				if (category.getCat_id() == selectedId) {
					intent.putExtra("category_name", category.getCat_name());
				}
			}
			startActivityForResult(intent, 10002);
		} else {
			navigateUp();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any return from request 101, or any RESULT_OK from any screen, triggers a reload.
		if (requestCode == 101 || resultCode == RESULT_OK) {
			reloadCategories();
		}
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		// Replies are dispatched by endpoint: list replies replace the tree, and delete replies
		// start a fresh list fetch.
		switch (url) {
			case "admin/goods/category":
			case "admin/goods/merchant/category/list":
				if (result.getSucceed() == 1) {
					allCategories.clear();
					allCategories.addAll(categoryManager.categoriesFor(app.merchant));
					// The stacks are kept, so after a reload the same level is shown again; if its
					// parent no longer exists the level shows no rows.
					showLevel();
				} else {
					new MessageDialog(this, result.getErrorDesc()).show();
				}
				break;
			case "admin/goods/category/delete":
			case "admin/goods/merchant/category/delete":
				if (result.getSucceed() == 1) {
					reloadCategories();
				} else {
					new MessageDialog(this, result.getErrorDesc()).show();
				}
				break;
		}
	}
}
