/*
 * Back button for CategoryChooseActivity: while searchMode is set, a click only leaves search
 * through exitSearch; otherwise it finishes the activity.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class CategoryChooseBackListener implements View.OnClickListener {
  final CategoryChooseActivity activity;

  CategoryChooseBackListener(CategoryChooseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.searchMode) {
      activity.exitSearch();
    } else {
      activity.finish();
    }
  }
}
