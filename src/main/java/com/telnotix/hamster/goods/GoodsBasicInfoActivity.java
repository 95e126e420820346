/*
 * Form screen for creating or editing a goods item's name, price, stock and main image.
 * readIntentExtras takes an optional goods record and category ids from the intent. onCreate binds
 * the views, attaches a GoodsSaveRequest whose add and update replies arrive in notifyListeners,
 * and prefills the form when a goods record is present. An image goes from the pick dialog through
 * onActivityResult into a crop step that writes goods_image.jpg on external storage. The path of
 * that file is then decoded for the preview and later sent with the save. Submitting validates
 * name and price, then adds when there is no goods id and updates otherwise.
 */
package com.telnotix.hamster.goods;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.GoodsSaveRequest;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.component.view.PickDialog;
import com.telnotix.hamster.activity.BaseActivity;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.GOODSDETAIL;
import com.telnotix.util.ImageDisplayHelper;
import com.telnotix.util.PriceUtil;
import com.telnotix.util.UriPathUtils;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.io.File;

public class GoodsBasicInfoActivity extends BaseActivity implements ApiResponseListener {

    @BindView(R.id.iv_goods_preview_main)
    ImageView ivGoodsPreviewMain;
    @BindView(R.id.et_goods_basicinfo_name)
    EditText etGoodsBasicinfoName;
    @BindView(R.id.et_goods_basicinfo_price)
    EditText etGoodsBasicinfoPrice;
    @BindView(R.id.et_goods_basicinfo_stock)
    EditText etGoodsBasicinfoStock;
    @BindView(R.id.goodsbasicinfo_topview)
    TelnoTixTopView goodsbasicinfoTopview;
    /**
     * Output location of the crop step; cropImage sets it, and it is resolved to imagePath when
     * request 3 returns.
     */
    private Uri imageUri;
    /**
     * File path of the cropped image passed to the save request. It stays null until a crop
     * completes, and that null is passed on if no image was chosen.
     */
    private String imagePath;
    private GOODSDETAIL goods;
    /**
     * Name and price are copied from the fields at submit time so that validateInput can check
     * them.
     */
    private String goodsName;
    private String goodsPrice;
    private String categoryId;
    private String merchantCategoryId;
    private GoodsSaveRequest saveRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_goods_basic_info);
        ButterKnife.bind(this);
        initViews();

        // The request is created and attached before any click can submit, since onClick calls
        // saveRequest directly.
        saveRequest = new GoodsSaveRequest(this);
        saveRequest.attach(this);
        // Only readIntentExtras sets goods; without it the form starts empty and a submit adds a
        // new item.
        if (goods != null) {
            fillForm();
        }
    }

    private void fillForm() {
        ImageDisplayHelper.getInstance().display(ivGoodsPreviewMain, goods.getImg().getThumb());
        etGoodsBasicinfoName.setText(goods.getName());
        etGoodsBasicinfoPrice.setText(String.valueOf(PriceUtil.parsePrice(goods.getShop_price())));
        etGoodsBasicinfoStock.setText(goods.getStock());
        // This replaces the category ids read from the intent with the goods record's own values.
        this.categoryId = goods.getCategory_id();
        this.merchantCategoryId = goods.getMerchant_categroy_id();
    }

    /**
     * Checks the name before the price and shows only the first failure. It returns true only when
     * both are non-empty; stock is not checked.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(goodsName)) {
            new MessageDialog(this, resources.getString(R.string.sk_goods_basic_info_goods_name)).show();
        } else if (TextUtils.isEmpty(goodsPrice)) {
            new MessageDialog(this, resources.getString(R.string.sk_goods_basic_info_goods_price_tips)).show();
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        goods = (GOODSDETAIL) intent.getSerializableExtra("goods");
        categoryId = intent.getStringExtra("category_id");
        merchantCategoryId = intent.getStringExtra("merchant_category_id");
    }

    @Override
    public void initViews() {
        super.initViews();
        goodsbasicinfoTopview.setLeftBackImage(R.drawable.header_back_arrow, new BasicInfoFinishListener(this));
        goodsbasicinfoTopview.setTitleText(R.string.sk_goods_basic_info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries a picked image Uri in data, and code 2 expects the camera image
        // at goods_image.jpg; both go on to cropping. Code 3 is the crop result.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData(); // 得到图片uri后裁剪
                        cropImage(uri);
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    File photo = new File(
                            Environment.getExternalStorageDirectory()
                                    + "/goods_image.jpg"); // 裁剪
                    cropImage(Uri.fromFile(photo));
                }
                break;

            case 3:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The path comes from imageUri, set in cropImage, not from data; data only
                        // gates this step.
                        imagePath = UriPathUtils.getPath(GoodsBasicInfoActivity.this, imageUri);
                        showPreview(imagePath);
                    }
                }

            default:
                break;
        }
    }

    public void cropImage(Uri uri) {
        // Asks a crop activity for a square 300 by 300 JPEG written to goods_image.jpg on external
        // storage, the same file a code 2 capture is read from. The result returns with request
        // code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // 裁剪后的图片Uri路径
        imageUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/goods_image.jpg");
        intent.putExtra("output", imageUri);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 3);
    }

    PickDialog popupMenu;

    @Override
    public void notifyListeners(String url, String json, ApiResult result) {
        // Dispatches on the API path, and any other url is ignored. A getSucceed value of 1 marks
        // success; anything else shows the server's error text.
        switch (url) {
            case "admin/goods/add":
                if (result.getSucceed() == 1) {
                    Intent intent = new Intent(this, GoodsPreviewActivity.class);
                    // The preview receives the goods record held by the save request. finish
                    // removes this form, so going back from the preview does not return to it.
                    intent.putExtra("goods", saveRequest.goodsDetail);
                    finish();
                    startActivity(intent);
                } else {
                    new MessageDialog(this, result.getErrorDesc()).show();
                }
                break;
            case "admin/goods/update":
                if (result.getSucceed() == 1) {
                    // An update returns RESULT_OK to the caller instead of opening a preview.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    new MessageDialog(this, result.getErrorDesc()).show();
                }
                break;
        }
    }

    @OnClick({R.id.iv_goods_preview_main, R.id.btn_goods_basicinfo_preview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goods_preview_main:
                popupMenu = new PickDialog(this);
                popupMenu.takePhotoItem.setOnClickListener(new TakePhotoClickListener(this));
                popupMenu.choosePhotoItem.setOnClickListener(new ChoosePhotoClickListener(this));

                popupMenu.show();
                break;
            case R.id.btn_goods_basicinfo_preview:
                goodsName = etGoodsBasicinfoName.getText().toString();
                goodsPrice = etGoodsBasicinfoPrice.getText().toString();
                String goodsStock = etGoodsBasicinfoStock.getText().toString();
                if (validateInput()) {
                    // A goods record without an id is treated as new and added rather than
                    // updated.
                    if (goods == null || TextUtils.isEmpty(goods.getGoods_id())) {
                        saveRequest.addGoods(goodsName, categoryId, merchantCategoryId, goodsPrice, goodsStock,
                                "goods_image", imagePath);
                    } else {
                        saveRequest.updateGoods(goods.getGoods_id(), goodsName, categoryId, merchantCategoryId, goodsPrice, goodsStock,
                                "goods_image", imagePath);
                    }
                }
                break;
        }
    }

    private void showPreview(String filePath) {
        // Two-pass decode: the first pass reads only the bounds, and the second decodes with a
        // sample size chosen from them.
        int inSampleSize = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        // For a 1300 by 900 image, 1300 / 600 gives widthScale 2 and 900 / 600 gives heightScale
        // 1.
        int widthScale = (int) Math.ceil(width / 600);
        int heightScale = (int) Math.ceil(height / 600);

        // The larger scale wins once either one exceeds 1, so the example decodes at inSampleSize
        // 2. Images up to 1199 pixels on each side stay at 1.
        if (widthScale > 1 || heightScale > 1) {
            if (widthScale >= heightScale) {
                inSampleSize = widthScale;
            } else {
                inSampleSize = heightScale;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        ivGoodsPreviewMain.setImageBitmap(bitmap);
    }

}
