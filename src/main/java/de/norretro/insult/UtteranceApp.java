/*
 * Lazily builds one Google Analytics tracker from the global_tracker XML config and hands it out
 * under this Application's lock, re-enabling advertising-ID collection on every request.
 */
package de.norretro.insult;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class UtteranceApp extends Application {
    private Tracker tracker;

    /**
     * Synchronized on the app instance so racing first calls cannot each create a tracker.
     */
    synchronized Tracker getSynchronizedTracker() {
        if (this.tracker == null) {
            this.tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        }
        this.tracker.enableAdvertisingIdCollection(true);
        return this.tracker;
    }

    public Tracker getTracker() {
        return getSynchronizedTracker();
    }
}
