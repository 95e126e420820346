/*
 * Tracks touch moves to resize a header row's content as the user drags down from the top. On
 * release it either holds the header open and calls onRefresh, or collapses it. Upward drag at the
 * list's end is summed in pullUp and, past the same threshold, starts a load just as a tap on the
 * footer hint does. The owner reports completion through stopRefresh and stopLoadMore, which clear
 * the refreshing and loading flags that block new triggers.
 */
package com.telnotix.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * ListView with a pull-down refresh header (a real header row, so item positions start at 1) and a
 * load-more footer that loads on a tap or when the list is pulled up at its end.
 */
public class XListView extends ListView {

    /**
     * Both callbacks receive the id passed to setXListViewListener, so one listener can tell
     * several lists apart.
     */
    public interface XListViewListener {
        void onRefresh(int id);

        void onLoadMore(int id);
    }

    private XListViewListener listener;
    private int listenerId;
    private View headerContent, footerView;
    private TextView headerHint, headerTime, footerHint;
    /**
     * refreshing and loading stay true from the trigger until stopRefresh or stopLoadMore. While
     * either is set, startLoadMore does nothing, but a new pull refresh is blocked only by
     * refreshing.
     */
    private boolean refreshEnabled = true, loadEnabled = true, refreshing, loading;
    /**
     * lastY is the raw Y of the previous event, or -1 when no gesture is being tracked; pullUp
     * sums the upward movement made while the last row is visible.
     */
    private float lastY = -1, pullUp;
    private final int triggerHeight;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 60dp in pixels, e.g. 120 at density 2. The header must pass it to refresh on
        // release, pullUp must pass it to load more, and a refreshing header is held at exactly
        // this height.
        triggerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.xlistview_header, this, false);
        headerContent = header.findViewById(R.id.xlistview_header_content);
        headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint);
        headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
        // The header is added as a non-selectable row, so position 0 is always the header and
        // adapter items start at 1; only its content view's height ever changes.
        addHeaderView(header, null, false);
        View footer = inflater.inflate(R.layout.xlistview_footer, this, false);
        // footerView and footerHint are the same hint view inside the footer row, serving as both
        // the tap target and the status text.
        footerView = footer.findViewById(R.id.xlistview_footer_hint);
        footerHint = (TextView) footerView;
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(XListViewListener listener, int id) {
        this.listener = listener;
        listenerId = id;
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshEnabled = enable;
        // Disabling collapses a header that is currently pulled or open; the refreshing flag is
        // left as it is.
        if (!enable) setHeaderHeight(0);
    }

    public void setPullLoadEnable(boolean enable) {
        loadEnabled = enable;
        // Only the hint view is hidden, so taps can't reach it while the footer row stays in the
        // list; pull-up loads are stopped separately by startLoadMore's loadEnabled check.
        footerView.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setRefreshTime() {
        // The prefix string is followed by the current time to the minute, in the default locale
        // and time zone.
        headerTime.setText(getResources().getString(R.string.xlistview_header_last_time)
                + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
    }

    public void stopRefresh() {
        refreshing = false;
        headerHint.setText(R.string.xlistview_header_hint_normal);
        // The header collapses at once, with no animation.
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loading = false;
        // Only the text is reset; the footer keeps its place.
        footerHint.setText(R.string.xlistview_footer_hint_normal);
    }

    private void startLoadMore() {
        // Taps and pull-ups are ignored while loading is disabled, a load is still pending, or a
        // refresh is running.
        if (!loadEnabled || loading || refreshing) return;
        loading = true;
        footerHint.setText(R.string.xlistview_footer_hint_loading);
        if (listener != null) listener.onLoadMore(listenerId);
    }

    private int headerHeight() {
        return headerContent.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        // Negative heights are clamped to 0, e.g. a 10px header dragged up 30px gives 10 - 16 =
        // -6, which becomes 0. requestLayout applies the new height.
        headerContent.getLayoutParams().height = Math.max(0, height);
        headerContent.requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN starts a new gesture and discards any earlier pull-up.
                lastY = ev.getRawY();
                pullUp = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no preceding DOWN (lastY still -1) starts tracking here with dy 0.
                if (lastY == -1) lastY = ev.getRawY();
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header takes the move when refresh is allowed and idle, the first visible
                // row is the header, and either the finger moves down or the header is already
                // open, so dragging up shrinks it first.
                if (refreshEnabled && !refreshing && getFirstVisiblePosition() == 0 && (headerHeight() > 0 || dy > 0)) {
                    // The drag is damped by 1.8, so a 90px finger move adds 50px of header.
                    setHeaderHeight(headerHeight() + (int) (dy / 1.8f));
                    headerHint.setText(headerHeight() > triggerHeight
                            ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
                    // Consuming the move keeps ListView from scrolling while the header is being
                    // resized.
                    return true;
                }
                // getCount includes the header and footer rows, so the last position is the
                // footer. dy is negative for an upward move, so pullUp grows; e.g. three 50px
                // moves make 150, which is past a 120 trigger.
                if (dy < 0 && getLastVisiblePosition() == getCount() - 1) pullUp -= dy;
                break;
            // Any other action, including UP and CANCEL, ends the gesture.
            default:
                lastY = -1;
                if (!refreshing && headerHeight() > 0) {
                    // Released past the trigger, a refresh starts and the header stays open at
                    // triggerHeight until stopRefresh. A shorter pull, or one made with refresh
                    // disabled, snaps closed.
                    if (refreshEnabled && headerHeight() > triggerHeight) {
                        refreshing = true;
                        headerHint.setText(R.string.xlistview_header_hint_loading);
                        setHeaderHeight(triggerHeight);
                        if (listener != null) listener.onRefresh(listenerId);
                    } else {
                        setHeaderHeight(0);
                    }
                }
                // This is checked after the header handling, so startLoadMore still refuses if a
                // refresh has just begun.
                if (pullUp > triggerHeight) startLoadMore();
                pullUp = 0;
                break;
        }
        // Super runs for every event not consumed above, so normal scrolling and clicks still
        // work.
        return super.onTouchEvent(ev);
    }
}
