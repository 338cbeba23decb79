/*
 * Logs camera-screen actions through the FirebaseAnalytics instance passed in. It sends a
 * "screen_view" event, and the standard select-content event with a content type of "camera" or
 * "gallery", so both ways of getting a picture share one event name and are split by that
 * parameter.
 */
package com.gartenex.mispa.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class CameraSelectionAnalytics {

    private FirebaseAnalytics analytics;

    public CameraSelectionAnalytics(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public void logScreenView(String screenName) {
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.ITEM_NAME, "ScreenView");
        analytics.logEvent("screen_view", b);
    }

    public void logCameraContent() {
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "camera");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, b);
    }

    public void logGalleryContent() {
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "gallery");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, b);
    }
}
