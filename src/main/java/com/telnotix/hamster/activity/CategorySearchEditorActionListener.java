/*
 * Runs a category search when the keyboard's search action fires.
 */
package com.telnotix.hamster.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CategorySearchEditorActionListener implements TextView.OnEditorActionListener {
  final CategorySearchActivity activity;

  CategorySearchEditorActionListener(CategorySearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // The keyboard is hidden for any editor action, not only search.
    activity.hideKeyboard();
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      // All whitespace is removed, so " ab c " becomes "abc", and a blank entry becomes empty and
      // starts no search.
      activity.keyword = activity.searchInput.getText().toString().replaceAll("\\s*", "");
      if (!TextUtils.isEmpty(activity.keyword)) {
        activity.performSearch();
      }
    }
    // Returning false leaves the event to default handling.
    return false;
  }
}
