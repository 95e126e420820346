/*
 * Click handler that closes the GoodsEditorActivity it was built with by calling finish on it.
 */
package com.telnotix.hamster.goods;

import android.view.View;

class EditorFinishListener implements View.OnClickListener {
  final GoodsEditorActivity activity;

  EditorFinishListener(GoodsEditorActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
