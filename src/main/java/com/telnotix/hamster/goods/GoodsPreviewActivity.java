/*
 * Shows one goods item for a shop admin and lets the user edit it, toggle its hot, new and best
 * flags, and put it on or off sale, trash or restore it through dialogs. onCreate binds the views
 * and attaches three API requests, then either renders the goods passed in the intent or loads it
 * by id. Every response comes back through notifyListeners, which switches on the API path; a
 * successful detail load re-renders the screen and then chains a description load. Edit screens
 * are opened for a result, and RESULT_OK reloads either the whole detail or only the description.
 * goodsDetail, goodsId, goodsType and the three flag ints are the state these paths share.
 */
package com.telnotix.hamster.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.GoodsRequest;
import com.telnotix.component.request.GoodsToggleSaleRequest;
import com.telnotix.component.request.GoodsTrashRequest;
import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.activity.AlbumActivity;
import com.telnotix.hamster.activity.BaseActivity;
import com.telnotix.hamster.activity.GoodDetailActivity;
import com.telnotix.hamster.adapter.PreviewPhotoAdapter;
import com.telnotix.hamster.goods.dialog.GoodsBottomDialog;
import com.telnotix.hamster.goods.dialog.GoodsDialogActionListener;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.GOODSDETAIL;
import com.telnotix.hamster.model.PICTURE;
import com.telnotix.util.ImageDisplayHelper;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * 商品预览
 */
public class GoodsPreviewActivity extends BaseActivity implements ApiResponseListener, GoodsDialogActionListener {

    @BindView(R.id.goodsdetail_topview)
    TelnoTixTopView goodsdetailTopview;
    @BindView(R.id.tv_goods_preview_name)
    TextView tvGoodsPreviewName;
    @BindView(R.id.tv_goods_preview_published)
    TextView tvGoodsPreviewPublished;
    @BindView(R.id.iv_goods_preview_main)
    ImageView ivGoodsPreviewMain;
    @BindView(R.id.iv_goods_preview_promotion)
    ImageView ivGoodsPreviewPromotion;
    @BindView(R.id.tv_goods_preview_price)
    TextView tvGoodsPreviewPrice;
    @BindView(R.id.tv_goods_preview_promotin_start_time)
    TextView tvGoodsPreviewPromotinStartTime;
    @BindView(R.id.tv_goods_preview_promotin_end_time)
    TextView tvGoodsPreviewPromotinEndTime;
    @BindView(R.id.tv_goods_preview_shop_price)
    TextView tvGoodsPreviewShopPrice;
    @BindView(R.id.tv_goods_preview_stock)
    TextView tvGoodsPreviewStock;
    @BindView(R.id.tv_goods_preview_category)
    TextView tvGoodsPreviewCategory;
    @BindView(R.id.tv_goods_preview_shop_category)
    TextView tvGoodsPreviewShopCategory;
    @BindView(R.id.cb_goods_preview_normal)
    CheckBox cbGoodsPreviewNormal;
    @BindView(R.id.cb_goods_preview_free_post)
    CheckBox cbGoodsPreviewFreePost;
    /**
     * Works as the add-picture button; showGoodsDetail hides it once the album holds five or more
     * pictures.
     */
    @BindView(R.id.rlv_goods_preview_album)
    ImageView rlv_goods_preview_album;
    @BindView(R.id.rlv_goods_preview_photo)
    RecyclerView rlvGoodsPreviewPhoto;
    @BindView(R.id.rlv_goods_preview_Txt)
    TextView rlv_goods_preview_Txt;
    @BindView(R.id.tv_goods_preview_desc)
    TextView tvGoodsPreviewDesc;
    @BindView(R.id.iv_goods_preview_hot)
    ImageView ivGoodsPreviewHot;
    @BindView(R.id.tv_goods_preview_hot)
    TextView tvGoodsPreviewHot;
    @BindView(R.id.iv_goods_preview_new)
    ImageView ivGoodsPreviewNew;
    @BindView(R.id.tv_goods_preview_new)
    TextView tvGoodsPreviewNew;
    @BindView(R.id.iv_goods_preview_best)
    ImageView ivGoodsPreviewBest;
    @BindView(R.id.tv_goods_preview_best)
    TextView tvGoodsPreviewBest;
    @BindView(R.id.ll_goods_preview_shop_category_part)
    LinearLayout llGoodsPreviewShopCategoryPart;

    /**
     * All three requests report back to notifyListeners. That method dispatches on the API method
     * path, not on which request object sent it.
     */
    GoodsRequest goodsRequest;
    GoodsTrashRequest goodsTrashRequest;
    GoodsToggleSaleRequest toggleSaleRequest;

    /**
     * Read from the intent extra GOODS_TYPE, defaulting to 0. Values 0 and 2 show the publish
     * action and map to "online", and 1 maps to "offline"; a successful on-sale toggle changes it
     * from 0 or 2 to 1.
     */
    int goodsType;
    /**
     * Shared by the four confirm flows; each one overwrites it, so it always refers to the most
     * recently opened confirm dialog.
     */
    ConfirmDialog tipDialog;
    //请求CODE
    private int requestCodeRefresh = 1;
    /**
     * onActivityResult uses these codes: requestCodeRefresh (1) reloads the whole goods detail and
     * requestCodeDesc (2) reloads only the description.
     */
    private int requestCodeDesc = 2;

    GOODSDETAIL goodsDetail;

    // 商品简介

    private String goodsDesc;

    /**
     * Set from the intent, then replaced by the server's id on each render; every load and toggle
     * request is sent with this value.
     */
    String goodsId;

    /**
     * The value 1 means the flag is set. Toggles send the opposite value, and these fields change
     * only after the server confirms the change.
     */
    private int newStatus;
    private int hotStatus;
    private int bestStatus;

    /**
     * Refilled in place on each render and passed whole to AlbumActivity, so the album screen
     * receives the pictures from the latest render.
     */
    ArrayList<PICTURE> pictures = new ArrayList<PICTURE>();
    /**
     * Rebuilt on each render so that its index i holds the URL of pictures.get(i).
     */
    ArrayList<String> pictureUrls = new ArrayList<String>();

    /**
     * All three requests must be attached before any load is issued, because responses only arrive
     * through notifyListeners. This method relies on goodsDetail or goodsId already holding the intent
     * values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initTopView, because initTopView dereferences
        // goodsdetailTopview.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_goodsdetail_preview);
        ButterKnife.bind(this);

        initTopView();
        goodsRequest = new GoodsRequest(this);
        goodsRequest.attach(this);
        toggleSaleRequest = new GoodsToggleSaleRequest(this);
        toggleSaleRequest.attach(this);
        goodsTrashRequest = new GoodsTrashRequest(this);
        goodsTrashRequest.attach(this);
        // tv_goods_preview_detail is not among the ids in the @OnClick list, so its listener is
        // set here by hand with a null binder argument; onClick has a case for this id.
        findViewById(R.id.tv_goods_preview_detail).setOnClickListener(new PreviewDescClickListener(null, this));

        // A goods object passed in the intent is rendered without a network call. On this branch
        // no description request is sent, so goodsDesc stays null until a later detail load chains
        // one.
        if (goodsDetail != null) {
            showGoodsDetail();
        } else {
            goodsRequest.loadGoodsDetail(goodsId);
        }
    }

    /**
     * Redraws the whole screen from goodsDetail and runs after every successful detail response.
     * initTopView is called again because goodsType may have changed since the last render, for
     * example from 0 to 1 after going on sale.
     */
    public void showGoodsDetail() {
        initTopView();
        // Adopting the id from the detail means later requests use it even when the intent
        // supplied only the goods object.
        goodsId = goodsDetail.getGoods_id();
        pictures.clear();
        pictures.addAll(goodsDetail.getPictures());
        // The album holds at most five pictures. At five or more the add button and the hint are
        // hidden. With two to four only the hint is hidden. With one, the hint names the remaining
        // slots (5 - 1 = 4). With none, the hint gets back its layout text (five slots).
        if(pictures.size()>=5){
            rlv_goods_preview_album.setVisibility(View.GONE);
            rlv_goods_preview_Txt.setVisibility(View.GONE);
        }else {
            rlv_goods_preview_album.setVisibility(View.VISIBLE);
            if(pictures.size()>1){
                rlv_goods_preview_Txt.setVisibility(View.GONE);
            }else {
                rlv_goods_preview_Txt.setVisibility(View.VISIBLE);
                if(pictures.size()==1){
                    rlv_goods_preview_Txt.setText("您还可以添加4张图片~");
                }else {
                    rlv_goods_preview_Txt.setText(R.string.sk_goodsdetail_preview_album_tip);
                }
            }
        }
        // A new horizontal layout manager and adapter are installed on every render, over the same
        // pictures list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvGoodsPreviewPhoto.setLayoutManager(linearLayoutManager);
        PreviewPhotoAdapter photoAdapter = new PreviewPhotoAdapter(this, pictures);
        rlvGoodsPreviewPhoto.setAdapter(photoAdapter);
        pictureUrls.clear();
        for (int i=0;i<pictures.size();i++){
            pictureUrls.add(pictures.get(i).getUrl());
        }
        photoAdapter.setOnPictureClickListener(new PreviewPictureClickListener(this));

        // The main image shows the thumbnail URL of the detail's img.
        ImageDisplayHelper.getInstance().display(ivGoodsPreviewMain, goodsDetail.getImg().getThumb());

        // Only when is_on_sale is 1 is the published label shown and the name prefixed with
        // spaces; any other value hides the label and shows the name unchanged.
        if (goodsDetail.getIs_on_sale() == 1) {
            tvGoodsPreviewPublished.setVisibility(View.VISIBLE);
            tvGoodsPreviewName.setText("           " + goodsDetail.getName());
        } else {
            tvGoodsPreviewPublished.setVisibility(View.GONE);
            tvGoodsPreviewName.setText(goodsDetail.getName());
        }

        // With no promotion, meaning either date is empty, the large price shows shop_price and
        // the second line shows the market price label. With both dates present, the large price
        // is promote_price, the second line shows shop_price, and the dates and the promotion icon
        // become visible.
        if (TextUtils.isEmpty(goodsDetail.getPromote_start_date()) || TextUtils.isEmpty(goodsDetail.getPromote_end_date())) {
            tvGoodsPreviewPromotinStartTime.setVisibility(View.GONE);
            tvGoodsPreviewPromotinEndTime.setVisibility(View.GONE);

            String priceLabel = resources.getString(R.string.sk_goodsdetail_preview_market_price_with_colon) + goodsDetail.getMarket_price();
            tvGoodsPreviewPrice.setText(goodsDetail.getShop_price());
            tvGoodsPreviewShopPrice.setText(priceLabel);
            ivGoodsPreviewPromotion.setVisibility(View.GONE);
        } else {
            tvGoodsPreviewPromotinStartTime.setVisibility(View.VISIBLE);
            tvGoodsPreviewPromotinEndTime.setVisibility(View.VISIBLE);

            String start = resources.getString(R.string.sk_goodsdetail_preview_promotin_start_time_with_colon) + goodsDetail.getPromote_start_date();
            String end = resources.getString(R.string.sk_goodsdetail_preview_promotin_end_time_with_colon) + goodsDetail.getPromote_end_date();
            tvGoodsPreviewPromotinStartTime.setText(start);
            tvGoodsPreviewPromotinEndTime.setText(end);

            String priceLabel = resources.getString(R.string.sk_goodsdetail_preview_shop_price_with_colon) + goodsDetail.getShop_price();
            tvGoodsPreviewPrice.setText(goodsDetail.getPromote_price());
            tvGoodsPreviewShopPrice.setText(priceLabel);
            ivGoodsPreviewPromotion.setVisibility(View.VISIBLE);
        }

        tvGoodsPreviewStock.setText(resources.getString(R.string.sk_goodsdetail_preview_stock_with_colon) + goodsDetail.getStock());

        // Joins the category names with ">" placed between items only, so names A, B, C give
        // "A>B>C", one name gives just that name, and an empty list gives empty text.
        StringBuilder category = new StringBuilder();

        for (int i = 0; i < goodsDetail.getCategory().size(); i++) {
            category.append(goodsDetail.getCategory().get(i).getCat_name());
            if (i != goodsDetail.getCategory().size() - 1) {
                category.append(">");
            }
        }
        tvGoodsPreviewCategory.setText(category.toString());

        StringBuilder seller_category = new StringBuilder();

        // Builds the merchant category path by the same joining rule as the platform category
        // above.
        for (int i = 0; i < goodsDetail.getMerchant_category().size(); i++) {
            seller_category.append(goodsDetail.getMerchant_category().get(i).getCat_name());
            if (i != goodsDetail.getMerchant_category().size() - 1) {
                seller_category.append(">");
            }
        }
        tvGoodsPreviewShopCategory.setText(seller_category);

        // Only the value 1 checks the box; any other value unchecks it. The free-shipping box
        // below follows the same rule.
        if (goodsDetail.getIs_alone_sale() == 1) {
            cbGoodsPreviewNormal.setChecked(true);
        } else {
            cbGoodsPreviewNormal.setChecked(false);
        }

        if (goodsDetail.getIs_shipping() == 1) {
            cbGoodsPreviewFreePost.setChecked(true);
        } else {
            cbGoodsPreviewFreePost.setChecked(false);
        }
        // Attaching the listeners after setChecked keeps the first render from firing them. On
        // later renders, the listeners attached by the previous render are still in place while
        // setChecked runs.
        cbGoodsPreviewNormal.setOnCheckedChangeListener(new PreviewGiftCheckListener(this));
        cbGoodsPreviewFreePost.setOnCheckedChangeListener(new PreviewFreeShippingCheckListener(this));

        // This is a first guess from goods_desc; the description response later overwrites both
        // the text and its color.
        if (TextUtils.isEmpty(goodsDetail.getGoods_desc())) {
            tvGoodsPreviewDesc.setText(resources.getString(R.string.sk_goodsdetail_preview_desc_not_add));
        } else {
            tvGoodsPreviewDesc.setText(resources.getString(R.string.sk_goodsdetail_preview_desc_added));
        }

        // The flags are copied out of goodsDetail so that toggle responses can update them without
        // touching the detail object.
        newStatus = goodsDetail.getIs_new();
        hotStatus = goodsDetail.getIs_hot();
        bestStatus = goodsDetail.getIs_best();
        refreshStatusIcons();
    }

    /**
     * For each flag, 1 selects the highlighted icon and the theme color, and any other value
     * selects the plain icon and text_login_color.
     */
    private void refreshStatusIcons() {
        if (hotStatus == 1) {
            ivGoodsPreviewHot.setImageResource(R.drawable.sk_icon_goodspreview_hot_selected);
            tvGoodsPreviewHot.setTextColor(resources.getColor(R.color.bg_theme_color));
        } else {
            ivGoodsPreviewHot.setImageResource(R.drawable.sk_icon_goodspreview_hot);
            tvGoodsPreviewHot.setTextColor(resources.getColor(R.color.text_login_color));
        }
        if (newStatus == 1) {
            ivGoodsPreviewNew.setImageResource(R.drawable.sk_icon_goodspreview_new_selected);
            tvGoodsPreviewNew.setTextColor(resources.getColor(R.color.bg_theme_color));
        } else {
            ivGoodsPreviewNew.setImageResource(R.drawable.sk_icon_goodspreview_new);
            tvGoodsPreviewNew.setTextColor(resources.getColor(R.color.text_login_color));
        }
        if (bestStatus == 1) {
            ivGoodsPreviewBest.setImageResource(R.drawable.sk_icon_goodspreview_best_selected);
            tvGoodsPreviewBest.setTextColor(resources.getColor(R.color.bg_theme_color));
        } else {
            ivGoodsPreviewBest.setImageResource(R.drawable.sk_icon_goodspreview_best);
            tvGoodsPreviewBest.setTextColor(resources.getColor(R.color.text_login_color));
        }
    }

    /**
     * 弹出更多菜单
     */
    private void showMoreMenu() {
        // Passes this activity, which implements GoodsDialogActionListener, together with the
        // current detail and goodsType; the onGoods* methods below are that listener's callbacks.
        new GoodsBottomDialog(this, goodsDetail, goodsType).show();
    }

    /**
     * Either goods_id or goods may be absent from the intent, and onCreate chooses between
     * rendering and loading based on whether goods is present.
     */
    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        goodsId = intent.getStringExtra("goods_id");
        goodsDetail = (GOODSDETAIL) intent.getSerializableExtra("goods");
        goodsType = intent.getIntExtra("GOODS_TYPE", 0);
    }

    /**
     * goodsType 0 or 2 gets right type 11 and a publish text action; any other value gets type 13,
     * which has no publish listener attached here.
     */
    @Override
    public void initTopView() {
        goodsdetailTopview.setLeftBackImage(R.drawable.header_back_arrow, new PreviewFinishListener(this));
        goodsdetailTopview.setTitleText(R.string.sk_goodsdetail_preview);
        if (goodsType == 2 || goodsType == 0) {
            goodsdetailTopview.setRightType(11);
            goodsdetailTopview.setRightText(R.string.sk_goodsdetail_preview_publish, new PreviewPublishListener(this));
        } else {
            goodsdetailTopview.setRightType(13);
        }
    }


    /**
     * The two checks are independent, and results other than RESULT_OK are ignored. A refresh
     * result reloads by goodsId, because onGoodsRefresh ignores its argument.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeRefresh && resultCode == RESULT_OK) {
            onGoodsRefresh(goodsDetail);
        }
        if (requestCode == requestCodeDesc && resultCode == RESULT_OK) {
            goodsRequest.loadDescription(goodsId);
        }
    }

    /**
     * Dispatches on the API path string; a path not listed here is silently ignored.
     */
    @Override
    public void notifyListeners(String url, String json, ApiResult apiResult) {
        int suggestPosition = 0;
        switch (url) {
            case "admin/goods/detail":
                // On success the activity takes the detail from the request object, re-renders,
                // and then asks for the description. On failure the screen keeps its old content
                // and shows the error.
                if (apiResult.getSucceed() == 1) {
                    goodsDetail = goodsRequest.goodsDetail;
                    showGoodsDetail();
                    goodsRequest.loadDescription(goodsId);
                } else {
                    new MessageDialog(this, apiResult.getErrorDesc()).show();
                }
                break;
            // This case has no success check, so it reads goodsRequest.description whatever the
            // result. Empty text shows the not-added label in my_red; otherwise the added label is
            // shown in text_login_color.
            case "admin/goods/desc":
                goodsDesc = goodsRequest.description;
                if (!TextUtils.isEmpty(goodsDesc)) {
                    tvGoodsPreviewDesc.setText(resources.getString(R.string.sk_goodsdetail_preview_desc_added));
                    tvGoodsPreviewDesc.setTextColor(resources.getColor(R.color.text_login_color));
                } else {
                    tvGoodsPreviewDesc.setText(resources.getString(R.string.sk_goodsdetail_preview_desc_not_add));
                    tvGoodsPreviewDesc.setTextColor(resources.getColor(R.color.my_red));
                }
                break;
            case "admin/goods/trash":
                // After a successful trash, RESULT_OK is set before finishing so the calling
                // screen can see the change. The restore case below uses the same pattern.
                if (apiResult.getSucceed() == 1) {
                    new MessageDialog(this, resources.getString(R.string.delete_success)).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    new MessageDialog(this, apiResult.getErrorDesc()).show();
                }
                break;
            case "admin/goods/restore":
                if (apiResult.getSucceed() == 1) {
                    new MessageDialog(this, resources.getString(R.string.sk_goodslist_more_reset_success)).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    new MessageDialog(this, apiResult.getErrorDesc()).show();
                }
                break;
            // Branches on goodsType as it was before the toggle. For 0 or 2 the goods is now on
            // sale: goodsType becomes 1 before the reload, so the next render's initTopView drops
            // the publish action. For 1 the goods went off sale and the screen finishes with
            // RESULT_OK; any other goodsType shows nothing.
            case "admin/goods/toggle/sale":
                if (apiResult.getSucceed() == 1) {
                    String common_message = "";
                    switch (goodsType) {
                        case 0:
                        case 2:
                            common_message = resources.getString(R.string.to_on_sale_success);
                            goodsType = 1;
                            new MessageDialog(this, common_message).show();
                            goodsRequest.loadGoodsDetail(goodsId);
                            break;
                        case 1://商品，取消销售
                            common_message = resources.getString(R.string.off_sale_success);
                            new MessageDialog(this, common_message).show();
                            setResult(RESULT_OK);
                            finish();
                            break;
                    }
                } else {
                    new MessageDialog(this, apiResult.getErrorDesc()).show();
                }
                break;
            case "admin/goods/toggle/gifts":
                // Only failures are handled: reloading the detail resets the checkbox to the
                // server's value, and then the error is shown.
                if (apiResult.getSucceed() == 0) {
                    onGoodsRefresh(goodsDetail);
                    new MessageDialog(this, apiResult.getErrorDesc()).show();
                }
                break;
            case "admin/goods/toggle/free_shipping":
                if (apiResult.getSucceed() == 0) {
                    onGoodsRefresh(goodsDetail);
                    new MessageDialog(this, apiResult.getErrorDesc()).show();
                }
                break;
            case "admin/goods/toggle/suggest":
                // The request's type selects a flag. For example, type "new" with isSuggest 0 sets
                // newStatus to 0, picks the off-new message and refreshes the icons. An unknown
                // type gives -1, which changes no flag but still shows the default hot-on message.
                if (apiResult.getSucceed() == 1) {
                    int message = R.string.sk_goodsdetail_preview_toggle_on_hot_success;
                    switch (goodsRequest.type) {
                        case "hot":
                            suggestPosition = 0;
                            break;
                        case "new":
                            suggestPosition = 1;
                            break;
                        case "best":
                            suggestPosition = 2;
                            break;
                        default:
                            suggestPosition = -1;
                            break;
                    }
                    switch (suggestPosition) {
                        //热销
                        case 0:
                            hotStatus = goodsRequest.isSuggest;
                            message = hotStatus == 1 ? R.string.sk_goodsdetail_preview_toggle_on_hot_success : R.string.sk_goodsdetail_preview_toggle_off_hot_success;
                            break;
                        //新品
                        case 1:
                            newStatus = goodsRequest.isSuggest;
                            message = newStatus == 1 ? R.string.sk_goodsdetail_preview_toggle_on_new_success : R.string.sk_goodsdetail_preview_toggle_off_new_success;
                            break;
                        //精品
                        case 2:
                            bestStatus = goodsRequest.isSuggest;
                            message = bestStatus == 1 ? R.string.sk_goodsdetail_preview_toggle_on_best_success : R.string.sk_goodsdetail_preview_toggle_off_best_success;
                            break;
                    }
                    new MessageDialog(this, message).show();
                    refreshStatusIcons();
                } else {
                    new MessageDialog(this, apiResult.getErrorDesc()).show();
                }
                break;
        }
    }

    /**
     * 根据商品类型返回上下架操作参数
     */
    String toActionType(int goods_status) {
        // Maps goods status 1 to "offline" and 0 or 2 to "online"; any other status yields "".
        String result = "";
        switch (goods_status) {
            case 1:
                result = "offline";
                break;
            case 0:
            case 2:
                result = "online";
        }
        return result;
    }


    /**
     * dialog点击事件
     *
     * @param goodsDetail 商品详情
     */

    @Override
    public void onGoodsPromote(GOODSDETAIL goodsDetail) {
        // Unlike most edit screens, this one sends the dialog's goodsDetail argument rather than
        // the field; its result reloads the whole detail.
        Intent intent = new Intent(this, GoodsPromoteActivity.class);
        intent.putExtra("goods", goodsDetail);
        startActivityForResult(intent, requestCodeRefresh);
    }

    /**
     * Ignores its argument and opens the album exactly as tapping the album button does, using the
     * goodsId and pictures fields.
     */
    @Override
    public void onGoodsPhoto(GOODSDETAIL goodsDetail) {
        Intent intent = new Intent(this, AlbumActivity.class);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("albumArr", pictures);
        startActivityForResult(intent, requestCodeRefresh);
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    /**
     * Same as tapping the description row; a RESULT_OK here reloads only the description.
     */
    @Override
    public void onGoodsDesc(GOODSDETAIL goodsDetail) {
        Intent intent = new Intent(this, GoodsEditorActivity.class);
        intent.putExtra("CONTENT_PARAM", goodsDesc);
        intent.putExtra("goods_id", goodsId);
        startActivityForResult(intent, requestCodeDesc);
    }

    /**
     * The off-sale, on-sale, reset and delete flows all show a ConfirmDialog and attach listeners
     * built from this activity to its confirm and cancel buttons; no request is sent by these
     * methods themselves.
     */
    @Override
    public void onGoodsOffSale(GOODSDETAIL goodsDetail) {
        String title = resources.getString(R.string.tip);
        String content = resources.getString(R.string.tips_content_off_sale);
        tipDialog = new ConfirmDialog(this, title, content);
        tipDialog.show();
        tipDialog.confirmButton.setOnClickListener(new PreviewOffSaleConfirmListener(this));
        tipDialog.cancelButton.setOnClickListener(new PreviewOffSaleCancelListener(this));
    }

    @Override
    public void onGoodsOnSale(GOODSDETAIL goodsDetail) {
        String title = resources.getString(R.string.tip);
        String content = resources.getString(R.string.tips_content_on_sale);
        tipDialog = new ConfirmDialog(this, title, content);
        tipDialog.show();
        tipDialog.confirmButton.setOnClickListener(new PreviewOnSaleConfirmListener(this));
        tipDialog.cancelButton.setOnClickListener(new PreviewOnSaleCancelListener(this));
    }

    @Override
    public void onGoodsReset(GOODSDETAIL goodsDetail) {
        String title = resources.getString(R.string.tip);
        String content = resources.getString(R.string.tips_content_reset);
        tipDialog = new ConfirmDialog(this, title, content);
        tipDialog.show();
        tipDialog.confirmButton.setOnClickListener(new PreviewResetConfirmListener(this));
        tipDialog.cancelButton.setOnClickListener(new PreviewResetCancelListener(this));
    }

    @Override
    public void onGoodsDelete(GOODSDETAIL goodsDetail) {
        String title = resources.getString(R.string.tip);
        String content = resources.getString(R.string.tips_content_del);
        tipDialog = new ConfirmDialog(this, title, content);
        tipDialog.show();
        tipDialog.confirmButton.setOnClickListener(new PreviewDeleteConfirmListener(this));
        tipDialog.cancelButton.setOnClickListener(new PreviewDeleteCancelListener(this));
    }

    /**
     * Ignores its argument; the response arrives in notifyListeners, which re-renders the screen
     * and reloads the description.
     */
    @Override
    public void onGoodsRefresh(GOODSDETAIL goodsDetail) {
        goodsRequest.loadGoodsDetail(goodsId);
    }

    /**
     * 点击事件
     *
     * @param v
     */

    @OnClick({R.id.iv_goods_preview_main, R.id.ll_goods_preview_category, R.id.ll_goods_preview_shop_category, R.id.rlv_goods_preview_album, R.id.ll_goods_preview_desc, R.id.rl_goods_preview_hot, R.id.rl_goods_preview_new, R.id.rl_goods_preview_best, R.id.rl_goods_preview_more})
    public void onClick(View v) {
        // Edit screens receive the current goodsDetail and reuse requestCodeRefresh. The flag rows
        // send the opposite of the stored value: any nonzero value sends 0 and 0 sends 1, so
        // hotStatus 1 sends 0.
        switch (v.getId()) {
            // This id is absent from the @OnClick list; its view's listener is the one set in
            // onCreate.
            case R.id.tv_goods_preview_detail:
                startActivity(new Intent(this, GoodDetailActivity.class).putExtra("goods_id", goodsId));
                break;
            case R.id.iv_goods_preview_main:
                Intent intent_main = new Intent(this, GoodsBasicInfoActivity.class);
                intent_main.putExtra("goods", goodsDetail);
                startActivityForResult(intent_main, requestCodeRefresh);
                break;
            case R.id.ll_goods_preview_category:
                Intent intent_category = new Intent(this, GoodsCategoryActivity.class);
                intent_category.putExtra("goods", goodsDetail);
                startActivityForResult(intent_category, requestCodeRefresh);
                break;
            case R.id.ll_goods_preview_shop_category:
                Intent intent_shop_category = new Intent(this, GoodsMerchantCategoryActivity.class);
                intent_shop_category.putExtra("goods", goodsDetail);
                startActivityForResult(intent_shop_category, requestCodeRefresh);
                break;
            case R.id.rlv_goods_preview_album:
                Intent intent_album = new Intent(this, AlbumActivity.class);
                intent_album.putExtra("goods_id", goodsId);
                intent_album.putExtra("albumArr", pictures);
                startActivityForResult(intent_album, requestCodeRefresh);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case R.id.ll_goods_preview_desc:
                Intent intent_desc = new Intent(this, GoodsEditorActivity.class);
                intent_desc.putExtra("CONTENT_PARAM", goodsDesc);
                intent_desc.putExtra("goods_id", goodsId);
                startActivityForResult(intent_desc, requestCodeDesc);
                break;
            case R.id.rl_goods_preview_hot:
                goodsRequest.toggleSuggest(goodsId, "hot", hotStatus != 0 ? 0 : 1);
                break;
            case R.id.rl_goods_preview_new:
                goodsRequest.toggleSuggest(goodsId, "new", newStatus != 0 ? 0 : 1);
                break;
            case R.id.rl_goods_preview_best:
                goodsRequest.toggleSuggest(goodsId, "best", bestStatus != 0 ? 0 : 1);
                break;
            case R.id.rl_goods_preview_more:
                showMoreMenu();
                break;
        }
    }
}
