/*
 * A long press records the pressed cell and dims it. From then on onTouchEvent takes every event:
 * each move onto a new cell is reported through OnChangeListener and the dim moves to that cell.
 * Lifting or cancelling ends the drag. The view moves no data itself; only the listener's onChange
 * can reorder the adapter.
 */
package com.telnotix.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * GridView whose items are reordered by long-pressing one and dragging it: each time the finger
 * passes over another cell, the listener is told to move the item from its cell to that one.
 */
public class DragGridView extends GridView {

    public interface OnChangeListener {
        void onChange(int from, int to);
    }

    private OnChangeListener changeListener;
    /**
     * INVALID_POSITION means no drag is in progress.
     */
    private int dragPosition = INVALID_POSITION;
    private View dragView;

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                dragPosition = position;
                dragView = view;
                view.setAlpha(0.5f);
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
    }

    public void setOnChangeListener(OnChangeListener listener) {
        changeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no drag, touches get normal GridView handling, including the long-press detection
        // that starts a drag.
        if (dragPosition == INVALID_POSITION) return super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            int to = pointToPosition((int) ev.getX(), (int) ev.getY());
            // Moves over a gap or over the same cell are ignored. Positions are adapter positions:
            // dragging from 2 over 5 reports onChange(2, 5), and then over 6 reports onChange(5,
            // 6).
            if (to != INVALID_POSITION && to != dragPosition) {
                if (changeListener != null) changeListener.onChange(dragPosition, to);
                dragPosition = to;
                dragView.setAlpha(1f);
                // getChildAt takes an index among the visible children, so the first visible
                // position is subtracted from the adapter position.
                dragView = getChildAt(to - getFirstVisiblePosition());
                dragView.setAlpha(0.5f);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            dragView.setAlpha(1f);
            dragPosition = INVALID_POSITION;
            // GridView gets the lift as a cancel, so the end of a drag is not taken as a click on
            // the cell under the finger.
            ev.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(ev);
        }
        // Every event during a drag is consumed here.
        return true;
    }
}
