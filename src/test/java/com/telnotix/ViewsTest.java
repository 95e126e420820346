/*
 * Tests the pull-to-refresh list and two utility classes without a server, using a bare Activity
 * as the context and feeding touches straight into onTouchEvent. The XListView test drags 400
 * pixels down and expects exactly one refresh callback, tagged with the id given at registration.
 * It then expects stopRefresh to fold the header back to zero height. The other tests pin
 * DateUtils' comparisons, period splitting, short form and Chinese weekday name, and PinyinUtil's
 * upper-case result with "#" for empty input.
 */
package com.telnotix;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.HeaderViewListAdapter;

import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.telnotix.component.view.XListView;
import com.telnotix.util.DateUtils;
import com.telnotix.util.PinyinUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own fresh Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void touch(View v, int action, float y) {
        // Down time and event time are both 0 and x stays at 10. Only y changes between the
        // events, which is all the drag needs.
        MotionEvent e = MotionEvent.obtain(0, 0, action, 10, y, 0);
        // Calling onTouchEvent directly bypasses dispatch and any parent interception. Recycling
        // afterwards returns the event to its pool.
        v.onTouchEvent(e);
        e.recycle();
    }

    @Test
    public void xListViewPullsToRefreshAndFoldsTheHeaderWhenStopped() {
        XListView list = new XListView(activity, null);
        final List<String> calls = new ArrayList<>();
        list.setXListViewListener(new XListView.XListViewListener() {
            public void onRefresh(int id) { calls.add("refresh" + id); }
            public void onLoadMore(int id) { calls.add("more" + id); }
        }, 7);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        // rows sit after the refresh header
        assertEquals("a", adapter.getItem(1));
        touch(list, MotionEvent.ACTION_DOWN, 0);
        // Eight moves of 50 pixels drag the list 400 pixels down. The release at 400 must bring
        // exactly one refresh and no load-more.
        for (int y = 50; y <= 400; y += 50) touch(list, MotionEvent.ACTION_MOVE, y);
        touch(list, MotionEvent.ACTION_UP, 400);
        assertEquals(Arrays.asList("refresh7"), calls);
        list.stopRefresh();
        // Position 0 of the wrapped adapter is the refresh header, and a content height of 0 shows
        // that it folded.
        assertEquals(0, adapter.getView(0, null, list).findViewById(R.id.xlistview_header_content).getLayoutParams().height);
    }

    @Test
    public void dateRules() {
        // compareDate returns exactly 1, -1 or 0, not just any number with that sign.
        assertEquals(1, DateUtils.compareDate("2025-01-02", "2025-01-01"));
        assertEquals(-1, DateUtils.compareDate("2025-01-01", "2025-01-02"));
        assertEquals(0, DateUtils.compareDate("2025-01-01", "2025-01-01"));
        assertArrayEquals(new String[]{"2025-01-13", "2025-01-19"}, DateUtils.splitPeriod("2025-01-13~2025-01-19"));
        // A single date becomes a period that starts and ends on that day.
        assertArrayEquals(new String[]{"2025-01-13", "2025-01-13"}, DateUtils.splitPeriod("2025-01-13"));
        assertEquals("01-13~01-19", DateUtils.formatTime("2025-01-13~2025-01-19"));
        // 2025-01-13 fell on a Monday.
        assertEquals("周一", DateUtils.getWeek("2025-01-13"));
    }

    @Test
    public void pinyinGivesASortableInitial() {
        assertEquals("BEIJING", PinyinUtil.getPinyin("北京"));
        assertEquals("NIKE", PinyinUtil.getPinyin("Nike"));
        // Empty input gives "#", and Latin text is upper-cased, so "Nike" becomes "NIKE".
        assertEquals("#", PinyinUtil.getPinyin(""));
    }
}
