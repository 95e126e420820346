/*
 * Screen for setting a sale price and date range on one product. The product comes from the
 * "goods" intent extra and is shown with its current promotion, if any. The date fields open
 * DateActivity, and the picked date comes back through EventBus to onEvent. onEvent rejects a
 * start date or end date that conflicts with the other field. Saving checks that all three inputs
 * are filled. It then sends an update if the product already has both promote dates, or an add
 * otherwise. notifyListeners closes the screen with RESULT_OK on success.
 */
package com.telnotix.hamster.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.component.request.GoodsPromoteRequest;
import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.activity.BaseActivity;
import com.telnotix.hamster.activity.DateActivity;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.GOODSDETAIL;
import com.telnotix.util.DateUtils;
import com.telnotix.util.ImageDisplayHelper;
import com.telnotix.util.event.EventMessage;
import com.ecmoban.android.shopkeeper.nenggeimall.R;
import de.greenrobot.event.EventBus;

public class GoodsPromoteActivity extends BaseActivity implements ApiResponseListener {

    @BindView(R.id.goodspromote_topview)
    TelnoTixTopView goodspromoteTopview;
    @BindView(R.id.iv_goods_promote)
    ImageView ivGoodsPromote;
    @BindView(R.id.tv_goods_promote_name)
    TextView tvGoodsPromoteName;
    @BindView(R.id.tv_goods_promote_price)
    TextView tvGoodsPromotePrice;
    @BindView(R.id.et_goods_promote_price)
    EditText etGoodsPromotePrice;
    @BindView(R.id.tv_goods_promote_start_date)
    TextView tvGoodsPromoteStartDate;
    @BindView(R.id.tv_goods_promote_end_date)
    TextView tvGoodsPromoteEndDate;

    /**
     * Set by readIntentExtras and dereferenced without a null check in onCreate and onClick, so it
     * must be present before those run.
     */
    private GOODSDETAIL goods;
    private GoodsPromoteRequest promoteRequest;

    /**
     * Snapshots of the three inputs, taken only when save is clicked, then validated and sent.
     */
    private String promotePrice;
    private String promoteStartDate;
    private String promoteEndDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_goods_promote);
        // Binding must come before initViews, which uses goodspromoteTopview.
        ButterKnife.bind(this);
        // Registration lets onEvent receive picked dates; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        
        initViews();
        promoteRequest = new GoodsPromoteRequest(this);
        // Attaching this activity routes the request's server replies to notifyListeners.
        promoteRequest.attach(this);
        
        showGoodsInfo();
        // Both promote dates must be non-empty to prefill the inputs; the same test in onClick
        // chooses update over add.
        if(!TextUtils.isEmpty(goods.getPromote_start_date()) && !TextUtils.isEmpty(goods.getPromote_end_date())){
        	showPromoteInfo();
        }
    }

    private void showGoodsInfo() {
        ImageDisplayHelper.getInstance().display(ivGoodsPromote, goods.getImg().getThumb());
        tvGoodsPromoteName.setText(goods.getName());
        tvGoodsPromotePrice.setText(goods.getShop_price());
    }

    private void showPromoteInfo(){
    	etGoodsPromotePrice.setText(goods.getPromote_price());
    	tvGoodsPromoteStartDate.setText(goods.getPromote_start_date());
    	tvGoodsPromoteEndDate.setText(goods.getPromote_end_date());
    }
    
    /**
     * Checks run in order: price, start date, end date. Only the first empty one gets a dialog.
     * Content is not checked further, so any non-empty price text passes.
     */
    private boolean validateInput() {
        boolean valid = false;
        if (TextUtils.isEmpty(promotePrice)) {
            new MessageDialog(GoodsPromoteActivity.this, resources.getString(R.string.sk_goods_promote_price_null)).show();
        } else if (TextUtils.isEmpty(promoteStartDate)) {
            new MessageDialog(GoodsPromoteActivity.this, resources.getString(R.string.sk_goods_promote_start_date_null)).show();
        } else if(TextUtils.isEmpty(promoteEndDate)){
            new MessageDialog(GoodsPromoteActivity.this, resources.getString(R.string.sk_goods_promote_end_date_null)).show();
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void readIntentExtras() {
        goods = (GOODSDETAIL) getIntent().getSerializableExtra("goods");
    }

    @Override
    public void initViews() {
        super.initViews();
        goodspromoteTopview.setLeftType(3);
        // Cancel finishes without calling setResult, so the caller gets the default cancelled
        // result.
        goodspromoteTopview.setLeftText(R.string.sk_goods_promote_cancel, new PromoteCancelListener(this));
        goodspromoteTopview.setTitleText(R.string.sk_goods_promote);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates: dates come back through onEvent, since the picker is opened with
        // startActivity rather than for a result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void notifyListeners(String url, String json, ApiResult result) {
        // Add and update replies are handled the same way. Replies for any other URL are ignored.
        switch (url) {
        case "admin/goods/promote/add":
        case "admin/goods/promote/update":
        	// A succeed value of 1 counts as success. Any other value keeps the screen open and
        	// shows the server's error text.
        	if(result.getSucceed() == 1){
            	new MessageDialog(GoodsPromoteActivity.this, R.string.sk_goods_promote_set_success).show();
                // The result is set before finish so the caller sees RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }else{
              	new MessageDialog(GoodsPromoteActivity.this, result.getErrorDesc()).show();
            }
        	break;
        }
    }

    @OnClick({R.id.btn_goods_basicinfo_preview, R.id.tv_goods_promote_start_date, R.id.tv_goods_promote_end_date})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_goods_basicinfo_preview:
                // The inputs are read from the views at click time, so dates accepted by onEvent
                // are included.
                promotePrice = etGoodsPromotePrice.getText().toString();
                promoteStartDate = tvGoodsPromoteStartDate.getText().toString();
                promoteEndDate = tvGoodsPromoteEndDate.getText().toString();
                if (validateInput()) {
                	// An existing promotion is updated, otherwise a new one is added
                	if(!TextUtils.isEmpty(goods.getPromote_start_date()) && !TextUtils.isEmpty(goods.getPromote_end_date())){
                		promoteRequest.updatePromote(goods.getGoods_id(), promotePrice, promoteStartDate, promoteEndDate);
                	}else{
                		promoteRequest.addPromote(goods.getGoods_id(), promotePrice, promoteStartDate, promoteEndDate);
                	}
                }
                break;
            case R.id.tv_goods_promote_start_date:
            	Intent startIntent = new Intent(GoodsPromoteActivity.this, DateActivity.class);
            	// The current field text is passed as "date", and code 110 selects the start-date
            	// branch of onEvent.
            	startIntent.putExtra("date", tvGoodsPromoteStartDate.getText().toString());
            	startIntent.putExtra("code", 110);
            	startActivity(startIntent);
            	overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
                break;
            case R.id.tv_goods_promote_end_date:
            	Intent endIntent = new Intent(GoodsPromoteActivity.this, DateActivity.class);
            	endIntent.putExtra("date", tvGoodsPromoteEndDate.getText().toString());
            	// Code 111 selects the end-date branch of onEvent.
            	endIntent.putExtra("code", 111);
            	startActivity(endIntent);
            	overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
            	break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches an activity being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    
    // Receives the date picked in DateActivity; 110 is the start date, 111 the end date
    public void onEvent(EventMessage msgEvent) {
    	// Events with any code other than 110 or 111 are ignored.
    	if(110 == msgEvent.getCode()){
    		// Only compared when an end date is already set; with no end date, any start date is
    		// accepted as is.
    		if(!TextUtils.isEmpty(tvGoodsPromoteEndDate.getText().toString())){
	    		long comparison =  DateUtils.compareDate(msgEvent.getMessage(), tvGoodsPromoteEndDate.getText().toString());
	    		// A result of 1 from compareDate(newStart, end) rejects the date and leaves the
	    		// old start text in place. Any other result accepts it.
	    		if(comparison == 1){
	            	MessageDialog messageDialog = new MessageDialog(GoodsPromoteActivity.this, resources.getString(R.string.wrong_sdate));
	            	messageDialog.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
	            	messageDialog.setDuration(200);
	        		messageDialog.show();
	        	}else{
	        		tvGoodsPromoteStartDate.setText(msgEvent.getMessage());
	        	}
    		}else{
    			tvGoodsPromoteStartDate.setText(msgEvent.getMessage());
    		}
    	}else if(111 == msgEvent.getCode()){
    		// The arguments are in the other order here, compareDate(start, newEnd), so the
    		// existing start is tested against the new end.
    		if(!TextUtils.isEmpty(tvGoodsPromoteStartDate.getText().toString())){
	    		long comparison =  DateUtils.compareDate(tvGoodsPromoteStartDate.getText().toString(), msgEvent.getMessage());
	        	if(comparison == 1){
	            	MessageDialog messageDialog = new MessageDialog(GoodsPromoteActivity.this, resources.getString(R.string.wrong_edate));
	            	messageDialog.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
	            	messageDialog.setDuration(200);
	        		messageDialog.show();
	        	}else{
	        		tvGoodsPromoteEndDate.setText(msgEvent.getMessage());
	        	}
    		}else{
    			tvGoodsPromoteEndDate.setText(msgEvent.getMessage());
    		}
    	}
    }
}
