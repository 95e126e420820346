package com.telnotix;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.HeaderViewListAdapter;

import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.telnotix.component.view.ActionDialog;
import com.telnotix.component.view.ActionPopup;
import com.telnotix.component.view.BottomActionPopup;
import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.XListView;
import com.telnotix.component.wheel.AddressWheel;
import com.telnotix.component.wheel.WheelDataFactory;
import com.telnotix.consts.OrderType;
import com.telnotix.hamster.model.Region;
import com.telnotix.util.DateUtils;
import com.telnotix.util.PinyinUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void touch(View v, int action, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, 10, y, 0);
        v.onTouchEvent(e);
        e.recycle();
    }

    @Test
    public void xListViewPullsToRefreshAndLoadsMoreOnceUntilStopped() {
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
        for (int y = 50; y <= 400; y += 50) touch(list, MotionEvent.ACTION_MOVE, y);
        touch(list, MotionEvent.ACTION_UP, 400);
        assertEquals(Arrays.asList("refresh7"), calls);
        list.stopRefresh();
        assertEquals(0, adapter.getView(0, null, list).findViewById(R.id.xlistview_header_content).getLayoutParams().height);

        View footer = adapter.getView(adapter.getCount() - 1, null, list).findViewById(R.id.xlistview_footer_hint);
        footer.performClick();
        footer.performClick();
        assertEquals(Arrays.asList("refresh7", "more7"), calls);
        list.stopLoadMore();
        footer.performClick();
        assertEquals(3, calls.size());
        list.setPullLoadEnable(false);
        assertEquals(View.GONE, footer.getVisibility());
    }

    @Test
    public void confirmDialogButtonsReachTheirListeners() {
        final ConfirmDialog dialog = new ConfirmDialog(activity, "title", "message");
        final List<String> clicks = new ArrayList<>();
        dialog.confirmButton.setOnClickListener(v -> { clicks.add("ok"); dialog.dismissDialog(); });
        dialog.negativeButton.setOnClickListener(v -> clicks.add("cancel"));
        dialog.showDialog();
        assertTrue(dialog.isShowing());
        dialog.cancelButton.performClick();
        dialog.positiveButton.performClick();
        assertEquals(Arrays.asList("cancel", "ok"), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void actionPopupOffersEntriesByGoodsState() {
        ActionPopup onSale = new ActionPopup(activity, 1), offSale = new ActionPopup(activity, 2), trash = new ActionPopup(activity, 3);
        assertEquals(View.VISIBLE, onSale.offSaleItem.getVisibility());
        assertEquals(View.GONE, onSale.onSaleItem.getVisibility());
        assertEquals(View.VISIBLE, offSale.onSaleItem.getVisibility());
        assertEquals(View.VISIBLE, offSale.deleteItem.getVisibility());
        assertEquals(View.VISIBLE, trash.resetItem.getVisibility());
        assertEquals(View.GONE, trash.deleteItem.getVisibility());
        assertEquals(View.GONE, trash.cartItem.getVisibility());
    }

    @Test
    public void orderAndReturnMenusOfferEntriesByState() {
        BottomActionPopup unpaid = new BottomActionPopup(activity, OrderType.AWAIT_PAY);
        assertEquals(View.VISIBLE, unpaid.surePayView.getVisibility());
        assertEquals(View.GONE, unpaid.sendGoodsView.getVisibility());
        BottomActionPopup grabbed = new BottomActionPopup(activity, OrderType.AWAIT_SHIP, 1);
        assertEquals(View.VISIBLE, grabbed.cancelDispatchView.getVisibility());
        assertEquals(View.GONE, grabbed.dispatchView.getVisibility());
        assertEquals(View.VISIBLE, new BottomActionPopup(activity, OrderType.AWAIT_SHIP, 0).dispatchView.getVisibility());
        assertEquals(View.VISIBLE, new BottomActionPopup(activity, OrderType.SHIPPED).expressInfoView.getVisibility());
        assertEquals(View.VISIBLE, new ActionDialog(activity, OrderType.RETURN, "await_check").agreeView.getVisibility());
        assertEquals(View.VISIBLE, new ActionDialog(activity, OrderType.RETURN, "received").payBackView.getVisibility());
        ActionDialog repair = new ActionDialog(activity, OrderType.REPAIR, "shipped");
        assertEquals(View.VISIBLE, repair.confirmCompleteAltView.getVisibility());
        assertEquals(View.GONE, repair.payBackView.getVisibility());
    }

    @Test
    public void addressWheelShowsTheNamedProvinceAndItsCities() throws Exception {
        ArrayList<Region> regions = new ArrayList<>();
        String[][] rows = {{"1", "中国", "0"}, {"4", "广东", "1"}, {"5", "浙江", "1"}, {"41", "广州", "4"}, {"42", "深圳", "4"}, {"51", "杭州", "5"}};
        for (String[] r : rows) regions.add(Region.fromJson(new JSONObject().put("id", r[0]).put("name", r[1]).put("parent_id", r[2])));
        View root = activity.getLayoutInflater().inflate(R.layout.view_address_wheel, null);
        AddressWheel wheel = new AddressWheel(root);
        wheel.data = new WheelDataFactory(activity).getData();
        wheel.initRegions(regions, "深圳", "广东");
        assertEquals("广东", wheel.getProvince().getName());
        assertEquals("深圳", wheel.getCity().getName());
        wheel.initRegions(regions, "", "浙江");
        assertEquals("杭州", wheel.getCity().getName());
    }

    @Test
    public void dateRules() {
        assertEquals(1, DateUtils.compareDate("2025-01-02", "2025-01-01"));
        assertEquals(-1, DateUtils.compareDate("2025-01-01", "2025-01-02"));
        assertEquals(0, DateUtils.compareDate("2025-01-01", "2025-01-01"));
        assertArrayEquals(new String[]{"2025-01-13", "2025-01-19"}, DateUtils.splitPeriod("2025-01-13~2025-01-19"));
        assertArrayEquals(new String[]{"2025-01-13", "2025-01-13"}, DateUtils.splitPeriod("2025-01-13"));
        assertEquals("01-13~01-19", DateUtils.formatTime("2025-01-13~2025-01-19"));
        assertEquals("周一", DateUtils.getWeek("2025-01-13"));
    }

    @Test
    public void pinyinGivesASortableInitial() {
        assertEquals("BEIJING", PinyinUtil.getPinyin("北京"));
        assertEquals("NIKE", PinyinUtil.getInstance().toPinyin("Nike"));
        assertEquals("#", PinyinUtil.getPinyin(""));
    }
}
