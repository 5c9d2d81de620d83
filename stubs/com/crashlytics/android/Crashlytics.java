// Stand-in for Crashlytics' crash reporter kit (not served here): a kit that reports nothing.
package com.crashlytics.android;

public class Crashlytics {
    @Override
    public String toString() {
        return "Crashlytics";
    }
}
