/*
 * Logs artwork-screen actions through the FirebaseAnalytics instance passed to the constructor. It
 * sends a "screen_view" event, and the standard select-content event with a content type of
 * "share" or "save", so both actions share one event name and are told apart by that parameter.
 */
package com.gartenex.mispa.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class ArtworkSelectionAnalytics {

    private FirebaseAnalytics analytics;

    public ArtworkSelectionAnalytics(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public void logScreenView(String screenName) {
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.ITEM_NAME, "ScreenView");
        analytics.logEvent("screen_view", b);
    }

    public void logShareContent() {
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "share");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, b);
    }

    public void logSaveContent() {
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "save");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, b);
    }
}
