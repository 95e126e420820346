/*
 * Form for adding a shop login. The name, password and API address typed here are checked and,
 * when the API address is not already stored, saved through DatabaseHelper as a new LoginInfo
 * record. onCreate opens the database once and keeps the handle for the activity's life, and
 * onDestroy closes the helper. The shop image closes the screen, the setting image opens
 * SettingActivity, and a checkbox toggles how the password is shown through its own listener.
 */
package com.telnotix.hamster.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telnotix.component.view.MessageDialog;
import com.telnotix.consts.DatabaseHelper;
import com.telnotix.hamster.model.LoginInfo;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

public class AddShopActivity extends BaseActivity implements View.OnClickListener {
    private EditText nameEdit, apiEdit;
    EditText passwordEdit;
    private CheckBox showPwdBox;
    private String name, password, api;

    private ImageView shopButton, settingButton;
    private Button loginButton;
    private LinearLayout rootLayout;

    RelativeLayout logoLayout, topLayout;

    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_addshop);

        dbHelper = new DatabaseHelper(this);
        database = null;
        // This single handle is used by both the duplicate check and the insert in onClick.
        database = dbHelper.getReadableDatabase();

        initViews();
    }

    @Override
    protected void onDestroy() {
        dbHelper.close();
        super.onDestroy();
    }

    public void initViews() {
        logoLayout = (RelativeLayout) findViewById(R.id.rl_logo);
        topLayout = (RelativeLayout) findViewById(R.id.rl_top);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);

        loginButton = (Button) findViewById(R.id.login_login);
        nameEdit = (EditText) findViewById(R.id.login_name);
        passwordEdit = (EditText) findViewById(R.id.login_password);
        apiEdit = (EditText) findViewById(R.id.login_api);
        settingButton = (ImageView) findViewById(R.id.iv_setting);
        shopButton = (ImageView) findViewById(R.id.iv_shop);

        loginButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        shopButton.setOnClickListener(this);

        final float scale = resources.getDimension(R.dimen.dim30);

        showPwdBox = (CheckBox) findViewById(R.id.login_show_pwd);
        // The listener is built around this activity, which gives it access to the password field.
        showPwdBox.setOnCheckedChangeListener(new ShowPasswordListener(this));

        // Hands the root, the login button and the dim30 size to a global-layout listener, as the
        // promotion screen does with its price field.
        adjustLayout(rootLayout, loginButton, scale);
    }

    private void adjustLayout(final View root, final View scroll, final float scale) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new AddShopAdjustLayoutListener(this, root, scroll, scale));
    }

    @Override
    public void onClick(View view) {
        String username_cannot_empty = resources.getString(R.string.username_cannot_be_empty);
        String password_cannot_empty = resources.getString(R.string.password_cannot_be_empty);
        String api_cannot_empty = resources.getString(R.string.api_cannot_be_empty);
        String api_cannot_same = resources.getString(R.string.api_cannot_be_same);
        String add_success = resources.getString(R.string.add_success);

        String check_the_network = resources.getString(R.string.check_the_network);

        switch (view.getId()) {
            case R.id.iv_shop:
                finish();
                break;
            case R.id.iv_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.login_login:
                name = nameEdit.getText().toString();
                password = passwordEdit.getText().toString();
                api = apiEdit.getText().toString();

                // Checks run in the order name, password, API, then duplicate API, and only the
                // first failure is shown. Only an empty field fails, so input made of spaces
                // counts as filled.
                if ("".equals(name)) {
                    MessageDialog dialog = new MessageDialog(this, username_cannot_empty);
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.show();
                } else if ("".equals(password)) {
                    MessageDialog dialog = new MessageDialog(this, password_cannot_empty);
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.show();
                } else if ("".equals(api)) {
                    MessageDialog dialog = new MessageDialog(this, api_cannot_empty);
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.show();
                } else if (dbHelper.hasApi(database, api)) {
                    MessageDialog dialog = new MessageDialog(this, api_cannot_same);
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.show();
                } else {
                    LoginInfo info = new LoginInfo(name, password, api, 0, 0);
                    dbHelper.insert(database, info);

                    MessageDialog dialog = new MessageDialog(this, add_success);
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.show();

                    // The screen closes only after a successful insert; any failed check leaves
                    // the form open so it can be corrected.
                    finish();
                }
                // Runs on every path through the login branch, whether a check failed or the
                // insert succeeded.
                hideKeyboard();
                break;
        }
    }

    /**
     * Clears focus from the name field and hides the keyboard using that field's window token. The
     * token belongs to the whole window, so this works whichever field had focus.
     */
    public void hideKeyboard() {
        nameEdit.clearFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
    }
}
