/*
 * Unbinds the scanned QR code: it sets the screen's actionType to "unbind" and sends the same
 * bindQrcode call that the bind button uses, with the screen's session, code and shop API.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class QRUnbindListener implements View.OnClickListener {
    final QRBindActivity activity;

    QRUnbindListener(QRBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.actionType = "unbind";
        this.activity.bindManager.bindQrcode(this.activity.userSession, this.activity.qrCode, this.activity.actionType, this.activity.shopApi);
    }
}
