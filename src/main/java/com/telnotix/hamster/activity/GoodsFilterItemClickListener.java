/*
 * Handles taps in the category filter list, telling two views of a row apart by id. The right-hand
 * area drills down by reopening GoodsFilterActivity for that category, with its name added to the
 * title path. The name view picks the category: it posts the category on the EventBus and closes
 * the filter.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.hamster.adapter.CategoryFilterAdapter;
import com.telnotix.util.event.EventMessage;
import com.ecmoban.android.shopkeeper.nenggeimall.R;
import de.greenrobot.event.EventBus;

class GoodsFilterItemClickListener implements CategoryFilterAdapter.CategoryPickItemListener {
    final GoodsFilterActivity activity;

    GoodsFilterItemClickListener(GoodsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (v.getId() == R.id.ll_right_filter) {
            // Appends with " > ", so "Shoes" plus "Men" gives "Shoes > Men"; the back button later
            // splits this on ">".
            String title = activity.titlePath + " > " + activity.categoryAdapter.categories.get(position).getCat_name();
            if (activity.filterVisible) {
                EventBus.getDefault().post(
                        new EventMessage("FILTERVIS"));
                activity.filterView.setVisibility(View.INVISIBLE);
            }
            Intent intent = new Intent(activity, GoodsFilterActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("id", activity.categoryAdapter.categories.get(position).getCat_id());
            activity.startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else if (v.getId() == R.id.filter_name) {
            // The event text joins name and id with "===", e.g. "Men===12", under code 50, the
            // code the close button sends with empty text.
            EventBus.getDefault().post(
                    new EventMessage(activity.categoryAdapter.categories.get(position).getCat_name()
                            + "===" + activity.categoryAdapter.categories.get(position).getCat_id()
                            , 50));
            activity.finish();
            activity.overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
        }
    }
}
