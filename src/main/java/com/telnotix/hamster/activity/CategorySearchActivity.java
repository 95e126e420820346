/*
 * Searches a category list handed over in the intent by name, and keeps that list current through
 * CategoryRequest. A search runs at start when a "keyword" extra is present. A successful delete
 * reply triggers a fresh fetch, as does a child screen returning RESULT_OK. Each successful fetch
 * replaces allCategories and repeats the search for the current keyword. A timer task brings up
 * the keyboard 300 ms after creation.
 */
package com.telnotix.hamster.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.CategoryRequest;
import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.LeftSlidingListView;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.adapter.CategorySearchListAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.CATEGORY;
import com.telnotix.hamster.model.CATEGORY_DETAIL;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Finds categories by name in the list it is given ("category"), with edit and delete on each
 * result. After an edit or delete the list is fetched again and the search repeated.
 */
public class CategorySearchActivity extends BaseActivity implements ApiResponseListener, View.OnClickListener {
	EditText searchInput;
	LeftSlidingListView listView;
	CategorySearchListAdapter searchAdapter;
	CategoryRequest categoryManager;
	ConfirmDialog deleteDialog;
	/**
	 * Term that performSearch filters by. onCreate sets it from the intent.
	 */
	String keyword;
	Timer timer;
	ArrayList<CATEGORY> allCategories = new ArrayList<CATEGORY>();
	/**
	 * Matches shown by the adapter. The adapter shares this list, so it is refilled in place.
	 */
	ArrayList<CATEGORY> results = new ArrayList<CATEGORY>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_category_search);
		keyword = getIntent().getStringExtra("keyword");
		CATEGORY_DETAIL detail = (CATEGORY_DETAIL) getIntent().getSerializableExtra("category");
		if (detail != null && detail.getCategory() != null) {
			allCategories.addAll(detail.getCategory());
		}
		searchInput = (EditText) findViewById(R.id.et_search_input);
		searchInput.setOnEditorActionListener(new CategorySearchEditorActionListener(this));
		findViewById(R.id.tv_search_cancel).setOnClickListener(this);
		listView = (LeftSlidingListView) findViewById(R.id.lv_category_search);
		searchAdapter = new CategorySearchListAdapter(this, results, listView.getRightViewWidth());
		searchAdapter.setItemActionListener(new CategorySearchItemActionListener(this));
		listView.setAdapter(searchAdapter);
		categoryManager = new CategoryRequest(this);
		categoryManager.attach(this);
		if (!TextUtils.isEmpty(keyword)) {
			searchInput.setText(keyword);
			performSearch();
		}
		(timer = new Timer()).schedule(new CategorySearchShowKeyboardTask(this), 300);
	}

	/**
	 * Substring match with case as typed: keyword "fruit" matches "dried fruit" but not "Fruit".
	 * Categories without a name are skipped, and an empty result opens a not-found dialog.
	 */
	void performSearch() {
		results.clear();
		for (CATEGORY category : allCategories) {
			if (category.getCat_name() != null && category.getCat_name().contains(keyword)) {
				results.add(category);
			}
		}
		searchAdapter.notifyDataSetChanged();
		if (results.isEmpty()) {
			new MessageDialog(this, R.string.sk_category_search_none).show();
		}
	}

	void hideKeyboard() {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
	}

	private void reloadCategories() {
		categoryManager.fetchCategories(app.merchant, session, types);
	}

	@Override
	public void onClick(View v) {
		// Only the cancel text is registered with this listener, so any click closes the search.
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// REQUEST_CODE is inherited. Any other code, or a cancelled child, leaves the list as it
		// is.
		if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
			reloadCategories();
		}
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		if (result.getSucceed() != 1) {
			new MessageDialog(this, result.getErrorDesc()).show();
		} else if (url.endsWith("/delete")) {
			reloadCategories();
		} else {
			allCategories.clear();
			allCategories.addAll(categoryManager.categoriesFor(app.merchant));
			// Without a keyword the new list is stored, but no results are redrawn.
			if (!TextUtils.isEmpty(keyword)) {
				performSearch();
			}
		}
	}
}
