/*
 * Closes the QR code screen when its close control is tapped, by finishing the activity without
 * setting a result.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class QRCodeCloseListener implements View.OnClickListener {
    final QRCodeActivity activity;

    QRCodeCloseListener(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
