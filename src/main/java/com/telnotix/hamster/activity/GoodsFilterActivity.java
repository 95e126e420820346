/*
 * One level of the category filter panel. It loads the whole category list, keeps only the
 * children of selectedId for the adapter, and in the same pass records the parent of selectedId as
 * parentId. The back, close, all and item-pick listeners it wires read the activity's
 * package-visible fields.
 */
package com.telnotix.hamster.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.GoodsListRequest;
import com.telnotix.hamster.adapter.CategoryFilterAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.CATEGORY;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * One level of the category filter: the children of category "id" (0 = top level), reached through
 * the path "title". Picks are posted to the goods list as EventMessage code 50.
 */
public class GoodsFilterActivity extends BaseActivity implements ApiResponseListener {

    int selectedId;
    int parentId;
    String titlePath;
    boolean filterVisible;
    View filterView;
    CategoryFilterAdapter categoryAdapter;
    private GoodsListRequest categoryRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_goods_filter);
        selectedId = getIntent().getIntExtra("id", 0);
        titlePath = getIntent().getStringExtra("title");
        // A null title becomes empty, so the label below falls back to the all-categories text.
        if (titlePath == null) titlePath = "";

        filterView = findViewById(R.id.ll_filter_panel);
        // filterVisible starts true, matching the panel that is shown on open.
        filterVisible = true;
        ((TextView) findViewById(R.id.tv_filter_title)).setText(TextUtils.isEmpty(titlePath) ? getString(R.string.sk_goodslist_all_category) : titlePath);
        findViewById(R.id.iv_filter_back).setOnClickListener(new GoodsFilterBackListener(this));
        findViewById(R.id.tv_filter_close).setOnClickListener(new GoodsFilterCloseListener(this));
        View all = findViewById(R.id.tv_filter_all);
        all.setOnClickListener(new GoodsFilterAllListener(this));
        // The "all" entry appears only at the top level, where the id is 0.
        all.setVisibility(selectedId == 0 ? View.VISIBLE : View.GONE);

        // The adapter starts empty and is filled in place when the categories arrive.
        categoryAdapter = new CategoryFilterAdapter(new ArrayList<CATEGORY>(), this);
        categoryAdapter.setPickItemListener(new GoodsFilterItemClickListener(this));
        ((ListView) findViewById(R.id.lv_filter)).setAdapter(categoryAdapter);

        categoryRequest = new GoodsListRequest(this);
        categoryRequest.attach(this);
        categoryRequest.loadCategories(userSession, shopApi);
    }

    @Override
    public void notifyListeners(String url, String json, ApiResult result) {
        // Failed replies and other URLs leave the list as it was.
        if (url.equals("admin/goods/category") && result.getSucceed() == 1) {
            // The list is cleared first, so a second reply does not double it.
            categoryAdapter.categories.clear();
            for (CATEGORY category : categoryRequest.categories) {
                // Example: with selectedId 5, categories whose parent is 5 are listed, and the
                // category whose id is 5 supplies parentId. If no category has that id, parentId
                // keeps its default of 0.
                if (category.getParent_id() == selectedId) categoryAdapter.categories.add(category);
                if (category.getCat_id() == selectedId) parentId = category.getParent_id();
            }
            categoryAdapter.notifyDataSetChanged();
        }
    }
}
