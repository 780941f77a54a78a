// Stand-in for Google Analytics (com.google.android.gms:play-services-analytics, not served):
// only what the app calls. Trackers keep their hits in memory; nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
