/*
 * Common base for the app's screens. On creation it reads the stored user id, session id and shop
 * API from the "userInfo" preferences, copies the ids into the shared UserSession, registers the
 * activity with ActivityTracker and then calls the readIntentExtras hook. Start and stop are
 * reported to the tracker, resume and pause to Umeng analytics, and destroy unregisters the
 * activity. Starting another screen or finishing plays slide animations, and finishing also hides
 * the soft keyboard. The callback methods are empty defaults for subclasses to override.
 */
package com.telnotix.hamster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.telnotix.component.request.ActivityTracker;
import com.telnotix.component.request.ShippingApi;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.callback.ActivityCallback;
import com.telnotix.hamster.model.UserSession;
import com.ecmoban.android.shopkeeper.nenggeimall.TelnoTixApplication;
import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("NewApi")
public class BaseActivity extends Activity implements Handler.Callback, ActivityCallback {

    public static final int REQUEST_CODE = 10001;
    public TelnoTixApplication app;
    public SharedPreferences preferences;

    public String userId;
    public String sessionId;
    public String shopApi;
    
    public Handler handler;
    public Resources resources;
    /**
     * After onCreate, both this field and session point to the same UserSession singleton, so
     * either name reaches the same object.
     */
    public UserSession userSession;
    public UserSession session;
    public Context context;
    public String listParams;
    public String extraParam;
    public String types;
    // The grab request of the screens whose order menu offers cancel dispatch.
    public ShippingApi orderGrabRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity is the Handler's callback, so posted messages arrive at handleMessage.
        handler = new Handler(this);

        resources = getResources();
        context = this;

        // SharedPreferences初始化
        preferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);

        // Missing keys come back as empty strings, so a screen opened before login gets empty ids
        // rather than null.
        userId = preferences.getString("uid", "");
        sessionId = preferences.getString("sid", "");
        shopApi = preferences.getString("shopapi", "");

        app = (TelnoTixApplication) this.getApplication();
        // Each new activity writes these stored ids into the singleton, replacing whatever ids it
        // held before.
        UserSession.getInstance().setUserId(userId);
        UserSession.getInstance().setSessionId(sessionId);
        userSession = session = UserSession.getInstance();

        ActivityTracker.register(this);
        // This runs last so an override can already use the preferences, session and handler; code
        // a subclass runs after its super.onCreate has not happened yet.
        readIntentExtras();
    }




    /**
     * Hook for subclasses to set up views once their layout is set; each screen calls its own.
     * The default does nothing.
     */
    public void initViews(){

    }

    public void initTopView() {
    }

    public void setupTopView() {
    }

    /** Hook for subclasses to copy the intent's extras into fields; called at the end of onCreate. */
    public void readIntentExtras() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityTracker.activityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityTracker.activityStopped(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    protected void onResume() {
        super.onResume();  
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.unregister(this);
    }


    @Override    
    public void startActivity(Intent intent) {    
        super.startActivity(intent);
        // The transition override has to follow the start call to replace the default animation
        // for this launch.
        overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode){
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void finish() {
        super.finish();
        // The left animations play the reverse of the slide used when a screen is opened.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        // The keyboard is hidden through the focused view's window token, so it is hidden only
        // when some view has focus.
        if (getCurrentFocus() != null){
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }


    @Override
    public boolean handleMessage(Message msg) {
        // Returning false reports the message as not handled; subclasses that use the handler
        // override this.
        return false;
    }

    public void onDataReady() {
    }

    @Override
    public void onProgress(int percentage) {
    }

    @Override
    public void onError(String msg) {
    }

    public void onAttachContext(Context context) {
    }

    @Override
    public void showDialog(String msg) {

        new MessageDialog(this, msg).show();
    }

    /**
     * A "toast" here is shown as a MessageDialog, not as an Android Toast.
     */
    public void showToast(String msg) {
        showDialog(msg);
    }

    @Override
    public void showDialog(Integer msgId) {
        new MessageDialog(this, msgId).show();
    }

}
