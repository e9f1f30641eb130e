package com.brabelor.mvp.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service, which can't be reached here: each hit (screen start, screen
 * stop, event) is written as one entry to the Android log, with the tracking id.
 */
public class AnalyticsHelper {
    private static final String TAG = "AnalyticsHelper";
    private static AnalyticsHelper sInstance;
    private String mTrackingId;

    /**
     * @param context any context of the app; one instance serves the whole app
     */
    public static synchronized AnalyticsHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AnalyticsHelper();
        }
        return sInstance;
    }

    public void onStart(String strTrackingId, String strScreen) {
        mTrackingId = strTrackingId;
        Log.i(TAG, mTrackingId + " start: " + strScreen);
    }

    public void onStop(String strScreen) {
        Log.i(TAG, mTrackingId + " stop: " + strScreen);
    }

    public void TrackEvent(String strCategory, String strAction, String strLabel, Long value) {
        Log.i(TAG, mTrackingId + " event: " + strCategory + " | " + strAction + " | " + strLabel + " | " + value);
    }
}
