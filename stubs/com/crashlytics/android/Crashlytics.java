// Stand-in for the crash reporting kit: plain, does nothing.
package com.crashlytics.android;

public class Crashlytics {
    public Crashlytics() {
    }
}
