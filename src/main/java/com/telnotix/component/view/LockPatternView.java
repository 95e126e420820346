/*
 * Splits the view into a 3x3 grid. Each touch event adds any unused cell whose centre is close
 * enough to the finger, in the order reached. ACTION_DOWN starts a fresh pattern and ACTION_UP
 * reports it. onDraw fills the used cells and joins them with lines in order. Callers block input
 * with disableInput and show a rejected pattern with setDisplayWrong until clearPattern.
 */
package com.telnotix.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 3x3 gesture pattern view. The drawn pattern is handed on as a string of cell indexes (0-8, row by
 * row) when the finger is lifted.
 */
public class LockPatternView extends View {

    public interface OnPatternListener {
        void onPatternDetected(String pattern);
    }

    /**
     * Cell digits in the order drawn, each at most once.
     */
    private final StringBuilder pattern = new StringBuilder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private boolean inputEnabled = true;
    private boolean wrong;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void clearPattern() {
        pattern.setLength(0);
        wrong = false;
        invalidate();
    }

    public void enableInput() {
        inputEnabled = true;
    }

    public void disableInput() {
        inputEnabled = false;
    }

    /** Shows the drawn pattern in the error colour until it is cleared. */
    public void setDisplayWrong() {
        wrong = true;
        invalidate();
    }

    private float cellX(int i) {
        // Cell centres sit at 1/6, 3/6 and 5/6 of the width, by column i % 3. For example, cell 5
        // on a 300-pixel-wide view is in column 2, giving 300 * 5 / 6 = 250; cellY does the same
        // with the height by row i / 3.
        return getWidth() * (1 + 2 * (i % 3)) / 6f;
    }

    private float cellY(int i) {
        return getHeight() * (1 + 2 * (i / 3)) / 6f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled) {
            // Returning false while disabled leaves the touch to the parent.
            return false;
        }
        float touchX = event.getX(), touchY = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // clearPattern also resets the wrong flag, so a new attempt starts in the normal
            // colour.
            clearPattern();
        }
        // The hit radius is an eighth of the smaller side: 37.5 on a 300x300 view, where centres
        // are 100 apart. Two hit circles never overlap, so one point hits at most one cell.
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        for (int i = 0; i < 9; i++) {
            // indexOf on a single digit works because cells 0 to 8 are each one character.
            if (Math.hypot(touchX - cellX(i), touchY - cellY(i)) < radius && pattern.indexOf(String.valueOf(i)) < 0) {
                pattern.append(i);
            }
        }
        // A tap that hits no cell reports nothing.
        if (event.getAction() == MotionEvent.ACTION_UP && pattern.length() > 0) {
            if (listener != null) {
                listener.onPatternDetected(pattern.toString());
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Circles are drawn at a tenth of the smaller side, inside the larger hit radius.
        float radius = Math.min(getWidth(), getHeight()) / 10f;
        int color = wrong ? 0xFFE74C3C : 0xFF27AE60;
        paint.setStrokeWidth(radius / 4);
        for (int i = 0; i < 9; i++) {
            boolean on = pattern.indexOf(String.valueOf(i)) >= 0;
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? color : 0xFFBBBBBB);
            canvas.drawCircle(cellX(i), cellY(i), radius, paint);
        }
        paint.setColor(color);
        for (int i = 1; i < pattern.length(); i++) {
            // Subtracting '0' turns a stored digit back into its cell number.
            int fromCell = pattern.charAt(i - 1) - '0', toCell = pattern.charAt(i) - '0';
            canvas.drawLine(cellX(fromCell), cellY(fromCell), cellX(toCell), cellY(toCell), paint);
        }
    }
}
