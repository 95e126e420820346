/*
 * Validates a scanned QR code with the server and then lets the user bind or unbind it, showing
 * each server answer through the buttons, tips text and dialogs. onCreate copies the stored uid,
 * sid and shop API address from the "userInfo" preferences into the UserSession singleton,
 * attaches QrcodeApi and validates the intent's "code" extra when it is not empty. Validate and
 * bind responses arrive in notifyListeners; nextEnabled records whether the next button currently
 * confirms, and actionType selects how a bind response is read.
 */
package com.telnotix.hamster.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.QrcodeApi;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.util.event.EventMessage;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import de.greenrobot.event.EventBus;

public class QRBindActivity extends BaseActivity implements ApiResponseListener {
    QrcodeApi bindManager;
    private SharedPreferences prefs;
    private String userId;
    private String sessionId;
    String shopApi;
    String qrCode;
    UserSession userSession;
    private TextView titleView;
    private TextView tipsText;
    private ImageView backButton;
    private Button nextButton;
    private Button cancelButton;
    /**
     * Compared with "bind" and "unbind" when a bind response arrives; any other value, including
     * null, leaves that response unhandled.
     */
    String actionType;
    private FrameLayout succeedLayout;
    /**
     * Starts false; set true after a successful validate or unbind and false after any failure.
     */
    boolean nextEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_qrbind);
        // Registered here and unregistered in onDestroy, so onEvent receives posts only while the
        // activity exists.
        EventBus.getDefault().register(this);

        // Each value defaults to an empty string when its key is absent.
        prefs = getSharedPreferences("userInfo", MODE_PRIVATE);
        userId = prefs.getString("uid", "");
        sessionId = prefs.getString("sid", "");
        shopApi = prefs.getString("shopapi", "");

        // The singleton is filled before validateQrcode receives it below.
        UserSession.getInstance().setUserId(userId);
        UserSession.getInstance().setSessionId(sessionId);
        userSession = UserSession.getInstance();

        qrCode = getIntent().getStringExtra("code");
        if(bindManager == null) {
            // Attaching routes validate and bind results to notifyListeners.
            bindManager = new QrcodeApi(this);
            bindManager.attach(this);
        }

        initViews();
        // Without a code in the intent no request is sent and the screen keeps its initial state.
        if(!TextUtils.isEmpty(qrCode)) {
            bindManager.validateQrcode(userSession, qrCode, shopApi);
        }

    }

    public void initViews() {
        succeedLayout = (FrameLayout) findViewById(R.id.fl_bind_succeed);
        titleView = (TextView) findViewById(R.id.top_view_text);
        tipsText = (TextView) findViewById(R.id.tv_tips);
        nextButton = (Button) findViewById(R.id.btn_next);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        titleView.setText(resources.getText(R.string.qrbind_title));
        backButton = (ImageView) findViewById(R.id.top_view_back);
        backButton.setOnClickListener(new QRBindCloseListener(this));
        nextButton.setOnClickListener(new QRBindActionListener(this));
        cancelButton.setOnClickListener(new QRUnbindListener(this));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus delivers EventMessage posts here while this activity is registered.
     */
    public void onEvent(EventMessage event) {
    }

    @Override
    public void notifyListeners(String apiName, String json, ApiResult result) {
        // Success turns the next button into a confirm action and fades in cancel; failure turns
        // it into a rescan prompt, hides cancel and shows the server's error text.
        if (apiName.equals("mobile/qrcode/validate")) {
            if (result.getSucceed() == 1) {
                nextButton.setText(resources.getString(R.string.qrbind_confirm));
                nextEnabled = true;
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.alpha_in));
                MessageDialog dialog = new MessageDialog(this,resources.getString(R.string.qrvalidate_succeed));
                dialog.setGravity(Gravity.CENTER, 0, 0);
                dialog.show();
            }else {
                nextButton.setText(resources.getString(R.string.qrbind_rescan));
                nextEnabled = false;
                cancelButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.alpha_out));
                cancelButton.setVisibility(View.INVISIBLE);
                tipsText.setText(result.getErrorDesc());
                MessageDialog dialog = new MessageDialog(this,resources.getString(R.string.qrvalidate_failed));
                dialog.setGravity(Gravity.CENTER, 0, 0);
                dialog.show();
            }
        }

        // The same endpoint answers both bind and unbind, so actionType decides which branch
        // applies.
        if (apiName.equals("mobile/qrcode/bind")) {
            if ("bind".equals(actionType)) {
                if (result.getSucceed() == 1) {
                    // Success only reveals the success overlay; the buttons keep their current
                    // state.
                    succeedLayout.setVisibility(View.VISIBLE);
                    succeedLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.alpha_in));

                }else {
                    tipsText.setText(result.getErrorDesc());
                    nextButton.setText(resources.getString(R.string.qrbind_rescan));
                    nextEnabled = false;
                    cancelButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.alpha_out));
                    cancelButton.setVisibility(View.INVISIBLE);
                    MessageDialog dialog = new MessageDialog(this,resources.getString(R.string.qrbind_failed));
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.show();
                }
            }
            if ("unbind".equals(actionType)) {
                // A successful unbind resets the buttons to the confirm state, shows a dialog and
                // closes the activity.
                if (result.getSucceed() == 1) {
                    nextButton.setText(resources.getString(R.string.qrbind_confirm));
                    nextEnabled = true;
                    cancelButton.setVisibility(View.VISIBLE);
                    cancelButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.alpha_in));
                    MessageDialog dialog = new MessageDialog(this,resources.getString(R.string.qrunbind_succeed));
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.show();
                    finish();
                }else {
                    tipsText.setText(result.getErrorDesc());
                    nextButton.setText(resources.getString(R.string.qrbind_rescan));
                    nextEnabled = false;
                    cancelButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.alpha_out));
                    cancelButton.setVisibility(View.INVISIBLE);
                    MessageDialog dialog = new MessageDialog(this,resources.getString(R.string.qrunbind_failed));
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.show();
                }
            }
        }
    }
}
