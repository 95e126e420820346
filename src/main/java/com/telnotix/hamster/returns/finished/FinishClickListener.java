package com.telnotix.hamster.returns.finished;

import android.view.View;

/**
 * The back arrow closes the activity without setting a result.
 */
class FinishClickListener implements View.OnClickListener {
  final ConfirmComplateActivity target;

  FinishClickListener(ConfirmComplateActivity paramActivity) {
	  target = paramActivity;
  }

  @Override
  public void onClick(View paramView) {
	  target.finish();
  }
}
