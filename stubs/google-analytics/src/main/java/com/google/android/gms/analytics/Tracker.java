// Stand-in for Google Analytics' Tracker (not served): keeps the hits it is given in memory.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private String screenName;
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> stored = new HashMap<>(hit);
        // Stored as tid and cd, whereas the library's Tracker uses &tid and &cd.
        stored.put("tid", trackingId);
        if (screenName != null) {
            stored.put("cd", screenName);
        }
        hits.add(stored);
    }
}
