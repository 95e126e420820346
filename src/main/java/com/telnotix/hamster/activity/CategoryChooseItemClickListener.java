/*
 * Toggles the choose flag of the tapped item in the adapter's list and moves chosenCount by one in
 * step, then refreshes the count and the list.
 */
package com.telnotix.hamster.activity;

import android.view.View;
import android.widget.AdapterView;

class CategoryChooseItemClickListener implements AdapterView.OnItemClickListener {
  final CategoryChooseActivity activity;

  CategoryChooseItemClickListener(CategoryChooseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (activity.adapter.items.get(position).isChoose()) {
      activity.adapter.items.get(position).setChoose(false);
      activity.chosenCount -= 1;
    } else {
      activity.adapter.items.get(position).setChoose(true);
      activity.chosenCount += 1;
    }
    // Shows the new count, then redraws the rows; for example, with three items chosen, tapping a
    // chosen row leaves two.
    activity.updateChosenCount();
    activity.adapter.notifyDataSetChanged();

  }
}
