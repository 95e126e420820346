/*
 * Back button for the category filter. At the top level, where parentId and selectedId are both 0,
 * it posts an empty event with code 50 and closes. Otherwise it reopens GoodsFilterActivity at the
 * parent category with the title path cut by one level, then finishes itself.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telnotix.util.event.EventMessage;
import com.ecmoban.android.shopkeeper.nenggeimall.R;
import de.greenrobot.event.EventBus;

class GoodsFilterBackListener implements View.OnClickListener {
    final GoodsFilterActivity activity;

    GoodsFilterBackListener(GoodsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.parentId == 0 && activity.selectedId == 0) {
            EventBus.getDefault().post(
                    new EventMessage("", 50));
            activity.finish();
            activity.overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
        } else {
            String titlepath = "";
            // Drops the last ">" segment: "A>B>C" builds ">A>B", and the leading ">" is then cut
            // to give "A>B"; a one-segment path leaves an empty title.
            String[] paths = activity.titlePath.split(">");
            for (int i = 0; i < paths.length - 1; i++) {
                titlepath += ">" + paths[i];
            }
            if (!TextUtils.isEmpty(titlepath)) {
                titlepath = titlepath.substring(1, titlepath.length());
            }
            // An open filter panel is announced with FILTERVIS and hidden before the screen is
            // replaced.
            if (activity.filterVisible) {
                EventBus.getDefault().post(
                        new EventMessage("FILTERVIS"));
                activity.filterView.setVisibility(View.INVISIBLE);
            }
            Intent intent = new Intent(activity, GoodsFilterActivity.class);
            intent.putExtra("id", activity.parentId);
            intent.putExtra("title", titlepath);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
