/*
 * Closes the QR bind screen when its close control is tapped, by finishing the activity without
 * setting a result.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class QRBindCloseListener implements View.OnClickListener {
    final QRBindActivity activity;

    QRBindCloseListener(QRBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
