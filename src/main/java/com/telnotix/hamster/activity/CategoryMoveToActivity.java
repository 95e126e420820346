/*
 * Walks the category tree to pick the destination for the chosen goods. One request fetches the
 * full category list, either the merchant list or the general one depending on app.merchant. Each
 * level shown is the subset whose parent id matches the last entry of parentIds. filterNames and
 * parentIds form a breadcrumb stack kept in step, seeded with a root entry in initListView.
 * navigateUp and the back key pop one level and refilter the already loaded list without a new
 * request.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.CategoryRequest;
import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.adapter.CategoryAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.CATEGORY;
import com.telnotix.util.AnimationHelper;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * Lets the user pick a destination category by walking down the category tree. It receives
 * the extras "category_id" and "goods_id" from
 * CategoryMoveGoodsActivity and returns RESULT_OK when the move succeeds.
 */
public class CategoryMoveToActivity extends BaseActivity implements ApiResponseListener {
    @BindView(R.id.goodscategory_topview) TelnoTixTopView goodscategoryTopview;
    @BindView(R.id.tv_filter_name) TextView tvFilterName;
    @BindView(R.id.lv_category) ListView lvCategory;
    CategoryAdapter categoryAdapter;
    CategoryRequest categoryManager;
    /**
     * Rows shown at the current level. The adapter is constructed with this list, and every level
     * change clears and refills it in place before notifying the adapter.
     */
    ArrayList<CATEGORY> categories = new ArrayList<CATEGORY>();
    /**
     * Breadcrumb labels, pushed and popped together with parentIds; index 0 is the all-categories
     * root, paired with parent id 0.
     */
    ArrayList<String> filterNames = new ArrayList<String>();
    ArrayList<Integer> parentIds = new ArrayList<Integer>();
    int categoryId;
    ConfirmDialog moveDialog;

    /**
     * Comma-separated ids of the goods to move, as built by CategoryMoveGoodsActivity.
     */
    String goodsIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_category_parents);
        ButterKnife.bind(this);
        setupTopView();

        initListView();
        categoryManager = new CategoryRequest(this);
        categoryManager.attach(this);

        // app.merchant picks the category source. Every later filter must read the same list.
        if (app.merchant == 1) {
            categoryManager.fetchMerchantCategories();
        } else {
            categoryManager.fetchCategories(session, types);
        }
    }

    private void initListView() {
        filterNames.add(resources.getString(R.string.filter_all));
        parentIds.add(0);

        categoryAdapter = new CategoryAdapter(categories, this);
        lvCategory.setAdapter(categoryAdapter);
        lvCategory.setLayoutAnimation(AnimationHelper.createLayoutAnimation(this, 1001));
        categoryAdapter.setPickItemListener(new CategoryMoveToItemActionListener(this));
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        // Missing extras give 0 and null.
        categoryId = intent.getIntExtra("category_id", 0);
        goodsIds = intent.getStringExtra("goods_id");
    }

    @Override
    public void setupTopView() {
        super.setupTopView();
        goodscategoryTopview.setLeftBackImage(R.drawable.header_back_arrow,
                new CategoryMoveToBackListener(this));
        goodscategoryTopview.setTitleText(R.string.sk_category_move_goods_to);
    }

    // Goes one level up in the category path, or closes the screen at the top level
    final void navigateUp() {
        // A single entry means the top level is shown, so the screen closes. Example: parentIds
        // [0, 12, 30] pops to [0, 12], and the list is refilled with the categories whose parent
        // id is 12.
        if (parentIds.size() == 1) {
            finish();
        } else {
            filterNames.remove(filterNames.size() - 1);
            parentIds.remove(parentIds.size() - 1);
            tvFilterName.setText(buildFilterPath());

            categories.clear();
            // Filters the same source that onCreate loaded, chosen by app.merchant.
            if (app.merchant == 1) {
                for (int i = 0; i < categoryManager.merchantCategories.size(); i++) {
                    if (categoryManager.merchantCategories.get(i).getParent_id() == parentIds.get(parentIds.size() - 1).intValue()) {
                        categories.add(categoryManager.merchantCategories.get(i));
                    }
                }
            } else {
                for (int i = 0; i < categoryManager.categories.size(); i++) {
                    if (categoryManager.categories.get(i).getParent_id() == parentIds.get(parentIds.size() - 1).intValue()) {
                        categories.add(categoryManager.categories.get(i));
                    }
                }
            }

            lvCategory.setLayoutAnimation(AnimationHelper.createLayoutAnimation(this, 1002));
            categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                navigateUp();
                break;
            default:
                // Other keys, such as volume, get the default handling.
                return super.onKeyDown(keyCode, event);
        }
        // Back goes through navigateUp instead of the default finish.
        return true;
    }

    final String buildFilterPath() {
        StringBuilder sb = new StringBuilder();

        // Example: labels A and B give "A>B>", and the trailing separator is removed to leave
        // "A>B". An empty list gives an empty string.
        for (int i = 0; i < filterNames.size(); i++) {
            sb.append(filterNames.get(i));
            sb.append(">");
        }

        if (filterNames.size() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void notifyListeners(String url, String json, ApiResult result) {
        switch (url) {
            // Both category endpoints share this branch. The loaded list is filtered to parent id
            // 0, the top level.
            case "admin/goods/category":
            case "admin/goods/merchant/category/list":
                if (result.getSucceed() == 1) {
                    categories.clear();
                    if (app.merchant == 1) {
                        for (int i = 0; i < categoryManager.merchantCategories.size(); i++) {
                            if (categoryManager.merchantCategories.get(i).getParent_id() == 0) {
                                categories.add(categoryManager.merchantCategories.get(i));
                            }
                        }
                    } else {
                        for (int i = 0; i < categoryManager.categories.size(); i++) {
                            if (categoryManager.categories.get(i).getParent_id() == 0) {
                                categories.add(categoryManager.categories.get(i));
                            }
                        }
                    }
                    categoryAdapter.notifyDataSetChanged();
                } else {
                    // Failures show the server's error text and leave the current rows unchanged.
                    MessageDialog dialog = new MessageDialog(this, result.getErrorDesc());
                    dialog.show();
                }
                break;
            case "admin/goods/move/category":
                if (result.getSucceed() == 1) {
                    MessageDialog dialog = new MessageDialog(this, R.string.sk_category_move_goods_success);
                    dialog.show();
                    // RESULT_OK reaches CategoryMoveGoodsActivity.onActivityResult, which then
                    // closes as well.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MessageDialog dialog = new MessageDialog(this, result.getErrorDesc());
                    dialog.show();
                }
                break;
        }
    }
}
