/*
 * Form for one category. onCreate binds the views, chooses add or edit from category_id and, when
 * editing, requests the detail, which notifyListeners uses to fill the form. The parent comes back
 * from CategoryParentActivity as request 1, and a picture comes back from the system picker as
 * request 2. Save picks one of four CategoryRequest calls from add versus edit and app.merchant.
 * Any successful reply other than a detail closes the screen with RESULT_OK.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.CategoryRequest;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.CATEGORY;
import com.telnotix.hamster.model.CATEGORY_DETAIL;
import com.telnotix.util.ImageDisplayHelper;
import com.telnotix.util.UriPathUtils;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * Adds a category, or edits the one given as "category_id": name, parent (or top level), shown or
 * hidden, and an optional picture. Returns RESULT_OK once the server has saved it.
 */
public class CategoryAddActivity extends BaseActivity implements ApiResponseListener {
	@BindView(R.id.category_add_topview) TelnoTixTopView categoryAddTopview;
	@BindView(R.id.et_category_name) EditText etCategoryName;
	@BindView(R.id.tv_category_parent_title) TextView tvCategoryParentTitle;
	@BindView(R.id.tv_category_parent) TextView tvCategoryParent;
	@BindView(R.id.cb_category_top) CheckBox cbCategoryTop;
	@BindView(R.id.iv_category_show) ImageView ivCategoryShow;
	@BindView(R.id.iv_category_image) ImageView ivCategoryImage;
	CategoryRequest categoryManager;
	/**
	 * Mirrors the top-level checkbox; while it is true, save sends parent 0 whatever parentId
	 * holds.
	 */
	boolean topLevel;
	/**
	 * 0 means adding; any other value is the id being edited.
	 */
	int categoryId;
	/**
	 * Filled from the parent picker or the loaded detail, and stays 0 until one of them sets it.
	 */
	int parentId;
	/**
	 * 1 is shown and 0 is hidden; a new category starts shown.
	 */
	int isShow = 1;
	/**
	 * File path of the picked image, null if none was picked, sent under the category_image field.
	 */
	String imagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_category_add);
		ButterKnife.bind(this);
		// Without the extra the id is 0, which selects add mode and the add title.
		categoryId = getIntent().getIntExtra("category_id", 0);
		categoryAddTopview.setLeftBackImage(R.drawable.header_back_arrow, new CategoryAddCloseListener(this));
		categoryAddTopview.setTitleText(categoryId == 0 ? R.string.sk_category_add : R.string.sk_category_edit);
		// Attached before any detail loads, so the setChecked call in notifyListeners also updates
		// topLevel and the label colours.
		cbCategoryTop.setOnCheckedChangeListener(new CategoryAddTopLevelListener(this));
		categoryManager = new CategoryRequest(this);
		categoryManager.attach(this);
		// Only edit mode loads a detail; app.merchant == 1 selects the merchant variant.
		if (categoryId != 0) {
			if (app.merchant == 1) {
				categoryManager.fetchMerchantCategoryDetail(categoryId);
			} else {
				categoryManager.fetchCategoryDetail(categoryId);
			}
		}
	}

	@OnClick({R.id.ll_category_parent, R.id.iv_category_image, R.id.iv_category_show, R.id.btn_category_save})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_category_parent:
				// The parent row is dimmed while "top level" is checked.
				if (!topLevel) {
					startActivityForResult(new Intent(this, CategoryParentActivity.class), 1);
				}
				break;
			case R.id.iv_category_image:
				Intent pick = new Intent(Intent.ACTION_PICK);
				pick.setType("image/*");
				startActivityForResult(pick, 2);
				break;
			case R.id.iv_category_show:
				// Flips between the two values: 1 - 1 = 0 and 1 - 0 = 1.
				isShow = 1 - isShow;
				ivCategoryShow.setImageResource(isShow == 1 ? R.drawable.switch_on : R.drawable.switch_off);
				break;
			case R.id.btn_category_save:
				String name = etCategoryName.getText().toString().trim();
				if (TextUtils.isEmpty(name)) {
					new MessageDialog(this, R.string.sk_category_name_empty).show();
					break;
				}
				// For example, parentId 12 with top level checked sends 0.
				int parent = topLevel ? 0 : parentId;
				// Add versus edit is chosen by categoryId, and the merchant variant by
				// app.merchant == 1.
				if (categoryId == 0 && app.merchant == 1) {
					categoryManager.addMerchantCategory(name, parent, isShow, "category_image", imagePath);
				} else if (categoryId == 0) {
					categoryManager.addCategory(name, parent, isShow, "category_image", imagePath);
				} else if (app.merchant == 1) {
					categoryManager.updateMerchantCategory(categoryId, name, parent, isShow, "category_image", imagePath);
				} else {
					categoryManager.updateCategory(categoryId, name, parent, isShow, "category_image", imagePath);
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers and results without data are ignored.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == 1) {
			// Only the first CATEGORY in the returned detail's list gives the parent's id and
			// name.
			ArrayList<CATEGORY> picked = ((CATEGORY_DETAIL) data.getSerializableExtra("category")).getCategory();
			parentId = picked.get(0).getCat_id();
			tvCategoryParent.setText(picked.get(0).getCat_name());
		} else if (requestCode == 2 && data.getData() != null) {
			Uri uri = data.getData();
			imagePath = UriPathUtils.getPath(this, uri);
			ivCategoryImage.setImageURI(uri);
		}
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		if (result.getSucceed() != 1) {
			new MessageDialog(this, result.getErrorDesc()).show();
		} else if (url.endsWith("/detail")) {
			CATEGORY_DETAIL detail = categoryManager.categoryDetail;
			etCategoryName.setText(detail.getCat_name());
			parentId = detail.getParent_id();
			// The detail's category list is the parent's path from the top level.
			ArrayList<CATEGORY> path = detail.getCategory();
			// For a path of three levels the last name, the direct parent, is shown; an empty path
			// shows the "all" label.
			tvCategoryParent.setText(path.isEmpty() ? resources.getString(R.string.filter_all) : path.get(path.size() - 1).getCat_name());
			// This triggers CategoryAddTopLevelListener, so a category with parent 0 opens with
			// top level checked and the parent labels dimmed.
			cbCategoryTop.setChecked(parentId == 0);
			isShow = detail.getIs_show();
			ivCategoryShow.setImageResource(isShow == 1 ? R.drawable.switch_on : R.drawable.switch_off);
			ImageDisplayHelper.getInstance().display(ivCategoryImage, detail.getCategory_image());
		} else {
			setResult(RESULT_OK);
			finish();
		}
	}
}
