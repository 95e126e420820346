/*
 * Shows the goods of one category and lets the user choose some of them to move elsewhere.
 * goodsManager loads pages of goods and reports back through notifyListeners, which refreshes the
 * list, the load-more switch and the empty view. The adapter and all choice helpers work on
 * goodsManager.goodsList, where each item carries its own chosen flag. The select-all icon and the
 * selection bar flip every flag together, and the add button sends the chosen ids to
 * CategoryMoveToActivity. When that screen returns RESULT_OK, this one also returns RESULT_OK and
 * closes.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.GoodsListRequest;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.component.view.XListView;
import com.telnotix.hamster.adapter.CategoryMoveGoodsListAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.PageInfo;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

public class CategoryMoveGoodsActivity extends BaseActivity implements View.OnClickListener,
    ApiResponseListener, XListView.XListViewListener {
    @BindView(R.id.goodscategory_topview) TelnoTixTopView goodscategoryTopview;
    @BindView(R.id.fl_null) FrameLayout flNull;
    @BindView(R.id.lv_move_goods) XListView lvMoveGoods;
    @BindView(R.id.fl_notnull) FrameLayout flNotnull;
    CategoryMoveGoodsListAdapter goodsAdapter;
    GoodsListRequest goodsManager;

    @BindView(R.id.iv_goods_check) ImageView ivGoodsCheck;
    @BindView(R.id.tv_choose_num) TextView tvChooseNum;
    @BindView(R.id.ll_choose_part) LinearLayout llChoosePart;
    /**
     * Paging info from the latest successful list response; it stays null until one arrives.
     */
    private PageInfo pageData;
    private int categoryId;
    private String categoryName;
    /**
     * True when the last select-all update found every item chosen. It decides whether the next
     * toggle clears or sets all choices.
     */
    private boolean allChosen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_category_move_goods);
        ButterKnife.bind(this);

        // Created and attached only once, so that list responses reach notifyListeners on this
        // activity.
        if (goodsManager == null) {
            goodsManager = new GoodsListRequest(this);
            goodsManager.attach(this);
        }
        initViews();
        // Must follow the goodsManager creation above, since the adapter is constructed with
        // goodsManager.goodsList.
        initListView();
        goodsManager.loadGoods(session, "true", "true", GoodsListRequest.SORT_ORDER, "", categoryId, types,
            true, false);
    }

    @Override
    public void readIntentExtras() {
        super.readIntentExtras();
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent. The value is the category filter of every list
        // request.
        categoryId = intent.getIntExtra("category_id", 0);
        categoryName = intent.getStringExtra("category_name");
    }

    private void initListView() {
        goodsAdapter =
            new CategoryMoveGoodsListAdapter(this, goodsManager.goodsList, 1, false);
        lvMoveGoods.setAdapter(goodsAdapter);
        goodsAdapter.setGoodsCheckListener(new CategoryMoveGoodsItemCheckListener(this));
        // Pull-up loading stays off until a list response reports more pages, while pull-down
        // refresh is on from the start.
        lvMoveGoods.setPullLoadEnable(false);
        lvMoveGoods.setPullRefreshEnable(true);
        // The id passed here comes back to onRefresh and onLoadMore, which do not use it.
        lvMoveGoods.setXListViewListener(this, 0);
        lvMoveGoods.setRefreshTime();
    }

    @Override
    public void setupTopView() {
        super.setupTopView();
        goodscategoryTopview.setLeftBackImage(R.drawable.header_back_arrow,
            new CategoryMoveGoodsCloseListener(this));
        // The title is the category name received in the intent extras.
        goodscategoryTopview.setTitleText(categoryName);
        goodscategoryTopview.setRightType(11);
        goodscategoryTopview.setRightText(R.string.edit,
            new CategoryMoveGoodsEditToggleListener(this));
    }

    public void initViews() {
        setupTopView();
    }

    /**
     * Cleared by resetListState.
     */
    boolean editMode = false;

    /**
     * Only changes the flags; callers must notify the adapter for the rows to redraw.
     */
    private void unchooseAll() {
        for (int i = 0; i < goodsManager.goodsList.size(); i++) {
            goodsManager.goodsList.get(i).setChoose(false);
        }
    }

    private void chooseAll() {
        for (int i = 0; i < goodsManager.goodsList.size(); i++) {
            goodsManager.goodsList.get(i).setChoose(true);
        }
    }

    // Comma-separated ids of the chosen goods
    private String getChosenIds() {
        StringBuilder sb = new StringBuilder();

        // Example: with items 3 and 7 chosen the builder holds "3,7," and the trailing comma is
        // removed below, giving "3,7". With none chosen the result is an empty string.
        for (int i = 0; i < goodsManager.goodsList.size(); i++) {
            if (goodsManager.goodsList.get(i).isChoose()) {
                sb.append(goodsManager.goodsList.get(i).getId());
                sb.append(",");
            }
        }
        // Guards the delete so that an empty builder is returned unchanged.
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    @Override
    public void onRefresh(int id) {
        // Pull-down refresh reloads with the same filters as onCreate, differing only in the
        // second-to-last flag.
        goodsManager.loadGoods(session, "true", "true", GoodsListRequest.SORT_ORDER, "", categoryId,
            types, false, false);
    }

    @Override
    public void onLoadMore(int id) {
        // Fetches the next page. This is reachable only while the last response reported more
        // pages.
        goodsManager.loadMoreGoods(session, "true", "true", GoodsListRequest.SORT_ORDER, "", categoryId,
            types, false);
    }

    private void updateEmptyView() {
        // An empty list shows the placeholder frame and makes the top-right edit text unclickable,
        // so it cannot be tapped while there is nothing to choose.
        if (goodsManager.goodsList.size() == 0) {
            flNull.setVisibility(View.VISIBLE);
            flNotnull.setVisibility(View.GONE);
            goodscategoryTopview.getRightTextView().setClickable(false);
        } else {
            flNull.setVisibility(View.GONE);
            flNotnull.setVisibility(View.VISIBLE);
            goodscategoryTopview.getRightTextView().setClickable(true);
        }
    }

    /**
     * Leaves edit mode. It resets the choice mode, clears every choice, hides the selection bar and
     * restores the "edit" label. pageData is only set by a successful list response, so this must
     * run after one.
     */
    final void resetListState() {
        // Choice mode 1 is the mode the adapter is created with in initListView.
        goodsAdapter.choiceMode = 1;
        lvMoveGoods.setPullRefreshEnable(true);
        // Restores the load-more switch from the last page info, the same way notifyListeners sets
        // it.
        if (pageData.getMore() == 0) {
            lvMoveGoods.setPullLoadEnable(false);
        } else {
            lvMoveGoods.setPullLoadEnable(true);
        }
        llChoosePart.setVisibility(View.GONE);

        unchooseAll();

        goodscategoryTopview.setRightText(R.string.edit);

        editMode = false;
        goodsAdapter.notifyDataSetChanged();
    }

    private int countChosen() {
        int chosenNumber = 0;

        for (int i = 0; i < goodsManager.goodsList.size(); i++) {
            if (goodsManager.goodsList.get(i).isChoose()) {
                chosenNumber++;
            }
        }

        return chosenNumber;
    }

    final void updateSelectAllState() {
        int chosenCount = countChosen();

        // An empty list also counts as all chosen, since 0 equals size 0. Example: 4 of 4 chosen
        // replaces "#replace#" in the count string with "4" and shows the checked icon. 3 of 4
        // shows the select-all label and the unchecked icon.
        if (chosenCount == goodsManager.goodsList.size()) {
            String text =
                resources.getString(R.string.sk_category_move_goods_select_num);
            text = text.replace("#replace#", String.valueOf(chosenCount));
            tvChooseNum.setText(text);
            ivGoodsCheck.setImageResource(R.drawable.goods_cb_checked);
            allChosen = true;
        } else {
            tvChooseNum.setText(R.string.sk_select_all);
            ivGoodsCheck.setImageResource(R.drawable.goods_cb_unchecked);
            allChosen = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the move screen, started below with REQUEST_CODE, closes
        // this screen and passes RESULT_OK on to its caller.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void notifyListeners(String url, String json, ApiResult result) {
        // Successful goods-list responses are handled; a failed one only stops the refresh and
        // load-more indicators. Any other response leaves the screen unchanged.
        if (url.equals("admin/goods/list") && result.getSucceed() == 1) {
            // Choices are cleared before the adapter redraws, so rows from the new response show
            // no leftover choice.
            unchooseAll();

            lvMoveGoods.stopRefresh();
            lvMoveGoods.stopLoadMore();
            lvMoveGoods.setRefreshTime();

            pageData = goodsManager.paginated;
            // A getMore() of 0 means there is no further page, so pull-up loading is turned off.
            if (pageData.getMore() == 0) {
                lvMoveGoods.setPullLoadEnable(false);
            } else {
                lvMoveGoods.setPullLoadEnable(true);
            }

            goodsAdapter.notifyDataSetChanged();
            updateEmptyView();
        } else if (url.equals("admin/goods/list")) {
            lvMoveGoods.stopRefresh();
            lvMoveGoods.stopLoadMore();
        }
    }

    @OnClick({ R.id.iv_goods_check, R.id.btn_add_choice, R.id.ll_choose_part }) @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_goods_check:
                // The toggle direction comes from the flag last set by updateSelectAllState.
                // updateSelectAllState then recomputes the flag and label from the new choices.
                if (allChosen) {
                    unchooseAll();
                } else {
                    chooseAll();
                }
                goodsAdapter.notifyDataSetChanged();
                updateSelectAllState();
                break;
            case R.id.ll_choose_part:
                // Flips every choice and the icon like the branch above, but sets allChosen
                // directly and leaves tvChooseNum with its current text.
                if (allChosen) {
                    for (int i = 0; i < goodsManager.goodsList.size(); i++) {
                        goodsManager.goodsList.get(i).setChoose(false);
                    }
                    allChosen = false;
                    ivGoodsCheck.setImageResource(R.drawable.goods_cb_unchecked);
                } else {
                    for (int i = 0; i < goodsManager.goodsList.size(); i++) {
                        goodsManager.goodsList.get(i).setChoose(true);
                    }
                    allChosen = true;
                    ivGoodsCheck.setImageResource(R.drawable.goods_cb_checked);
                }
                goodsAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_add_choice:
                // Needs at least one choice. The move screen gets this category id and the
                // comma-separated chosen ids; otherwise a centered notice is shown.
                if (countChosen() > 0) {
                    Intent intent = new Intent(this, CategoryMoveToActivity.class);
                    intent.putExtra("category_id", categoryId);
                    intent.putExtra("goods_id", getChosenIds());
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    MessageDialog dialog =
                        new MessageDialog(this, resources.getString(R.string.no_select));
                    dialog.setPosition(Gravity.CENTER, 0, 0);
                    dialog.setDuration(200);
                    dialog.show();
                }
                break;
        }
    }
}
