// Small working replacement for the pattern lock library, written from its callers: a 3x3 dot grid drawn by touch.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {

    /** One grid position. Its text form, e.g. "(Row = 0, Col = 1)", is what the app stores. */
    public static class Dot {
        private final int row, column;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Dot && ((Dot) o).row == row && ((Dot) o).column == column;
        }

        @Override
        public int hashCode() {
            return row * 31 + column;
        }

        @Override
        public String toString() {
            return "(Row = " + row + ", Col = " + column + ")";
        }
    }

    /**
     * The grid is fixed at 3 by 3 in this stub, while the library lets the dot count be set by
     * attribute.
     */
    private static final int SIZE = 3;

    private final List<Dot> pattern = new ArrayList<>();
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One fixed colour draws every dot and line in this stub, whereas the library takes
        // separate normal, correct and wrong state colours from attributes.
        paint.setColor(0xFF2196F3);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void clearPattern() {
        pattern.clear();
        invalidate();
        for (PatternLockViewListener l : listeners) l.onCleared();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                for (PatternLockViewListener l : listeners) l.onStarted();
                hit(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Samples the path since the last event, so dots crossed between events count too.
                float step = Math.max(1f, hitRadius() / 2f);
                int n = (int) Math.ceil(Math.hypot(x - lastX, y - lastY) / step);
                for (int i = 1; i <= n; i++) hit(lastX + (x - lastX) * i / n, lastY + (y - lastY) * i / n);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && !pattern.isEmpty()) {
                    for (PatternLockViewListener l : listeners) l.onComplete(new ArrayList<>(pattern));
                }
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** Adds the dot within hit radius of (x, y), if any and not yet in the pattern. */
    private void hit(float x, float y) {
        float r = hitRadius();
        if (r <= 0) return; // not laid out yet
        for (int row = 0; row < SIZE; row++) {
            for (int col = 0; col < SIZE; col++) {
                Dot dot = new Dot(row, col);
                if (Math.hypot(x - centerX(col), y - centerY(row)) <= r && !pattern.contains(dot)) {
                    pattern.add(dot);
                    for (PatternLockViewListener l : listeners) l.onProgress(new ArrayList<>(pattern));
                }
            }
        }
    }

    private float hitRadius() {
        return 0.35f * Math.min(getWidth(), getHeight()) / SIZE;
    }

    private float centerX(int column) {
        return (column + 0.5f) * getWidth() / SIZE;
    }

    private float centerY(int row) {
        return (row + 0.5f) * getHeight() / SIZE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth(), getHeight()) / (float) SIZE;
        paint.setStrokeWidth(cell * 0.05f);
        for (int i = 1; i < pattern.size(); i++) {
            Dot a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), paint);
        }
        for (int row = 0; row < SIZE; row++) {
            for (int col = 0; col < SIZE; col++) {
                float radius = cell * (pattern.contains(new Dot(row, col)) ? 0.15f : 0.07f);
                canvas.drawCircle(centerX(col), centerY(row), radius, paint);
            }
        }
    }
}
