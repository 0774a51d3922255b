// Stand-in for the Google Analytics v3 SDK's Tracker: it logs each hit under the tag "Tracker".
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker
{
    public void sendEvent(String category, String action, String label, Long value)
    {
        Log.i("Tracker", category + "/" + action + "/" + label + "/" + value);
    }
}
