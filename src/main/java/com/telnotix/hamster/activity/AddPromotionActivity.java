/*
 * Screen for creating or editing a promotional price on one goods item. The TYPE extra picks the
 * mode. In mode 0 the goods are chosen through a search flow whose result comes back in
 * onActivityResult; in modes 1 and 2 the goods_id extra starts a detail request whose reply fills
 * the form. Start and end dates come back as EventBus messages handled in onEvent, and the add,
 * update, delete and detail replies all arrive in notifyListeners, keyed by request path. The
 * fields type and goodsId are shared by every step, and they decide which request save sends.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.PromotionApi;
import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.LoadingDialog;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.util.DateUtils;
import com.telnotix.util.PriceUtil;
import com.telnotix.util.event.EventMessage;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import de.greenrobot.event.EventBus;

public class AddPromotionActivity extends BaseActivity implements View.OnClickListener, ApiResponseListener {
    /**
     * Read once from the TYPE extra in onCreate, and 0 when the extra is absent; initViews,
     * onClick, confirmExit and onCreate all branch on it.
     */
    private int type;   //0表示添加,1和2表示编辑
    private ImageView backButton;
    private TextView titleView, tipsView, startTimeView, endTimeView, promotionNameView, shopPriceView, promotionNameHintView;
    private View tipsLayout;
    private Button saveButton, deleteButton;
    private EditText priceEdit;

    private FrameLayout searchContainer;
    private LinearLayout searchLayout, rootLayout, shopPriceLayout;
    private LinearLayout searchLayoutIn;
    private TextView searchView;
    private View searchDivider, searchBg;
    private LinearLayout topView;

    /**
     * Created in onCreate with this activity attached as its listener, so every request it sends
     * reports back through notifyListeners; after a detail reply, its goods field holds the loaded
     * item.
     */
    PromotionApi promotionApi;
    /**
     * Comes from the goods_id extra when editing and from the search result when adding, and the
     * detail reply overwrites it; add and update requests send it.
     */
    String goodsId;

    /**
     * Reused for both the delete prompt and the unsaved-exit prompt; each use replaces the dialog
     * held before.
     */
    ConfirmDialog confirmDialog;

    /**
     * Snapshots of the form, read back from the views on save and on back, and filled from the
     * detail reply when editing.
     */
    private String startDate, endDate, priceText, promotionName;
    private String shopPrice;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_promotion);

        // Registered before any date picker can be opened, so the picked dates reach onEvent;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        type = intent.getIntExtra("TYPE", 0);

        promotionApi = new PromotionApi(this);
        // Attaching has to happen before the detail request below is sent, so that its reply is
        // delivered to notifyListeners here.
        promotionApi.attach(this);

        initViews();

        // Edit modes load the existing promotion straight away; the goods_id extra is read only in
        // this case.
        if (type == 1 || type == 2) {
            deleteButton.setVisibility(View.VISIBLE);

            goodsId = intent.getStringExtra("goods_id");
            promotionApi.loadPromotionDetail(goodsId, sessionId);
        }
    }

    public void initViews() {
        titleView = (TextView) findViewById(R.id.top_view_text);
        backButton = (ImageView) findViewById(R.id.top_view_back);
        backButton.setOnClickListener(new AddPromotionBackListener(this));

        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        endTimeView = (TextView) findViewById(R.id.tv_end_time);
        promotionNameView = (TextView) findViewById(R.id.tv_promotion_name);
        promotionNameHintView = (TextView) findViewById(R.id.tv_promotion_name_hint);
        shopPriceView = (TextView) findViewById(R.id.tv_promotion_shop_price);
        tipsView = (TextView) findViewById(R.id.add_promotion_tips);
        tipsLayout = findViewById(R.id.tips_view);
        priceEdit = (EditText) findViewById(R.id.et_promotion_price);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root_promotion);
        shopPriceLayout = (LinearLayout) findViewById(R.id.ll_promote_shop_price);
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        searchBg = findViewById(R.id.fragment_promotion_searchlayout_bg);
        searchView = (TextView) findViewById(R.id.tv_promotion_search);
        searchLayoutIn = (LinearLayout) findViewById(R.id.fragment_promotion_searchlayout_in);
        topView = (LinearLayout) findViewById(R.id.promotion_search_topview);
        searchContainer = (FrameLayout) findViewById(R.id.fragment_promotion_searchlayout);
        saveButton = (Button) findViewById(R.id.btn_promotion_save);
        deleteButton = (Button) findViewById(R.id.btn_promotion_del);

        // Edit modes hide the goods search because the goods are already fixed, and they swap the
        // text tips for the tips layout. Add mode shows the search and the text tips instead.
        if (type == 1 || type == 2) {
            titleView.setText(resources.getString(R.string.edit_promotion_goods));
            deleteButton.setVisibility(View.VISIBLE);
            searchContainer.setVisibility(View.GONE);
            tipsView.setVisibility(View.GONE);
            tipsLayout.setVisibility(View.VISIBLE);

            if (type == 2) {

            }
        } else {
            titleView.setText(resources.getString(R.string.add_promotion_goods));
            deleteButton.setVisibility(View.GONE);
            searchContainer.setVisibility(View.VISIBLE);
            tipsView.setVisibility(View.VISIBLE);
        }

        startTimeView.setOnClickListener(this);
        promotionNameHintView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        searchContainer.setOnClickListener(this);

        final float scale = resources.getDimension(R.dimen.dim30);

        // Hands the root, the price field and the dim30 size to a global-layout listener built
        // around this activity.
        adjustLayout(rootLayout, priceEdit, scale);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both date fields open DateActivity with the field's current text and a code: 110 for
            // the start field and 111 for the end field. onEvent treats EventMessages with code
            // 110 as start dates and code 111 as end dates.
            case R.id.tv_start_time:
                Intent startDateIntent = new Intent(this, DateActivity.class);
                startDateIntent.putExtra("date", startTimeView.getText().toString());
                startDateIntent.putExtra("code", 110);
                startActivity(startDateIntent);
                overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
                break;
            case R.id.tv_end_time:
                Intent endDateIntent = new Intent(this, DateActivity.class);
                endDateIntent.putExtra("date", endTimeView.getText().toString());
                endDateIntent.putExtra("code", 111);
                startActivity(endDateIntent);
                overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
                break;
            // The search container and the name hint both start the same slide-out animation.
            case R.id.fragment_promotion_searchlayout:
                showSearch();
                break;
            case R.id.tv_promotion_name_hint:
                showSearch();
                break;
            case R.id.btn_promotion_save:
                // Save reads all four views again, so it always sends what is on screen now, even
                // after a detail load filled the form.
                promotionName = promotionNameView.getText().toString();
                priceText = priceEdit.getText().toString();
                startDate = startTimeView.getText().toString();
                endDate = endTimeView.getText().toString();

                // The symbol is stripped before validation, so both the emptiness check and the
                // request see the stripped text.
                priceText = PriceUtil.stripCurrencySymbol(priceText);

                // Checks run in the order name, dates, price; the first failure shows a centred
                // message and returns without sending a request.
                if (TextUtils.isEmpty(promotionName)) {
                    MessageDialog dialog = new MessageDialog(this, resources.getString(R.string.add_discount_name_toast));
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.show();
                    return;
                }

                if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                    MessageDialog dialog = new MessageDialog(this, resources.getString(R.string.add_discount_time_toast));
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.show();
                    return;
                }

                if (TextUtils.isEmpty(priceText)) {
                    MessageDialog dialog = new MessageDialog(this, resources.getString(R.string.add_discount_rank_toast));
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.show();
                    return;
                }

                // Add sends the goodsId picked in search; edit sends the goodsId reloaded by the
                // detail reply. The result arrives later in notifyListeners.
                if (type == 0) {
                    promotionApi.addPromotion(goodsId, startDate, endDate, priceText, sessionId);
                } else if (type == 1 || type == 2) {
                    promotionApi.updatePromotion(goodsId, startDate, endDate, priceText, sessionId);
                }
                break;
            case R.id.btn_promotion_del:
                // Nothing is deleted here; the confirm and cancel buttons get listeners built
                // around this activity, and what happens next is up to them.
                confirmDialog = new ConfirmDialog(this, resources.getString(R.string.tip), resources.getString(R.string.tips_content_del2));
                confirmDialog.show();
                confirmDialog.confirmButton.setOnClickListener(new AddPromotionConfirmDeleteListener(this));
                confirmDialog.cancelButton.setOnClickListener(new AddPromotionCancelDeleteListener(this));
                break;
        }
    }

    /**
     * Slides the search bar up by the top view's height, narrows the search background to 85% of
     * its width, and shifts the inner search row left, all over 300 ms. Example: with a 1080 px
     * display, dim20 at 20 px and an inner row 200 px wide, the shift is -540 + 40 + 100 = -400
     * px, which puts the row's centre near the left edge.
     */
    private void showSearch() {
        TranslateAnimation outAnimation = new TranslateAnimation(0, 0, 0, -topView.getHeight());
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.85f, 1f, 1f);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int left = (int) getResources().getDimension(R.dimen.dim20);
        TranslateAnimation layoutAnimation = new TranslateAnimation(0, -width / 2 + left * 2 + searchLayoutIn.getWidth() / 2, 0, 0);

        outAnimation.setDuration(300);
        scaleAnimation.setDuration(300);
        layoutAnimation.setDuration(300);

        // Fill-after keeps all three views at their end positions; onActivityResult starts the
        // reverse animations from those same offsets.
        outAnimation.setFillAfter(true);
        scaleAnimation.setFillAfter(true);
        layoutAnimation.setFillAfter(true);

        // Only the slide-out has a listener, and it fires when that animation ends.
        outAnimation.setAnimationListener(new AddPromotionSearchAnimationListener(this));

        searchLayout.startAnimation(outAnimation);
        searchBg.startAnimation(scaleAnimation);
        searchLayoutIn.startAnimation(layoutAnimation);
    }

    /**
     * Runs on the back key. It finishes at once only when all four fields are empty; otherwise it
     * asks first, with a message that depends on add or edit mode.
     */
    final void confirmExit() {
        promotionName = promotionNameView.getText().toString();
        priceText = priceEdit.getText().toString();
        startDate = startTimeView.getText().toString();
        endDate = endTimeView.getText().toString();

        // Unlike save, this check does not strip the price, so any text at all in the price field
        // counts as input and brings up the prompt.
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate) && TextUtils.isEmpty(promotionName) && TextUtils.isEmpty(priceText)) {
            finish();
        } else {
            String tips = resources.getString(R.string.tip);
            String message = "";
            if (type == 0) {
                message = resources.getString(R.string.add_discount_back_tips);
            } else if (type == 1 || type == 2) {
                message = resources.getString(R.string.edit_discount_back_tips);
            }
            confirmDialog = new ConfirmDialog(this, tips, message);
            confirmDialog.show();
            confirmDialog.confirmButton.setOnClickListener(new AddPromotionConfirmExitListener(this));
            confirmDialog.cancelButton.setOnClickListener(new AddPromotionCancelExitListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the super call means no date event reaches this activity once it is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 reverses showSearch: each animation runs from the offset showSearch
        // left back to zero. The same width formula is used, so the views come back to where they
        // started as long as the sizes have not changed.
        if (requestCode == 101) {
            int width = getWindowManager().getDefaultDisplay().getWidth();
            int left = (int) getResources().getDimension(R.dimen.dim20);
            TranslateAnimation searchAnimation = new TranslateAnimation(0, 0, -topView.getHeight(), 0);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.85f, 1f, 1f, 1f);

            TranslateAnimation layoutAnimation = new TranslateAnimation(-width / 2 + left * 2 + searchLayoutIn.getWidth() / 2, 0, 0, 0);

            searchAnimation.setDuration(300);
            scaleAnimation.setDuration(300);
            layoutAnimation.setDuration(300);
            searchAnimation.setFillAfter(true);
            scaleAnimation.setFillAfter(true);
            layoutAnimation.setFillAfter(true);

            searchLayout.startAnimation(searchAnimation);
            searchBg.startAnimation(scaleAnimation);
            searchLayoutIn.startAnimation(layoutAnimation);

            // Only result code 99 carries a chosen item; any other result just restores the search
            // bar and leaves the form unchanged.
            if (resultCode == 99) {
                goodsId = data.getStringExtra("goods_id");
                promotionName = data.getStringExtra("goods_name");
                shopPrice = data.getStringExtra("shop_price");

                // The shop price row appears only when the result brings a non-empty price;
                // otherwise any earlier price row is hidden.
                if (!TextUtils.isEmpty(shopPrice)) {
                    shopPriceView.setText(shopPrice);
                    shopPriceLayout.setVisibility(View.VISIBLE);
                } else {
                    shopPriceLayout.setVisibility(View.GONE);
                }
                // The hint that opened the search gives way to the chosen name, which confirmExit
                // and save then read.
                promotionNameHintView.setVisibility(View.GONE);
                promotionNameView.setVisibility(View.VISIBLE);
                promotionNameView.setText(promotionName);
            }
        }
    }

    private void adjustLayout(final View root, final View scroll, final float scale) {
        // The listener receives the activity, the root, the price field and the dim30 size, and it
        // is called on every global layout pass of the root's tree.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new AddPromotionAdjustLayoutListener(this, root, scroll, scale));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so confirmExit alone decides whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //时间返回
    public void onEvent(EventMessage event) {
        // Code 110 carries a start date. The date is rejected with a message when compareDate(new
        // start, end) returns 1 against a filled end date; otherwise it replaces the start text.
        // Code 111 does the same for the end date, checked with compareDate(start, new end).
        if (110 == event.getCode()) {
            // With no end date yet there is nothing to compare against, so any start date is taken
            // as it is.
            if (!TextUtils.isEmpty(endTimeView.getText().toString())) {
                if (DateUtils.compareDate(event.getContent(), endTimeView.getText().toString()) == 1) {
                    MessageDialog dialog = new MessageDialog(this, resources.getString(R.string.wrong_sdate));
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.setDuration(200);
                    dialog.show();
                } else {
                    startTimeView.setText(event.getContent());
                }
            } else {
                startTimeView.setText(event.getContent());
            }
        } else if (111 == event.getCode()) {
            // With no start date yet, any end date is taken.
            if (!TextUtils.isEmpty(startTimeView.getText().toString())) {
                if (DateUtils.compareDate(startTimeView.getText().toString(), event.getContent()) == 1) {
                    MessageDialog dialog = new MessageDialog(this, resources.getString(R.string.wrong_edate));
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.setDuration(200);
                    dialog.show();
                } else {
                    endTimeView.setText(event.getContent());
                }
            } else {
                endTimeView.setText(event.getContent());
            }
        }
    }

    @Override
    public void notifyListeners(String url, String json, ApiResult result) {
        // Replies are matched by exact request path. Add, update and delete follow one pattern: on
        // success, show a message, set result code 100 for the caller and finish; on failure, show
        // the server's error text and keep the screen open.
        if (url.equals("admin/promotion/add")) {
            if (result.getSucceed() == 1) {
                MessageDialog dialog = new MessageDialog(this, resources.getString(R.string.add_promotion_success));
                dialog.setGravity(Gravity.CENTER, 0, 0);
                dialog.show();
                setResult(100);
                finish();
            } else {
                MessageDialog dialog = new MessageDialog(this, result.getErrorDesc());
                dialog.setGravity(Gravity.CENTER, 0, 0);
                dialog.show();
            }
        } else if (url.equals("admin/promotion/update")) {
            if (result.getSucceed() == 1) {
                MessageDialog dialog = new MessageDialog(this, resources.getString(R.string.edit_promotion_success));
                dialog.setGravity(Gravity.CENTER, 0, 0);
                dialog.show();
                setResult(100);
                finish();
            } else {
                MessageDialog dialog = new MessageDialog(this, result.getErrorDesc());
                dialog.setGravity(Gravity.CENTER, 0, 0);
                dialog.show();
            }
        } else if (url.equals("admin/promotion/delete")) {
            if (result.getSucceed() == 1) {
                MessageDialog dialog = new MessageDialog(this, resources.getString(R.string.del_promotion_success));
                dialog.setGravity(Gravity.CENTER, 0, 0);
                dialog.show();
                setResult(100);
                finish();
            } else {
                MessageDialog dialog = new MessageDialog(this, result.getErrorDesc());
                dialog.setGravity(Gravity.CENTER, 0, 0);
                dialog.show();
            }
        } else if (url.equals("admin/promotion/detail")) {
            // On success, copies the loaded goods into the shared fields and the form, and
            // switches the name row from the hint to the text. The price is stripped before it
            // goes into the edit field, in the same form that save would send.
            if (result.getSucceed() == 1) {
                goodsId = promotionApi.goods.getId();
                promotionName = promotionApi.goods.getGoods_name();
                priceText = promotionApi.goods.getFormatted_promote_price();
                priceText = PriceUtil.stripCurrencySymbol(priceText);
                startDate = promotionApi.goods.getFormatted_promote_start_date();
                endDate = promotionApi.goods.getFormatted_promote_end_date();
                shopPrice = promotionApi.goods.getShop_price();

                shopPriceView.setText(shopPrice);
                shopPriceLayout.setVisibility(View.VISIBLE);

                promotionNameHintView.setVisibility(View.GONE);
                promotionNameView.setVisibility(View.VISIBLE);
                promotionNameView.setText(promotionName);
                startTimeView.setText(startDate);
                endTimeView.setText(endDate);
                priceEdit.setText(priceText);
                // Puts the cursor after the loaded price so that typing adds to it.
                priceEdit.setSelection(priceText.length());
            } else {
                // A failed detail load closes the screen, because edit mode has no goods to work
                // on without it.
                MessageDialog dialog = new MessageDialog(this, result.getErrorDesc());
                dialog.setGravity(Gravity.CENTER, 0, 0);
                dialog.show();
                finish();
            }
        }
    }
}
