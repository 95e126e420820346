/*
 * When the search animation on CategoryListActivity ends, opens CategorySearchActivity with the
 * current keyword. It also sends the category set for the current mode, wrapped in a
 * CATEGORY_DETAIL, and expects a result under request code 101.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.telnotix.hamster.model.CATEGORY_DETAIL;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class CategoryListSearchAnimListener implements Animation.AnimationListener {
  final CategoryListActivity activity;

  CategoryListSearchAnimListener(CategoryListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animation animation) {}

  @Override
  public void onAnimationRepeat(Animation animation) {}

  @Override
  public void onAnimationEnd(Animation animation) {
    Intent intent = new Intent(activity, CategorySearchActivity.class);
    // keyword is sent as it stands on the activity; unlike the choose screen, it is not refreshed
    // from an input field here.
    intent.putExtra("keyword", activity.keyword);

    CATEGORY_DETAIL categoryDetail = new CATEGORY_DETAIL();
    // Merchant mode passes merchantCategories as the search set; otherwise categories.
    if (activity.app.merchant == 1) {
      categoryDetail.setCategory(activity.categoryManager.merchantCategories);
    } else {
      categoryDetail.setCategory(activity.categoryManager.categories);
    }
    intent.putExtra("category", categoryDetail);

    activity.startActivityForResult(intent, 101);
    // Uses the same enter and exit animation pair as the choose screen's search, in place of the
    // default transition.
    activity.overridePendingTransition(R.anim.animation_2, R.anim.animation_1);
  }
}
