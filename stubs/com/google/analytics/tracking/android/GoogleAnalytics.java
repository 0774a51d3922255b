// Stand-in for the Google Analytics v3 SDK, which no registry serves: its trackers only log hits.
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics
{
    public static GoogleAnalytics getInstance(Context context)
    {
        return new GoogleAnalytics();
    }

    public Tracker getTracker(String trackingId)
    {
        return new Tracker();
    }

    public void setDefaultTracker(Tracker tracker)
    {
    }
}
