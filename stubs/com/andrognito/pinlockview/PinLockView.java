// Small working replacement for the PIN keypad library, written from its callers: the digit keypad.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keys "1".."9", "0" and "DEL" as real Buttons. Digits are added while the PIN is shorter than the
 * PIN length (further presses are ignored); DEL removes the last digit.
 */
public class PinLockView extends LinearLayout {

    /**
     * The delete key is a text button reading DEL, where the library shows a delete icon.
     */
    private static final String DELETE = "DEL";
    private static final String[][] ROWS = {
            {"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {null, "0", DELETE}};

    private final List<Button> keys = new ArrayList<>();
    private final StringBuilder pin = new StringBuilder();
    private int pinLength = 4;
    private PinLockListener listener;
    private IndicatorDots dots;

    public PinLockView(Context context) {
        this(context, null);
    }

    /**
     * Keys are Buttons laid out in rows of LinearLayouts, and attrs sets no styling, whereas the
     * library builds its keypad as a RecyclerView and reads key sizes, colours and PIN length from
     * layout attributes.
     */
    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (String[] row : ROWS) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (final String key : row) {
                View cell = new View(context); // blank spacer left of "0"
                if (key != null) {
                    Button button = new Button(context);
                    button.setText(key);
                    button.setTextSize(22);
                    button.setBackgroundColor(Color.TRANSPARENT);
                    button.setOnClickListener(v -> press(key));
                    keys.add(button);
                    cell = button;
                }
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        dots = indicatorDots;
        dots.initDots(pinLength);
        dots.updateDot(pin.length());
    }

    public void setPinLockListener(PinLockListener pinLockListener) {
        listener = pinLockListener;
    }

    public void setPinLength(int length) {
        pinLength = length;
        if (pin.length() > length) pin.setLength(length);
        if (dots != null) attachIndicatorDots(dots);
    }

    public void setTextColor(int color) {
        for (Button key : keys) key.setTextColor(color);
    }

    private void press(String key) {
        if (DELETE.equals(key)) {
            if (pin.length() == 0) return;
            pin.setLength(pin.length() - 1);
        } else {
            if (pin.length() >= pinLength) return;
            pin.append(key);
        }
        String current = pin.toString();
        if (dots != null) dots.updateDot(current.length());
        if (listener == null) return;
        listener.onPinChange(current.length(), current);
        if (current.isEmpty()) listener.onEmpty();
        else if (current.length() == pinLength) listener.onComplete(current);
    }
}
