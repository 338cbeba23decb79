/*
 * Logs two events through the FirebaseAnalytics instance given at construction: a "screen_view"
 * event, and a custom "ButtonClick" event that carries the caller's string, as passed, under a
 * "rotation" parameter.
 */
package com.gartenex.mispa.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class ButtonClickAnalytics {

    private FirebaseAnalytics analytics;

    public ButtonClickAnalytics(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public void logScreenView(String screenName) {
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.ITEM_NAME, "ScreenView");
        analytics.logEvent("screen_view", b);
    }

    public void logButtonClick(String rotation) {
        Bundle b = new Bundle();
        b.putString("rotation", rotation);
        analytics.logEvent("ButtonClick", b);
    }
}
