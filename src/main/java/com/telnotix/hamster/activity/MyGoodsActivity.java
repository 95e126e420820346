/*
 * Lists a merchant's goods through two paged requests: the goods-list request serves the on-sale
 * and off-sale tabs, and the trash request serves the recycle tab. goodsType picks which list is
 * shown and loaded. The filter state (keyword, category id and name, sort key) lives in fields
 * that every load reads, so it must be changed before reloadGoods is called. All four requests
 * report to notifyListeners by URL: list URLs end the pull-to-refresh and redraw the list, while
 * action URLs show a message or open the price editor. Helper listener classes reach back into the
 * package-visible fields and methods.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.GoodsListRequest;
import com.telnotix.component.request.GoodsRequest;
import com.telnotix.component.request.GoodsToggleSaleRequest;
import com.telnotix.component.request.GoodsTrashRequest;
import com.telnotix.component.view.ActionPopup;
import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.XListView;
import com.telnotix.hamster.adapter.CategoryMoveGoodsListAdapter;
import com.telnotix.hamster.goods.GoodsCategoryActivity;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.GOODS;
import com.telnotix.hamster.model.PageInfo;
import com.telnotix.util.event.EventMessage;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * The merchant's goods in three tabs: 1 on sale, 2 off sale, 3 recycle bin. Rows can be ticked and
 * have a "more" menu; the list can be searched, filtered by category and sorted.
 */
public class MyGoodsActivity extends BaseActivity implements View.OnClickListener, ApiResponseListener,
        XListView.XListViewListener {

    /**
     * Tab value read by shownList, saleParam and showConditions. Element i of the tabs array
     * stands for value i + 1.
     */
    int goodsType = 1;
    String keyword = "";
    /**
     * 0 means no category filter; resetFilter sets it back to 0.
     */
    int categoryId;
    String categoryName;
    String sortBy = GoodsListRequest.SORT_ORDER;
    /**
     * Holds the most recent dialog from confirm, which the confirm and cancel listeners dismiss
     * through this field. Each new confirm replaces it.
     */
    ConfirmDialog confirmDialog;
    GoodsListRequest goodsListModel;
    GoodsTrashRequest recycleModel;
    GoodsToggleSaleRequest saleModel;
    GoodsRequest detailRequest;
    CategoryMoveGoodsListAdapter goodsAdapter;
    private XListView listView;
    private View goodsNullLayout, searchBar, chosenBar;
    private TextView[] tabs;
    private TextView filterText, keywordText, chosenText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_goods);

        goodsListModel = new GoodsListRequest(this);
        goodsListModel.attach(this);
        recycleModel = new GoodsTrashRequest(this);
        recycleModel.attach(this);
        saleModel = new GoodsToggleSaleRequest(this);
        saleModel.attach(this);
        detailRequest = new GoodsRequest(this);
        detailRequest.attach(this);

        ((TextView) findViewById(R.id.top_view_text)).setText(R.string.sk_goodslist_title);
        findViewById(R.id.top_view_back).setOnClickListener(this);
        findViewById(R.id.tv_goods_add).setOnClickListener(this);
        searchBar = findViewById(R.id.ll_goods_search);
        searchBar.setOnClickListener(this);
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_goods_tab_onsale),
                (TextView) findViewById(R.id.tv_goods_tab_offsale), (TextView) findViewById(R.id.tv_goods_tab_recycle)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        filterText = (TextView) findViewById(R.id.tv_goods_filter);
        filterText.setOnClickListener(this);
        findViewById(R.id.tv_goods_sort).setOnClickListener(this);
        findViewById(R.id.tv_goods_filter_reset).setOnClickListener(this);
        keywordText = (TextView) findViewById(R.id.tv_goods_keyword);
        keywordText.setOnClickListener(this);
        chosenBar = findViewById(R.id.ll_goods_chosen);
        chosenText = (TextView) findViewById(R.id.tv_goods_chosen);
        findViewById(R.id.tv_goods_chosen_clear).setOnClickListener(this);
        goodsNullLayout = findViewById(R.id.fl_goods_null);

        listView = (XListView) findViewById(R.id.goods_listview);
        // The adapter starts on the goods-list request's list. reloadGoods and updateList point it
        // at the trash list for tab 3.
        goodsAdapter = new CategoryMoveGoodsListAdapter(this, goodsListModel.goodsList, 2, true);
        goodsAdapter.setGoodsCheckListener(new MyGoodsItemActionListener(this));
        listView.setAdapter(goodsAdapter);
        // Load-more stays off until a list response reports more pages.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this, 0);
        listView.setRefreshTime();

        EventBus.getDefault().register(this);
        // Draws the initial tab and filter labels, then starts the first page load.
        showConditions();
        reloadGoods();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private ArrayList<GOODS> shownList() {
        // The adapter and the tick counter both read whichever list this returns, so changing
        // goodsType changes what they see.
        return goodsType == 3 ? recycleModel.trashedGoods : goodsListModel.goodsList;
    }

    /** Sale filter of the list request: 1 "true", 2 "false". */
    private String saleParam() {
        // Tab 3 never calls this, because it loads the trash list instead.
        return goodsType == 2 ? "false" : "true";
    }

    /** Sale toggle of the popup: on-sale goods (1) go "offline", off-sale goods (2) go "online". */
    String toSaleStatus(int type) {
        // Any other type, such as 3, gives an empty string.
        return type == 1 ? "offline" : type == 2 ? "online" : "";
    }

    void reloadGoods() {
        // The adapter is pointed at the current tab's list before the request, so a tab switch
        // doesn't keep showing the previous tab's rows while loading.
        goodsAdapter.goodsList = shownList();
        goodsAdapter.notifyDataSetChanged();
        if (goodsType == 3) {
            recycleModel.loadTrashList(keyword, true);
        } else {
            // Every call reads the current keyword, category and sort fields, so callers must
            // change those fields first.
            goodsListModel.loadGoods(userSession, saleParam(), "true", sortBy, keyword, categoryId, shopApi, true, false);
        }
    }

    @Override
    public void onRefresh(int id) {
        reloadGoods();
    }

    @Override
    public void onLoadMore(int id) {
        // Loads the next page of whichever list the current tab shows.
        if (goodsType == 3) {
            recycleModel.loadMoreTrash(keyword);
        } else {
            goodsListModel.loadMoreGoods(userSession, saleParam(), "true", sortBy, keyword, categoryId, shopApi, false);
        }
    }

    /** Clears keyword, category and sort. */
    void resetConditions() {
        keyword = "";
        sortBy = GoodsListRequest.SORT_ORDER;
        // resetFilter also redraws the labels, so keyword and sort are cleared first and show up
        // in that redraw.
        resetFilter();
    }

    /** Clears the category filter. */
    void resetFilter() {
        categoryId = 0;
        categoryName = null;
        showConditions();
    }

    /** Clears every tick. */
    void refreshAll() {
        for (GOODS goods : shownList()) {
            goods.setChoose(false);
        }
        // Only the current tab's list is cleared. The recount then finds 0 ticks and hides the
        // chosen bar.
        onChosenChanged();
    }

    /** Shows how many rows are ticked. */
    void onChosenChanged() {
        // Counts the ticks in the current tab's list. For example, 2 ticked rows out of 10 show
        // the bar with 2 in the formatted text, and 0 hides the bar.
        int chosen = 0;
        for (GOODS goods : shownList()) {
            if (goods.isChoose()) chosen++;
        }
        chosenBar.setVisibility(chosen > 0 ? View.VISIBLE : View.GONE);
        chosenText.setText(getString(R.string.sk_goodslist_chosen, chosen));
    }

    private void showConditions() {
        filterText.setText(TextUtils.isEmpty(categoryName) ? getString(R.string.sk_goodslist_all_category) : categoryName);
        keywordText.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
        keywordText.setText(keyword);
        for (int i = 0; i < tabs.length; i++) {
            // Selects exactly one tab: with goodsType 2, only index 1 is selected.
            tabs[i].setSelected(i == goodsType - 1);
        }
    }

    /**
     * Each menu item gets its own listener carrying this activity, the row position and the popup.
     * That lets the listener act on the row and then dismiss the menu.
     */
    void showPopupMenu(View view, int type, int position) {
        ActionPopup popup = new ActionPopup(this, type);
        popup.showAt(view);
        popup.previewItem.setOnClickListener(new MyGoodsPreviewMenuListener(this, type, position, popup));
        popup.cartItem.setOnClickListener(new MyGoodsEditPriceListener(this, position, popup));
        popup.onSaleItem.setOnClickListener(new MyGoodsOnSaleConfirmListener(this, position, type, popup));
        popup.offSaleItem.setOnClickListener(new MyGoodsOffSaleConfirmListener(this, position, type, popup));
        popup.resetItem.setOnClickListener(new MyGoodsResetConfirmListener(this, position, popup));
        popup.deleteItem.setOnClickListener(new MyGoodsDeleteConfirmListener(this, position, popup));
    }

    /**
     * The dialog is stored in confirmDialog before the listeners are attached, since they dismiss
     * it through that field.
     */
    private void confirm(int message, View.OnClickListener onConfirm, View.OnClickListener onCancel) {
        confirmDialog = new ConfirmDialog(this, getString(R.string.tip), getString(message));
        confirmDialog.show();
        confirmDialog.confirmButton.setOnClickListener(onConfirm);
        confirmDialog.cancelButton.setOnClickListener(onCancel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.tv_goods_add:
                startActivity(new Intent(this, GoodsCategoryActivity.class));
                break;
            case R.id.ll_goods_search:
                // Slides the search bar up by its own top offset over 200 ms, ending at the
                // container's top edge. The listener reacts when the slide ends.
                Animation animation = new TranslateAnimation(0, 0, 0, -searchBar.getTop());
                animation.setDuration(200);
                animation.setAnimationListener(new MyGoodsSearchAnimationListener(this));
                searchBar.startAnimation(animation);
                break;
            case R.id.tv_goods_tab_onsale:
            case R.id.tv_goods_tab_offsale:
            case R.id.tv_goods_tab_recycle:
                // A tab switch runs in order: highlight the tab, recount ticks on the newly shown
                // list, then load it.
                goodsType = v == tabs[0] ? 1 : v == tabs[1] ? 2 : 3;
                showConditions();
                onChosenChanged();
                reloadGoods();
                break;
            case R.id.tv_goods_filter:
                // Stays selected while the filter panel is open; onEvent clears it when a category
                // pick arrives.
                filterText.setSelected(true);
                startActivity(new Intent(this, GoodsFilterActivity.class));
                overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
                break;
            case R.id.tv_goods_sort:
                Intent intent = new Intent(this, NewGoodsFilterActivity.class);
                intent.putExtra("category_id", categoryId);
                intent.putExtra("sort_by", sortBy);
                // Passes the current category and sort so the panel opens with them selected. Its
                // result comes back as request 103.
                startActivityForResult(intent, 103);
                break;
            case R.id.tv_goods_filter_reset:
                confirm(R.string.sk_goodslist_reset_filter, new MyGoodsResetFilterListener(this), new MyGoodsResetFilterCancelListener(this));
                break;
            case R.id.tv_goods_keyword:
                confirm(R.string.sk_goodslist_reset_conditions, new MyGoodsResetConditionsListener(this), new MyGoodsResetConditionsCancelListener(this));
                break;
            case R.id.tv_goods_chosen_clear:
                confirm(R.string.sk_goodslist_refresh_all, new MyGoodsRefreshAllListener(this), new MyGoodsRefreshAllCancelListener(this));
                break;
        }
    }

    /** Category picks of GoodsFilterActivity: code 50 with "name===id" ("" when closed). */
    public void onEvent(EventMessage message) {
        if ("FILTERVIS".equals(message.getMessage())) {
            filterText.setSelected(true);
        } else if (message.getCode() == 50) {
            filterText.setSelected(false);
            // For example, "Shoes===12" sets the name to Shoes and the id to 12. An empty message
            // splits into one piece and leaves the filter unchanged. A name that itself contains
            // "===" gives more than two pieces and is ignored.
            String[] pick = message.getMessage().split("===");
            if (pick.length == 2) {
                categoryName = pick[0];
                // A non-numeric id part throws NumberFormatException here.
                categoryId = Integer.parseInt(pick[1]);
                showConditions();
                reloadGoods();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 102 reloads whatever its result code.
        if (requestCode == 102) {
            reloadGoods();
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            // The filter panel's Done always sends all three extras. Category 0 with a null name
            // means no category, which showConditions labels as all categories.
            categoryId = data.getIntExtra("category_id", 0);
            categoryName = data.getStringExtra("category_name");
            sortBy = data.getStringExtra("sort_by");
            showConditions();
            reloadGoods();
        }
    }

    /**
     * Runs after a successful response: swaps in the current tab's list, shows the empty layout
     * when that list has no rows, and recounts ticks.
     */
    private void updateList() {
        goodsAdapter.goodsList = shownList();
        goodsAdapter.notifyDataSetChanged();
        goodsNullLayout.setVisibility(shownList().isEmpty() ? View.VISIBLE : View.GONE);
        onChosenChanged();
    }

    @Override
    public void notifyListeners(String url, String json, ApiResult result) {
        if (url.equals("admin/goods/list") || url.equals("admin/goods/trash/list")) {
            // The refresh and load-more indicators stop on every list response, failed or not, so
            // a failed load doesn't leave the spinner running.
            listView.stopRefresh();
            listView.stopLoadMore();
            listView.setRefreshTime();
            if (result.getSucceed() == 1) {
                // Page info comes from the request that matches the current tab. For example,
                // getMore 1 enables pull-to-load, while 0 or a missing page info disables it.
                PageInfo pageInfo = goodsType == 3 ? recycleModel.paginated : goodsListModel.paginated;
                listView.setPullLoadEnable(pageInfo != null && pageInfo.getMore() != 0);
                updateList();
            }
        } else if (result.getSucceed() != 1) {
            showDialog(result.getErrorDesc());
            reloadGoods();
        } else if (url.equals("admin/goods/detail")) {
            Intent intent = new Intent(this, PriceEditActivity.class);
            intent.putExtra("goods", detailRequest.goods);
            startActivity(intent);
        } else if (url.equals("admin/goods/toggle/sale")) {
            // The message follows the current tab: from tab 1 the toggle took goods off sale,
            // otherwise it put them on sale.
            showDialog(getString(goodsType == 1 ? R.string.off_sale_success : R.string.to_on_sale_success));
            updateList();
        } else if (url.equals("admin/goods/trash")) {
            showDialog(getString(R.string.delete_success));
            updateList();
        } else if (url.equals("admin/goods/restore")) {
            showDialog(getString(R.string.sk_goodslist_more_reset_success));
            updateList();
        }
    }
}
