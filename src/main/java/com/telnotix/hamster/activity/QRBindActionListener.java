/*
 * One button with two roles on the QR bind screen: when nextEnabled is set, it binds the scanned
 * code through the screen's bind manager; otherwise it reopens the capture screen to scan again
 * and closes this one.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

class QRBindActionListener implements View.OnClickListener {
    final QRBindActivity activity;

    QRBindActionListener(QRBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(this.activity.nextEnabled) {
            // actionType is written to the shared activity field and then passed in, so the field
            // and the request agree.
            this.activity.actionType = "bind";
            this.activity.bindManager.bindQrcode(this.activity.userSession, this.activity.qrCode, this.activity.actionType, this.activity.shopApi);
        } else {
            Intent intent = new Intent(this.activity, MyCaptureActivity.class);
            intent.putExtra("startType", 1);
            this.activity.startActivity(intent);
            this.activity.finish();
            // This runs after finish so that the exit uses the push-right animations.
            this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }

    }
}
