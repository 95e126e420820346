/*
 * Once the search animation on CategoryChooseActivity ends, opens SearchActivity with type
 * "category" and the current text of searchEdit as KEYWORDS, expecting a result under request code
 * 100.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

class CategoryChooseSearchAnimListener implements Animation.AnimationListener {
  final CategoryChooseActivity activity;

  CategoryChooseSearchAnimListener(CategoryChooseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animation animation) {}

  @Override
  public void onAnimationRepeat(Animation animation) {}

  @Override
  public void onAnimationEnd(Animation animation) {
    Intent intent = new Intent(activity, SearchActivity.class);
    intent.putExtra("type", "category");
    // The text is stored in keyword as well as sent, so the activity keeps the term that was
    // searched for.
    activity.keyword = activity.searchEdit.getText().toString();
    intent.putExtra("KEYWORDS", activity.keyword);
    activity.startActivityForResult(intent, 100);
    activity.overridePendingTransition(R.anim.animation_2, R.anim.animation_1);
  }
}
