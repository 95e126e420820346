/*
 * Entry screen for signing in. onCreate skips straight to the main screen when a session id and a
 * shop API are stored; otherwise it fills the form with the saved name and API and waits for the
 * login button. signIn stores the API and then sends the request. notifyListeners saves a new shop
 * to the local database and opens the main screen. The static helpers openMain and backToLogin are
 * shared with other screens.
 */
package com.telnotix.hamster.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.SignInRequest;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.consts.DatabaseHelper;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.LoginInfo;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Launcher. With a stored session it goes straight on to the main screen (under the gesture lock
 * when that is on); otherwise it shows the sign-in form.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, ApiResponseListener {
	View headerView, footerView;
	EditText passwordEdit;
	private EditText nameEdit, apiEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both values are needed, and if either one is empty the form is shown.
		if (!TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(shopApi)) {
			openMain(this);
			// finish and return keep this screen out of the back stack and skip building the form.
			finish();
			return;
		}
		setContentView(R.layout.act_login);
		headerView = findViewById(R.id.rl_logo);
		footerView = findViewById(R.id.ll_footer);
		nameEdit = (EditText) findViewById(R.id.login_name);
		passwordEdit = (EditText) findViewById(R.id.login_password);
		apiEdit = (EditText) findViewById(R.id.login_api);
		// Only the last user name is filled in again, and the password field stays empty.
		nameEdit.setText(preferences.getString("uname", ""));
		apiEdit.setText(shopApi);
		((CheckBox) findViewById(R.id.login_show_pwd)).setOnCheckedChangeListener(new LoginPasswordVisibilityListener(this));
		View root = findViewById(R.id.ll_root), loginButton = findViewById(R.id.login_login);
		// The listener gets the root, the button and the dim30 dimension to react to layout
		// changes when the soft keyboard opens or closes.
		root.getViewTreeObserver().addOnGlobalLayoutListener(new LoginKeyboardLayoutListener(this, root, loginButton,
				resources.getDimension(R.dimen.dim30)));
		loginButton.setOnClickListener(this);
		findViewById(R.id.iv_shop).setOnClickListener(this);
		findViewById(R.id.iv_setting).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_shop:
				startActivity(new Intent(this, ShopChangeActivity.class));
				break;
			case R.id.iv_setting:
				startActivity(new Intent(this, SettingActivity.class));
				break;
			case R.id.login_login:
				String name = nameEdit.getText().toString(), password = passwordEdit.getText().toString();
				String api = apiEdit.getText().toString();
				// Checks run in the order name, password, API, and only the first empty one is
				// reported.
				if ("".equals(name)) {
					new MessageDialog(this, R.string.username_cannot_be_empty).show();
				} else if ("".equals(password)) {
					new MessageDialog(this, R.string.password_cannot_be_empty).show();
				} else if ("".equals(api)) {
					new MessageDialog(this, R.string.api_cannot_be_empty).show();
				} else {
					signIn(this, this, name, password, api);
				}
				break;
		}
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		if (url == "admin/user/signin") {
			if (result.getSucceed() == 1) {
				// The signed-in shop joins the saved shop list.
				DatabaseHelper dbHelper = new DatabaseHelper(this);
				SQLiteDatabase database = dbHelper.getWritableDatabase();
				String api = apiEdit.getText().toString();
				// A shop is inserted only when its API is new, so signing in again to a saved shop
				// adds no duplicate row.
				if (!dbHelper.hasApi(database, api)) {
					dbHelper.insert(database, new LoginInfo(nameEdit.getText().toString(), passwordEdit.getText().toString(), api, 0, 0));
				}
				openMain(this);
				finish();
			} else {
				new MessageDialog(this, result.getErrorDesc()).show();
			}
		}
	}

	/** Stores the shop's API URL where ApiClient reads it, then signs in to that shop. */
	static void signIn(BaseActivity activity, ApiResponseListener listener, String name, String password, String api) {
		// commit writes synchronously, so the URL is stored before the request is built.
		activity.preferences.edit().putString("shopapi", api).commit();
		SignInRequest request = new SignInRequest(activity);
		request.attach(listener);
		request.signIn(name, password, api);
	}

	/** The main screen, with the lock screen over it when the gesture lock is on. */
	static void openMain(Activity activity) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		if (activity.getSharedPreferences(LockActivity.PREFS, MODE_PRIVATE).getBoolean("lockState", false)) {
			activity.startActivity(new Intent(activity, LockActivity.class));
		}
	}

	/** Drops the session and goes back to the sign-in form, closing every other screen. */
	static void backToLogin(BaseActivity activity) {
		// Removing uid and sid ends the session, while uname and shopapi stay for the form.
		activity.preferences.edit().remove("uid").remove("sid").commit();
		activity.startActivity(new Intent(activity, LoginActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
		activity.finish();
	}
}
