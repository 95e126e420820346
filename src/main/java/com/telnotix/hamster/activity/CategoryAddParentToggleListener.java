package com.telnotix.hamster.activity;

import android.widget.CompoundButton;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Stores the parent toggle on the activity and recolours the parent title and value to match.
 */
class CategoryAddParentToggleListener implements CompoundButton.OnCheckedChangeListener {
  final CategoryAddActivity activity;

  CategoryAddParentToggleListener(CategoryAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.parentToggled = isChecked;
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
