/*
 * Click handler that sends the editor fragment's current content as the description for
 * activity.goodsId, using the activity's editor request.
 */
package com.telnotix.hamster.goods;

import android.view.View;

import org.wordpress.android.editor.EditorFragment;

class EditorPublishListener implements View.OnClickListener {
  final GoodsEditorActivity activity;

  EditorPublishListener(GoodsEditorActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    try {
      activity.editorRequest.updateDescription(activity.goodsId, activity.editorFragment.getContent().toString());
    } catch (EditorFragment.IllegalEditorStateException e) {
      e.printStackTrace();
    }
  }
}
