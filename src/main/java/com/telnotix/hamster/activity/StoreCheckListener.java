/*
 * Flips the is_checked flag of the store at the tapped position and redraws the list: 1 becomes 0,
 * and any other value becomes 1.
 */
package com.telnotix.hamster.activity;

import com.telnotix.hamster.adapter.DispatchOrdersAdapter;

/**
 * Toggles one store's check mark; several stores may be checked at once.
 */
class StoreCheckListener implements DispatchOrdersAdapter.CheckListener {
  final DispatchOrdersActivity activity;

  StoreCheckListener(DispatchOrdersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheck(int position) {
    activity.storeList.get(position).setIs_checked(activity.storeList.get(position).getIs_checked() == 1 ? 0 : 1);
    activity.adapter.notifyDataSetChanged();
  }
}
