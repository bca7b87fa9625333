// Small working replacement for the PIN keypad library, written from its callers: the row of PIN dots.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/** One dot per PIN position: solid for entered digits, outlined for the rest. */
public class IndicatorDots extends LinearLayout {

    public static class IndicatorType {
        public static final int FILL = 0;
        public static final int FILL_WITH_ANIMATION = 1;
    }

    private static final int DOT_COLOR = 0xFF9E9E9E;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        initDots(4);
    }

    /** Every type is drawn the same way here: dots switch state without animation. */
    public void setIndicatorType(int type) {
    }

    /** Rebuilds the row with {@code pinLength} empty dots. */
    void initDots(int pinLength) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(12 * density), margin = Math.round(6 * density);
        for (int i = 0; i < pinLength; i++) {
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            addView(new View(getContext()), lp);
        }
        updateDot(0);
    }

    /** Fills the first {@code length} dots and empties the others. */
    void updateDot(int length) {
        int stroke = Math.max(1, Math.round(2 * getResources().getDisplayMetrics().density));
        for (int i = 0; i < getChildCount(); i++) {
            boolean filled = i < length;
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(filled ? DOT_COLOR : Color.TRANSPARENT);
            shape.setStroke(stroke, DOT_COLOR);
            View dot = getChildAt(i);
            dot.setBackground(shape);
            dot.setSelected(filled);
        }
    }
}
