/*
 * Fills the form from the GOODS passed in the intent, then lets separate listener classes act on
 * the fields kept here. Member rank prices are written back into their USERRANK objects as the
 * user types. Volume rows live in an adapter over the volumes list. Picked dates come back over
 * EventBus, so the registration in onCreate has to be matched by the unregister in onDestroy. When
 * the save request answers, success returns RESULT_OK and closes the screen, while failure keeps
 * it open with the server's message.
 */
package com.telnotix.hamster.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.GoodsRequest;
import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.adapter.VolumeListAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.GOODS;
import com.telnotix.hamster.model.USERRANK;
import com.telnotix.hamster.model.VOLUME;
import com.telnotix.util.event.EventMessage;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * Edits the prices of the "goods" extra in three folding sections: shop and market price,
 * promotion price and period, integrals with member and quantity prices. Save sends
 * admin/goods/updatePrice.
 */
public class PriceEditActivity extends BaseActivity implements ApiResponseListener {

    GOODS goods;
    /**
     * onCreate leaves these strings null, and the values being edited live in the EditTexts.
     */
    String goodsId, price, markupPrice, promotePrice, startDate, endDate, giveIntegral, rankIntegral, integral;
    EditText priceText, markupPriceText, promotePriceText, giveIntegralText, rankIntegralText, integralText;
    TextView startDateText, endDateText;
    CheckBox promoteCheckBox;
    View sectionOneContent, sectionOneSummary, sectionTwoContent, sectionTwoSummary, sectionThreeContent, sectionThreeSummary;
    ImageView sectionOneArrow, sectionTwoArrow, sectionThreeArrow;
    /**
     * userRanks and volumes start empty and are never null. The submit lists are not assigned in
     * this class.
     */
    ArrayList<USERRANK> userRanks = new ArrayList<USERRANK>(), submitUserRanks;
    ArrayList<VOLUME> volumes = new ArrayList<VOLUME>(), submitVolumes;
    VolumeListAdapter volumeAdapter;
    ListView volumeListView;
    ConfirmDialog deleteDialog, emptyFieldDialog;
    int emptyConfirmState, submitState;
    GoodsRequest priceModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_price_edit);
        // goods must be present in the intent, because every later step reads it without a null
        // check.
        goods = (GOODS) getIntent().getSerializableExtra("goods");
        priceModel = new GoodsRequest(this);
        priceModel.attach(this);
        // Registering here lets onEvent receive the picked dates for as long as the activity
        // lives.
        EventBus.getDefault().register(this);

        ((TextView) findViewById(R.id.top_view_text)).setText(R.string.sk_price_edit);
        findViewById(R.id.top_view_back).setOnClickListener(new PriceEditCloseListener(this));
        findViewById(R.id.tv_price_save).setOnClickListener(new PriceEditSaveListener(this));
        priceText = (EditText) findViewById(R.id.et_price_shop);
        markupPriceText = (EditText) findViewById(R.id.et_price_market);
        findViewById(R.id.tv_price_markup).setOnClickListener(new PriceMarkupListener(this));
        promoteCheckBox = (CheckBox) findViewById(R.id.cb_price_promote);
        promoteCheckBox.setOnCheckedChangeListener(new NoOpCheckedChangeListener(this));
        promotePriceText = (EditText) findViewById(R.id.et_price_promote);
        startDateText = (TextView) findViewById(R.id.tv_price_start_date);
        startDateText.setOnClickListener(new OpenStartDateListener(this));
        endDateText = (TextView) findViewById(R.id.tv_price_end_date);
        endDateText.setOnClickListener(new OpenEndDateListener(this));
        giveIntegralText = (EditText) findViewById(R.id.et_price_give_integral);
        rankIntegralText = (EditText) findViewById(R.id.et_price_rank_integral);
        integralText = (EditText) findViewById(R.id.et_price_integral);
        sectionOneContent = findViewById(R.id.ll_price_one_content);
        sectionOneSummary = findViewById(R.id.tv_price_one_summary);
        sectionOneArrow = (ImageView) findViewById(R.id.iv_price_one_arrow);
        findViewById(R.id.rl_price_one).setOnClickListener(new ExpandPriceSectionListener(this));
        sectionTwoContent = findViewById(R.id.ll_price_two_content);
        sectionTwoSummary = findViewById(R.id.tv_price_two_summary);
        sectionTwoArrow = (ImageView) findViewById(R.id.iv_price_two_arrow);
        findViewById(R.id.rl_price_two).setOnClickListener(new ExpandPromoteSectionListener(this));
        sectionThreeContent = findViewById(R.id.ll_price_three_content);
        sectionThreeSummary = findViewById(R.id.tv_price_three_summary);
        sectionThreeArrow = (ImageView) findViewById(R.id.iv_price_three_arrow);
        findViewById(R.id.rl_price_three).setOnClickListener(new ExpandIntegralSectionListener(this));
        findViewById(R.id.tv_price_add_volume).setOnClickListener(new AddVolumeClickListener(this));

        priceText.setText(goods.getShop_price());
        markupPriceText.setText(goods.getMarket_price());
        promotePriceText.setText(goods.getPromote_price());
        startDateText.setText(goods.getPromote_start_date());
        endDateText.setText(goods.getPromote_end_date());
        // Promotion counts as on only when the start date is non-null and has at least one
        // character.
        promoteCheckBox.setChecked(goods.getPromote_start_date() != null && goods.getPromote_start_date().length() > 0);
        giveIntegralText.setText(goods.getGive_integral());
        rankIntegralText.setText(goods.getRank_integral());
        integralText.setText(goods.getIntegral());
        ((TextView) sectionOneSummary).setText(goods.getShop_price());
        ((TextView) sectionTwoSummary).setText(goods.getPromote_price());
        ((TextView) sectionThreeSummary).setText(goods.getIntegral());
        // If goods has null lists, the local lists simply stay empty instead of causing a failure.
        if (goods.getUser_rank() != null) userRanks.addAll(goods.getUser_rank());
        if (goods.getVolume_number() != null) volumes.addAll(goods.getVolume_number());
        LinearLayout rankLayout = (LinearLayout) findViewById(R.id.ll_price_user_rank);
        // Builds one row per rank under ll_price_user_rank, in the same order as the list.
        for (final USERRANK rank : userRanks) {
            View row = getLayoutInflater().inflate(R.layout.user_rank_item, rankLayout, false);
            ((TextView) row.findViewById(R.id.tv_user_rank_name)).setText(rank.getRank_name());
            EditText rankPrice = (EditText) row.findViewById(R.id.et_user_rank_price);
            rankPrice.setText(rank.getPrice());
            // Each watcher captures its own rank. addAll copied references, not objects, so each
            // edit changes the same USERRANK held in goods.
            rankPrice.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    // This runs after every change, so the rank always holds the field's current
                    // text.
                    rank.setPrice(s.toString());
                }
            });
            rankLayout.addView(row);
        }

        volumeListView = (ListView) findViewById(R.id.lv_price_volume);
        volumeAdapter = new VolumeListAdapter(this, volumes);
        volumeAdapter.setOnVolumeDeleteListener(new VolumeItemClickListener(this));
        volumeListView.setAdapter(volumeAdapter);
        // This must run after setAdapter, because the height is measured from the adapter's rows.
        updateListViewHeight(volumeListView);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Sizes the list to all its rows, as it sits inside the page's scroll view. */
    void updateListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int height = 0;
        // Each row is built fresh and measured. For example, three 40px rows with a 2px divider
        // give 120 + 2*2 = 124px.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // A spec of 0 is UNSPECIFIED with size 0, so each row reports its natural height.
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence the count minus one. max keeps an empty list at 0
        // instead of subtracting one divider.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /** Dates picked in DateActivity: 110 start, 111 end. */
    public void onEvent(EventMessage message) {
        // Codes other than 110 and 111 are ignored, and the message text is shown as received.
        if (message.getCode() == 110) {
            startDateText.setText(message.getMessage());
        } else if (message.getCode() == 111) {
            endDateText.setText(message.getMessage());
        }
    }

    @Override
    public void notifyListeners(String url, String json, ApiResult result) {
        // Replies to any other url are ignored here.
        if (url.equals("admin/goods/updatePrice")) {
            if (result.getSucceed() == 1) {
                new MessageDialog(this, R.string.sk_price_edit_success).show();
                // setResult has to come before finish for the caller to receive RESULT_OK.
                setResult(RESULT_OK);
                finish();
            } else {
                new MessageDialog(this, result.getErrorDesc()).show();
            }
        }
    }
}
