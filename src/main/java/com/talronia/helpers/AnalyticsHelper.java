/*
 * Sends screen views and app-redirect events to Google Analytics through one tracker, shared by
 * both methods. The tracker is created on first use from the tracking id resource. Creation
 * happens under a lock, so concurrent first calls build only one tracker.
 */
package com.talronia.helpers;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.talronia.R;

/**
 * Reports screen views and redirects to other apps to Google Analytics.
 */
public class AnalyticsHelper {

    private static Tracker tracker;

    private static synchronized Tracker getTracker(Context context) {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(context).newTracker(context.getString(R.string.ga_tracking_id));
        }
        return tracker;
    }

    public static void trackActivity(Context context, String screenName) {
        Tracker t = getTracker(context);
        // The screen name stays set on the shared tracker, so later hits carry it too.
        t.setScreenName(screenName);
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void trackAppRedirect(Context context, String appName) {
        getTracker(context).send(new HitBuilders.EventBuilder().setCategory("App Redirect").setAction(appName).build());
    }
}
