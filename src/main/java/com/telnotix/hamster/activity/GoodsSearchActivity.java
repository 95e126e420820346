/*
 * Searches the shop's goods for a keyword passed in the intent and lists the matches, with a
 * separate trash mode when GOODS_TYPE is 3. onCreate builds the request objects for the mode, and
 * initViews binds the adapter to the chosen request's goods list. onResume and pull-to-refresh
 * send the keyword query and load-more asks for further results. Every reply returns through
 * notifyListeners, which stops the list spinners, switches between the list and the empty layout,
 * and reports trash, restore, detail and sale-toggle outcomes in a MessageDialog. The per-row
 * popup wires each item action to a listener class that receives this activity and the row
 * position.
 */
package com.telnotix.hamster.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.GoodsListRequest;
import com.telnotix.component.request.GoodsRequest;
import com.telnotix.component.request.GoodsToggleSaleRequest;
import com.telnotix.component.request.GoodsTrashRequest;
import com.telnotix.component.view.ActionPopup;
import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.component.view.XListView;
import com.telnotix.hamster.adapter.CategoryMoveGoodsListAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.PageInfo;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.Timer;

public class GoodsSearchActivity extends BaseActivity implements View.OnClickListener, ApiResponseListener,
        XListView.XListViewListener {
    ConfirmDialog confirmDialog, statusDialog;
    private XListView listView;
    private CategoryMoveGoodsListAdapter goodsAdapter;
    GoodsListRequest goodsListRequest;
    GoodsTrashRequest trashRequest, deleteModel;
    GoodsToggleSaleRequest saleRequest;
    GoodsRequest detailRequest;
    private PageInfo pageInfo;
    String keyword;
    Timer timer;

    /**
     * Taken from the "GOODS_TYPE" extra, defaulting to 0. The value 3 selects trash mode, and
     * other values choose the sale filter.
     */
    int goodsType;
    EditText searchInput;
    private View bgView;
    private LinearLayout searchBackLayout;
    private TextView cancelView;
    private String lastQuery;

    private FrameLayout orderNullLayout;
    private FrameLayout promotionNullLayout;
    private FrameLayout goodsNullLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_new);

        keyword = getIntent().getStringExtra("keyword");
        goodsType = getIntent().getIntExtra("GOODS_TYPE", 0);

        // In trash mode goodsListRequest and deleteModel stay null, so every later branch on
        // goodsType must keep the trash path away from them.
        if (goodsType == 3) {
            trashRequest = new GoodsTrashRequest(this);
            trashRequest.attach(this);
        } else {
            goodsListRequest = new GoodsListRequest(this);
            goodsListRequest.attach(this);
            deleteModel = new GoodsTrashRequest(this);
            deleteModel.attach(this);
        }

        // On a fresh onCreate both fields are still null, so these checks always build them. They
        // serve both modes.
        if (detailRequest == null) {
            detailRequest = new GoodsRequest(this);
            detailRequest.attach(this);
        }

        if (saleRequest == null) {
            saleRequest = new GoodsToggleSaleRequest(this);
            saleRequest.attach(this);
        }
        initViews();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The query runs on every resume, so coming back from the price editor reloads the
        // results. With an empty or null keyword nothing is loaded.
        if (!TextUtils.isEmpty(keyword)) {
            if (goodsType == 3) {
                trashRequest.loadTrashList(keyword, false);
            } else {
                // userSession and shopApi are inherited fields. Of the two final flags, the first
                // is true here but false in onRefresh.
                goodsListRequest.loadGoods(userSession,getSaleParam(goodsType),"true", "sort_order", keyword, 0,shopApi, true,false);

            }
        }

    }

    // 初始化View
    public void initViews() {
        searchInput = (EditText) findViewById(R.id.et_search_input);

        listView = (XListView) findViewById(R.id.search_listview);
        bgView = findViewById(R.id.bg_w_color);

        goodsNullLayout = (FrameLayout) findViewById(R.id.fl_goods_null);
        promotionNullLayout = (FrameLayout) findViewById(R.id.fl_promotion_null);
        orderNullLayout = (FrameLayout) findViewById(R.id.fl_order_null);

        // 回收站模式下只创建了回收站请求
        goodsAdapter = new CategoryMoveGoodsListAdapter(this,
                goodsType == 3 ? trashRequest.trashedGoods : goodsListRequest.goodsList, 1, true);
        // The adapter gets the request's own list object. The reply handlers later point
        // goodsAdapter.goodsList at that same request's list before refreshing.
        listView.setAdapter(goodsAdapter);
        goodsAdapter.setGoodsCheckListener(new GoodsSearchItemClickListener(this));

        searchBackLayout = (LinearLayout) findViewById(R.id.ll_search_back);
        searchBackLayout.setOnClickListener(this);
        cancelView = (TextView) findViewById(R.id.tv_search_cancel);
        cancelView.setOnClickListener(this);
        // The "".equals check is false for null as well, so only a non-empty keyword fills the
        // field.
        if (!"".equals(keyword) && keyword != null) {

            searchInput.setText(keyword);

        }
        searchInput.setOnClickListener(this);

        // Pull-up loading starts off, and notifyListeners turns it on only when the page info
        // reports more results.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this, 0);
        listView.setRefreshTime();

        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) searchInput
                .getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(searchInput, 0);

        // The immediate showSoftInput is followed by a one-shot GoodsSearchShowKeyboardTask 300 ms
        // later, which runs on the Timer's own background thread.
        timer = new Timer();
        timer.schedule(new GoodsSearchShowKeyboardTask(this), 300);

        searchInput.setOnEditorActionListener(new GoodsSearchEditorActionListener(this));

    }

    /**
     * Maps the mode to the sale filter sent with list queries. 1 gives "true", 2 gives "false" and
     * 3 gives an empty string. Any other value, including the default 0, falls back to "true".
     */
    final String getSaleParam(int state) {
        String param = "true";
        switch (state) {
            case 1:
                param = "true";
                break;
            case 2:
                param = "false";
                break;
            case 3:
                param = "";
                break;
            default:
                break;
        }

        return param;
    }

    /**
     * Maps 1 to "offline" and 2 to "online", and everything else to an empty string.
     */
    final String getStatusParam(int state) {
        String param = "";
        switch (state) {
            case 1:
                param = "offline";
                break;
            case 2:
                param = "online";
                break;
            default:
                break;
        }

        return param;
    }

    /**
     * The goodsType parameter shadows the field, so the popup is built for the caller's value.
     * Each of the six item listeners gets the row position and the popup itself.
     */
    void showPopupMenu(View view, final int goodsType, final int position) {
        final ActionPopup actionPopup = new ActionPopup(this, goodsType);
        actionPopup.showAt(view);

        actionPopup.previewItem.setOnClickListener(new GoodsSearchPreviewListener(this, goodsType, position, actionPopup));
        actionPopup.cartItem.setOnClickListener(new GoodsSearchEditPriceListener(this, position, actionPopup));
        actionPopup.onSaleItem.setOnClickListener(new GoodsSearchOnSaleListener(this, position, goodsType, actionPopup));
        actionPopup.offSaleItem.setOnClickListener(new GoodsSearchOffSaleListener(this, position, goodsType, actionPopup));
        actionPopup.resetItem.setOnClickListener(new GoodsSearchResetListener(this, position, actionPopup));
        actionPopup.deleteItem.setOnClickListener(new GoodsSearchDeleteListener(this, position, actionPopup));
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path runs through here, including the cancel text, the back layout and the
        // back key, so each one leaves with animation_4.
        this.overridePendingTransition(R.anim.animation_4, 0);

    }

    @Override
    public void onClick(View v) {
        // Both controls end the search the same way: RESULT_OK goes back to the caller, the
        // keyboard is hidden, and the activity finishes.
        switch (v.getId()) {
            case R.id.tv_search_cancel:
                setResult(RESULT_OK);
                hideKeyboard();
                finish();
                break;

            case R.id.ll_search_back:
                setResult(RESULT_OK);
                hideKeyboard();
                finish();
                break;


            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void hideKeyboard() {
        // Focus is cleared first so the field does not hold focus after the keyboard is dismissed
        // from its window token.
        searchInput.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key behaves like cancel. Other keys, such as volume, get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            hideKeyboard();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh(int id) {
        // The id is not used; the list registered itself with id 0 in initViews.
        if (goodsType == 3) {
            trashRequest.loadTrashList(keyword, false);
        } else {
            goodsListRequest.loadGoods(userSession,getSaleParam(goodsType),"true", "sort_order", keyword, 0,shopApi,false,false);
        }
    }

    @Override
    public void onLoadMore(int id) {
        if (goodsType == 3) {
            // Trash paging is asked for with the keyword alone; the normal list repeats the same
            // filters as onRefresh.
            trashRequest.loadMoreTrash(keyword);
        } else {
            goodsListRequest.loadMoreGoods(userSession,getSaleParam(goodsType),"true", "sort_order", keyword, 0,shopApi, false);
        }
    }

    @Override
    public void notifyListeners(String url, String json, ApiResult result) {
        // One handler serves both list endpoints, since the mode decides which request answered.
        // Spinners stop and the background and back layout change on every reply. A failed reply
        // leaves the previous list and empty state as they were, with no message.
        if (url.equals("admin/goods/list") || url.equals("admin/goods/trash/list")) {
            bgView.setVisibility(View.VISIBLE);
            searchBackLayout.setVisibility(View.GONE);
            listView.stopRefresh();
            listView.stopLoadMore();
            listView.setRefreshTime();
            if (result.getSucceed() == 1) {
                if (goodsAdapter.getCount() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    goodsNullLayout.setVisibility(View.GONE);
                    // The page info comes from whichever request is active. For example, a
                    // getMore() of 1 turns pull-up loading on and 0 turns it off after the last
                    // page.
                    pageInfo = goodsType == 3 ? trashRequest.paginated : goodsListRequest.paginated;
                    if (pageInfo.getMore() == 0) {
                        listView.setPullLoadEnable(false);
                    } else {
                        listView.setPullLoadEnable(true);
                    }
                } else {
                    listView.setVisibility(View.GONE);
                    goodsNullLayout.setVisibility(View.VISIBLE);
                }
                goodsAdapter.notifyDataSetChanged();
            }
        }  else if (url.equals("admin/goods/trash")) {
            if (result.getSucceed() == 1) {
                MessageDialog messageDialog = new MessageDialog(this, resources.getString(R.string.delete_success));
                messageDialog.show();
                goodsAdapter.goodsList = goodsType == 3 ? trashRequest.trashedGoods : goodsListRequest.goodsList;
                goodsAdapter.notifyDataSetChanged();
                updateEmptyState();
            } else {
                MessageDialog messageDialog = new MessageDialog(this, result.getErrorDesc());
                messageDialog.show();
            }
        } else if (url.equals("admin/goods/restore")) {
            if (result.getSucceed() == 1) {
                MessageDialog messageDialog = new MessageDialog(this, resources.getString(R.string.sk_goodslist_more_reset_success));
                messageDialog.show();
                // Restores are only expected in trash mode, the only mode where trashRequest
                // exists.
                goodsAdapter.goodsList = trashRequest.trashedGoods;
                goodsAdapter.notifyDataSetChanged();
                updateEmptyState();
            } else {
                MessageDialog messageDialog = new MessageDialog(this, result.getErrorDesc());
                messageDialog.show();
            }
        } else if (url.equals("admin/goods/detail")) {
            if (result.getSucceed() == 1) {
                // The goods fetched by detailRequest go to the price editor as the "goods" extra.
                Intent intent = new Intent(this, PriceEditActivity.class);
                intent.putExtra("goods", detailRequest.goods);
                startActivity(intent);
            } else {
                MessageDialog messageDialog = new MessageDialog(this, result.getErrorDesc());
                messageDialog.show();
            }
        } else if (url.equals("admin/goods/toggle/sale")) {
            if (result.getSucceed() == 1) {
                String saleMessage = "";
                // Mode 1 reports off_sale_success and mode 2 reports to_on_sale_success. Any other
                // mode keeps the empty string.
                switch (goodsType) {
                    case 1:
                        saleMessage = resources.getString(R.string.off_sale_success);
                        break;
                    case 2:
                        saleMessage = resources.getString(R.string.to_on_sale_success);
                        break;
                }
                MessageDialog messageDialog = new MessageDialog(this, saleMessage);
                messageDialog.show();
                goodsAdapter.goodsList = goodsType == 3 ? trashRequest.trashedGoods : goodsListRequest.goodsList;
                goodsAdapter.notifyDataSetChanged();
                updateEmptyState();
            } else {
                MessageDialog messageDialog = new MessageDialog(this, result.getErrorDesc());
                messageDialog.show();
            }
        }
    }

    /**
     * Chooses the list by mode. A size of 0 shows goodsNullLayout and hides the list, and anything
     * else does the reverse.
     */
    private void updateEmptyState() {
        if (goodsType == 3) {
            if (trashRequest.trashedGoods.size() == 0) {
                goodsNullLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                goodsNullLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        } else {
            if (goodsListRequest.goodsList.size() == 0) {
                goodsNullLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                goodsNullLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }
    }
}
