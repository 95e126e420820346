/*
 * Closes the confirm activity when the back image in its top bar is tapped; initTopView attaches
 * it.
 */
package com.telnotix.hamster.returns.finished;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final ConfirmComplateActivity target;

  FinishClickListener(ConfirmComplateActivity activity) {
	  target = activity;
  }

  @Override
  public void onClick(View view) {
	  target.finish();
  }
}
