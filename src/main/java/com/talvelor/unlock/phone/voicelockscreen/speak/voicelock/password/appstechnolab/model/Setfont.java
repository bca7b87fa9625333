package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

/**
 * A bundled font of the font screen: its asset path and whether it is the chosen one.
 */
public class Setfont {
    private String font;
    private boolean selected;

    public Setfont(String font) {
        this.font = font;
    }

    public String getFont() {
        return font;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
