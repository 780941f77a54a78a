/*
 * Base activity that sets the subclass's layout in onCreate and reports its screen name through
 * AnalyticsHelper once per instance: in onCreate when the name is null or empty, otherwise on the
 * first onResume.
 */
package com.talronia.wrappers;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.talronia.helpers.AnalyticsHelper;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public abstract class AnalyticsActivity extends Activity {
    private static final TrackerName TRACKER = TrackerName.APP_TRACKER;

    public static enum TrackerName {
        APP_TRACKER, // Tracker used only in this app.
        GLOBAL_TRACKER, // Tracker used by all the apps from a company. eg: roll-up tracking.
        ECOMMERCE_TRACKER, // Tracker used by all ecommerce transactions from a company.
    }
    public Resources mResources;

    public abstract int getLayoutId();
    public abstract String getScreenName();

    final HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();
    private boolean tracking = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mResources = getResources();
        
        // A report sent here sets the tracking flag, so the onResume that follows skips it.
        if (TextUtils.isEmpty(getScreenName())) {
        	trackAnalytics();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Later resumes find the flag set and send nothing more; only a new instance reports
        // again.
        if (!tracking) {
        	trackAnalytics();
        }
    }
    
    public void trackAnalytics() {
        AnalyticsHelper.trackActivity(getApplicationContext(), getScreenName());
        tracking = true;
    }
}
