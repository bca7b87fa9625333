/*
 * Reads the app's widget registration from the manifest: exactly one APPWIDGET_UPDATE receiver,
 * WidgetProviderr, whose meta-data names an appwidget-provider description with widget_layout as
 * its initial layout. It then builds a widget of that provider through Robolectric's widget
 * manager and checks that the shown view's first child carries the app name.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.xmlpull.v1.XmlPullParser;

import java.util.List;

/**
 * Robolectric's app-widget manager only lists providers a test adds, so this reads the provider
 * the way the home screen's widget service does: the app's APPWIDGET_UPDATE receivers with their
 * meta-data, and the appwidget-provider description it names.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    @Test
    public void widgetProviderIsRegisteredWithItsDescriptionAndShowsItsLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        // setPackage limits the query to this app's receivers, and GET_META_DATA is needed for
        // loadXmlMetaData below to find the description.
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()),
                PackageManager.GET_META_DATA);
        assertEquals(1, receivers.size());
        ActivityInfo provider = receivers.get(0).activityInfo;
        assertEquals(WidgetProviderr.class.getName(), provider.name);

        XmlResourceParser description = provider.loadXmlMetaData(packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        assertNotNull(description);
        int type;
        // Skips the document start and anything before the root element, since obtainAttributes
        // reads the attributes of the tag the parser is on.
        do {
            type = description.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        assertEquals("appwidget-provider", description.getName());
        TypedArray attributes = app.getResources().obtainAttributes(Xml.asAttributeSet(description),
                new int[]{android.R.attr.initialLayout});
        // A missing initialLayout gives the default 0, which fails the next assertion.
        int initialLayout = attributes.getResourceId(0, 0);
        assertEquals(R.layout.widget_layout, initialLayout);
        attributes.recycle();

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget makes a widget of the provider with that layout, and getViewFor returns the
        // view it shows.
        View shown = widgets.getViewFor(widgets.createWidget(WidgetProviderr.class, initialLayout));
        assertEquals(app.getString(R.string.app_name), ((TextView) ((ViewGroup) shown).getChildAt(0)).getText().toString());
    }
}
