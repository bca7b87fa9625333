/*
 * Empty app widget provider; its no-argument onUpdate does not override the framework callback.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import android.appwidget.AppWidgetProvider;

public class WidgetProviderr extends AppWidgetProvider {

    public WidgetProviderr() {
    }

    public void onUpdate() {

    }
}
