/*
 * Routes a click in the home tools grid to HomeFragment.handleToolsAction. It looks up the clicked
 * item's action in the fragment's toolsDownAdapter when clicked.
 */
package com.telnotix.hamster.fragment;

import android.view.View;

import com.telnotix.hamster.adapter.HomeDownAdapter;

class HomeDownToolsItemListener implements HomeDownAdapter.OnItemClickListener {
    final HomeFragment homeFragment;

    HomeDownToolsItemListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position must be valid in toolsDownAdapter; its item's action goes to handleToolsAction.
        homeFragment.handleToolsAction(homeFragment.toolsDownAdapter.getItem(position).getAction());
    }
}
