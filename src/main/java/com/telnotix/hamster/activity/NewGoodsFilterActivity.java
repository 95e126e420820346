/*
 * Lets the user choose a sort order and a category, then returns both to the caller. Categories
 * arrive as one flat list from a category request. catIdPath and catNamePath hold the ancestors
 * drilled into, and showLevel fills the displayed list with the children of the last id on the
 * path. The sort buttons only change sortBy, and onClick redraws the sort highlight after every
 * button. Reset clears the category, the path and the sort; Done returns them with RESULT_OK, and
 * Close returns nothing.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.GoodsListRequest;
import com.telnotix.hamster.adapter.CategoryAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.CATEGORY;
import com.telnotix.util.AnimationHelper;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * Filter panel of the goods list: a sort order and a category picked from a drill-down tree. Done
 * returns "category_id", "category_name" and "sort_by".
 */
public class NewGoodsFilterActivity extends BaseActivity implements ApiResponseListener {

    @BindView(R.id.tv_filter_name)
    TextView tvFilterName;
    @BindView(R.id.lv_filter)
    ListView filterList;

    CategoryAdapter categoryAdapter;
    /**
     * Starts at the caller's category_id (0 when the extra is absent) and is what Done returns; 0
     * stands for no category.
     */
    int firstLevelCatId;
    String firstLevelCatName;
    /**
     * Kept parallel with catNamePath: index i of each describes the same category, and the up
     * button pops one entry from each.
     */
    ArrayList<Integer> catIdPath = new ArrayList<Integer>();
    ArrayList<String> catNamePath = new ArrayList<String>();
    /**
     * The adapter's backing list. showLevel refills it in place, so the adapter keeps the same
     * reference.
     */
    ArrayList<CATEGORY> displayedCategories = new ArrayList<CATEGORY>();
    /**
     * Every category from the last successful response. It stays empty until that response
     * arrives, so showLevel shows no rows before then.
     */
    ArrayList<CATEGORY> allCategories = new ArrayList<CATEGORY>();
    private String sortBy;
    private GoodsListRequest categoryRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_goods_filter);
        ButterKnife.bind(this);
        firstLevelCatId = getIntent().getIntExtra("category_id", 0);
        sortBy = getIntent().getStringExtra("sort_by");

        categoryAdapter = new CategoryAdapter(displayedCategories, this);
        categoryAdapter.setPickItemListener(new CategoryItemClickListener(this));
        filterList.setAdapter(categoryAdapter);
        showSort();

        categoryRequest = new GoodsListRequest(this);
        categoryRequest.attach(this);
        categoryRequest.loadCategories(userSession, shopApi);
    }

    /** Marks the picked category. */
    void onFirstLevelSelected() {
        for (CATEGORY category : allCategories) {
            // Marks the categories whose id equals firstLevelCatId and unmarks all the rest.
            category.setChoose(category.getCat_id() == firstLevelCatId);
        }
    }

    String buildFilterPathText() {
        // For a path of Clothing then Shirts, the text is "Clothing > Shirts".
        return TextUtils.join(" > ", catNamePath);
    }

    /** Shows the children of the last category on the path (the top level when it is empty). */
    private void showLevel() {
        // Parent 0 stands for the top level, so top-level categories are those whose parent id is
        // 0.
        int parent = catIdPath.isEmpty() ? 0 : catIdPath.get(catIdPath.size() - 1);
        displayedCategories.clear();
        for (CATEGORY category : allCategories) {
            if (category.getParent_id() == parent) displayedCategories.add(category);
        }
        tvFilterName.setText(catNamePath.isEmpty() ? getString(R.string.sk_goodslist_all_category) : buildFilterPathText());
        // The layout animation is set before the notify, so the new rows animate in.
        filterList.setLayoutAnimation(AnimationHelper.createLayoutAnimation(this, 1002));
        categoryAdapter.notifyDataSetChanged();
    }

    private void showSort() {
        int[] ids = {R.id.tv_sort_price_desc, R.id.tv_sort_price_asc, R.id.tv_sort_click_desc, R.id.tv_sort_click_asc};
        String[] sorts = {GoodsListRequest.SORT_PRICE_DESC, GoodsListRequest.SORT_PRICE_ASC, GoodsListRequest.SORT_CLICK_DESC, GoodsListRequest.SORT_CLICK_ASC};
        for (int i = 0; i < ids.length; i++) {
            // Highlights the button whose sort equals sortBy. A null sortBy, when the caller
            // passed no sort_by, selects none of them.
            findViewById(ids[i]).setSelected(sorts[i].equals(sortBy));
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sort_price_desc:
                sortBy = GoodsListRequest.SORT_PRICE_DESC;
                break;
            case R.id.tv_sort_price_asc:
                sortBy = GoodsListRequest.SORT_PRICE_ASC;
                break;
            case R.id.tv_sort_click_desc:
                sortBy = GoodsListRequest.SORT_CLICK_DESC;
                break;
            case R.id.tv_sort_click_asc:
                sortBy = GoodsListRequest.SORT_CLICK_ASC;
                break;
            case R.id.tv_filter_up:
                // Up on the top level does nothing.
                if (!catIdPath.isEmpty()) {
                    catIdPath.remove(catIdPath.size() - 1);
                    catNamePath.remove(catNamePath.size() - 1);
                    showLevel();
                }
                break;
            case R.id.tv_filter_reset:
                firstLevelCatId = 0;
                firstLevelCatName = null;
                sortBy = GoodsListRequest.SORT_ORDER;
                catIdPath.clear();
                catNamePath.clear();
                // Rechoosing with id 0 unmarks the earlier pick; the top level is then shown
                // again.
                onFirstLevelSelected();
                showLevel();
                break;
            case R.id.tv_filter_done:
                Intent data = new Intent();
                data.putExtra("category_id", firstLevelCatId);
                // The name is the one found for firstLevelCatId when the categories loaded. It is
                // null after a reset, or when no category matched.
                data.putExtra("category_name", firstLevelCatName);
                data.putExtra("sort_by", sortBy);
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.tv_filter_close:
                finish();
                break;
        }
        // Runs after every case, including Done and Close, so the sort buttons match sortBy.
        showSort();
    }

    @Override
    public void notifyListeners(String url, String json, ApiResult result) {
        if (url.equals("admin/goods/category") && result.getSucceed() == 1) {
            allCategories.clear();
            // The whole list is replaced, so a repeated response doesn't duplicate entries.
            allCategories.addAll(categoryRequest.categories);
            for (CATEGORY category : allCategories) {
                // Finds the name of the caller's category. When several categories match, the last
                // one wins; when none match, the name stays as it was.
                if (category.getCat_id() == firstLevelCatId) firstLevelCatName = category.getCat_name();
            }
            onFirstLevelSelected();
            // The paths are empty at start, so the first response shows the top level.
            showLevel();
        }
    }
}
