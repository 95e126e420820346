/*
 * Handles taps on rows of CustomerAddressListActivity. The edit area opens
 * CustomerAddressEditActivity with the order id and that row's address under request code 101. Any
 * other view tries to make the row's address the order's consignee through addressManager.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.hamster.adapter.CustomerAddressListAdapter;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

class CustomerAddressListItemActionListener implements CustomerAddressListAdapter.ItemActionListener {
  final CustomerAddressListActivity activity;

  CustomerAddressListItemActionListener(CustomerAddressListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemAction(View view, int position) {
    switch (view.getId()) {
      // Only this id edits; every other id in the row falls through to default and acts as a
      // selection.
      case R.id.ll_edit_address:
        Intent intent = new Intent(activity, CustomerAddressEditActivity.class);
        intent.putExtra("order_id", activity.orderId);
        intent.putExtra("address", activity.adapter.getAddress(position));
        activity.startActivityForResult(intent, 101);
        break;

      default:
        // Entries with id 0 cannot be selected
        if (activity.adapter.getAddress(position).getId() != 0) {
          activity.addressManager.updateConsignee(activity.orderId,
              activity.adapter.getAddress(position));
        }
        break;
    }
  }
}
