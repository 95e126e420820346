/*
 * Shows a swipeable list of categories decoded from the "category" intent extra, a JSON object
 * whose "category" array is turned into CATEGORY models by CATEGORY.fromJson. onCreate fills the
 * categories list before initViews builds SelectedCategoryAdapter over it, so the adapter starts
 * with the parsed entries. The back icon and the save button are handled by listeners that receive
 * this activity, and the hardware back key returns result code 99.
 */
package com.telnotix.hamster.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.SwipeListView;
import com.telnotix.hamster.adapter.SelectedCategoryAdapter;
import com.telnotix.hamster.model.CATEGORY;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectCategoryActivity extends BaseActivity {

	private TextView titleView;

	private ImageView backView;

	private Button saveButton;

	SwipeListView categoryList;

	ArrayList<CATEGORY> categories = new ArrayList<CATEGORY>();


	SelectedCategoryAdapter categoryAdapter;

	private ConfirmDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_select_category);
		String categoryJson = this.getIntent().getStringExtra("category");

		// A missing or empty extra leaves categories empty. A JSONException is only printed, so
		// the screen opens with whatever was parsed.
		if (!TextUtils.isEmpty(categoryJson)) {
			try {
			    JSONObject jsonObject = new JSONObject(categoryJson);
			    JSONArray jsonArray = jsonObject.optJSONArray("category");
			    // The list is cleared before the loop, so a parse failure at index i keeps the
			    // first i categories. For example, a failure at the fourth element leaves three
			    // categories on screen.
			    categories.clear();
			    if ((jsonArray != null) && (jsonArray.length() > 0)) {
					for (int i = 0; i < jsonArray.length(); i++) {
						categories.add(CATEGORY.fromJson(jsonArray.getJSONObject(i)));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		initViews();
	}

	/**
	 * 初始化
	 */
	public void initViews(){

		titleView = (TextView) findViewById(R.id.top_view_text);
		titleView.setText(resources.getText(R.string.select_category_list));
		backView = (ImageView) findViewById(R.id.top_view_back);
		categoryList = (SwipeListView) findViewById(R.id.slv_category_list);
		saveButton = (Button) findViewById(R.id.btn_category_save);

		backView.setOnClickListener(new SelectCategoryBackClickListener(this));

		saveButton.setOnClickListener(new SelectCategorySaveClickListener(this));

		// The adapter is built once, so later initViews calls keep the same adapter and data and
		// only replace its listener.
		if (categoryAdapter == null) {
			// The right-view width comes from the list, so the adapter's swipe area in each row
			// matches what SwipeListView expects.
			categoryAdapter = new SelectedCategoryAdapter(SelectCategoryActivity.this,categories,categoryList.getRightViewWidth());
		}

		categoryAdapter.setListener(new CategoryAdapterListener(this));


		categoryList.setAdapter(categoryAdapter);
		categoryList.rightShown = 0;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back always returns 99. Other keys, such as volume, get the default handling.
			setResult(99);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
