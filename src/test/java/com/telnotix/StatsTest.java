/*
 * Checks the statistics screen reached from the home grid, and its paged sales detail list,
 * against what the test shop server holds. held counts a period's orders and visitors straight
 * from the server's data, and shows waits until the screen's two figures equal those counts.
 * Periods change when an EventMessage carrying a start date is posted on the default EventBus. The
 * first test also asserts that the seed data differs between the last 7 and the last 31 days.
 */
package com.telnotix;

import static com.telnotix.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.telnotix.component.view.XListView;
import com.telnotix.hamster.activity.SalesDetailActivity;
import com.telnotix.hamster.activity.StatsActivity;
import com.telnotix.util.event.EventMessage;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class StatsTest extends TestSupport {

	/** Orders placed and visitors the server holds for the days start..end. */
	private static int[] held(LocalDate start, LocalDate end) throws Exception {
		int orders = 0, visitors = 0;
		JSONArray list = server.data.getJSONArray("orders");
		for (int i = 0; i < list.length(); i++) {
			// The first ten characters of add_time are taken as its yyyy-MM-dd date. An add_time
			// shorter than ten characters, including a missing one that optString turns into "",
			// throws here.
			String day = list.getJSONObject(i).optString("add_time").substring(0, 10);
			// Both bounds are inclusive. Dates compare as ISO strings, whose text order matches
			// date order, so "2025-01-09" sorts before "2025-01-10".
			if (day.compareTo(start.toString()) >= 0 && day.compareTo(end.toString()) <= 0) orders++;
		}
		list = server.data.getJSONArray("visits");
		for (int i = 0; i < list.length(); i++) {
			String day = list.getJSONObject(i).optString("date");
			// Visitors are summed from each row's count rather than counted per row. A row without
			// a count adds 0.
			if (day.compareTo(start.toString()) >= 0 && day.compareTo(end.toString()) <= 0) visitors += list.getJSONObject(i).optInt("count");
		}
		return new int[] { orders, visitors };
	}

	private static void shows(StatsActivity a, int[] figures) {
		// Both figures must match at once. waitFor fails after ten seconds if the screen never
		// shows them.
		waitFor(() -> text(a, R.id.tv_stats_orders).equals(String.valueOf(figures[0])) && text(a, R.id.tv_stats_visitors).equals(String.valueOf(figures[1])));
	}

	@Test
	public void theHomeStatsEntryShowsTheServersFiguresForEachPeriod() throws Exception {
		signIn();
		Intent intent = fromHome(R.id.rv_home_third, 0);
		assertEquals(StatsActivity.class.getName(), intent.getComponent().getClassName());
		StatsActivity a = start(StatsActivity.class, intent);
		LocalDate today = LocalDate.now();
		// The screen opens on the last seven days with today included, so the start date is today
		// minus 6.
		assertEquals(today.minusDays(6).toString(), text(a, R.id.tv_start_time));
		shows(a, held(today.minusDays(6), today));
		// Posting today minus 30 with 110 widens the period to 31 days ending today, and the
		// figures must follow.
		EventBus.getDefault().post(new EventMessage(today.minusDays(30).toString(), 110));
		shows(a, held(today.minusDays(30), today));
		// This makes sure the wider period really holds other figures, so the check above cannot
		// pass on unchanged numbers.
		assertNotEquals(held(today.minusDays(6), today)[0], held(today.minusDays(30), today)[0]);
		// One day further back (32 days) is refused with the wrong_edate toast, and the end date
		// stays today.
		EventBus.getDefault().post(new EventMessage(today.minusDays(31).toString(), 111));
		assertEquals(a.getString(R.string.wrong_edate), toast());
		assertEquals(today.toString(), text(a, R.id.tv_end_time));
	}

	@Test
	public void salesDetailsPageThroughTheDaysOfThePeriod() {
		signIn();
		StatsActivity stats = start(StatsActivity.class);
		// Today minus 29 gives a 30-day period, with one detail row per day.
		EventBus.getDefault().post(new EventMessage(LocalDate.now().minusDays(29).toString(), 110));
		click(stats, R.id.btn_sales_detail);
		SalesDetailActivity a = start(SalesDetailActivity.class, next(stats));
		XListView list = (XListView) a.findViewById(R.id.xlv_sales_detail);
		// The first page holds 20 rows, and row 0 is today, so the newest day comes first.
		waitFor(() -> a.task.salesDetails.size() == 20);
		assertEquals(LocalDate.now().toString(), a.task.salesDetails.get(0).getTime());
		// Loading more brings in the other 10 days. Row 29 is then the oldest day, today minus 29.
		a.onLoadMore(0);
		waitFor(() -> a.task.salesDetails.size() == 30);
		assertEquals(LocalDate.now().minusDays(29).toString(), a.task.salesDetails.get(29).getTime());
		// The list's adapter also counts its header and footer views, so they are subtracted to
		// leave only the 30 data rows.
		assertEquals(30, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
	}
}
