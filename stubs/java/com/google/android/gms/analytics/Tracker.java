// Stand-in for Google Analytics' Tracker: the hits it is sent are kept, with the tracker's own fields
// (screen name, user id), in the order sent, so that a run can read them back.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<String, String>();
    private final List<Map<String, String>> sentHits = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    public synchronized void set(String key, String value) {
        fields.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(fields);
        hit.putAll(params);
        sentHits.add(hit);
    }

    /** The hits sent so far; "&cd" holds the screen name, "&t" the hit type. */
    public List<Map<String, String>> getSentHits() {
        return sentHits;
    }
}
