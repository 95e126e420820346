/*
 * Keeps CategoryAddActivity.topLevel in step with the top-level checkbox. That flag decides
 * whether save sends parent 0, and this listener also greys out the parent labels while the box is
 * checked.
 */
package com.telnotix.hamster.activity;

import android.widget.CompoundButton;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Stores the top-level toggle on the activity and recolours the parent title and value to match.
 */
class CategoryAddTopLevelListener implements CompoundButton.OnCheckedChangeListener {
  final CategoryAddActivity activity;

  CategoryAddTopLevelListener(CategoryAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // This also runs when the activity calls setChecked after loading a detail, not only on user
    // taps.
    activity.topLevel = isChecked;
    // Checked dims both parent labels to the hint colour; unchecked restores the normal login text
    // colour.
    if (isChecked) {
      activity.tvCategoryParentTitle.setTextColor(activity.resources
          .getColor(R.color.text_login_hint_color));
      activity.tvCategoryParent.setTextColor(activity.resources
          .getColor(R.color.text_login_hint_color));
    } else {
      activity.tvCategoryParentTitle
          .setTextColor(activity.resources.getColor(R.color.text_login_color));
      activity.tvCategoryParent.setTextColor(activity.resources.getColor(R.color.text_login_color));
    }
  }
}
