/*
 * Key handler for the region picker's loading dialog: BACK closes the dialog and re-enables the
 * region list, and any other key is left to the dialog.
 */
package com.telnotix.hamster.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * BACK on the region picker's loading dialog closes the dialog and lets the list be used again.
 */
class AddressKeyListener implements DialogInterface.OnKeyListener {
  final AddressChooseActivity activity;

  AddressKeyListener(AddressChooseActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      activity.loadingDialog.dismiss();
      activity.listView.setEnabled(true);
      // Returning true consumes BACK, so the dialog's own default BACK handling does not also run.
      return true;
    }
    return false;
  }
}
