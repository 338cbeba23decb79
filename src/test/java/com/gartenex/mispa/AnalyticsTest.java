/*
 * Starts the camera, crop and artwork screens one after another and counts the screen_view
 * messages logged under the FirebaseAnalytics tag, expecting one per screen. The artwork screen
 * needs a photo Uri, so an 8 by 8 blue JPEG is written for it first.
 */
package com.gartenex.mispa;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;

import com.gartenex.mispa.ui.artwork.view.ArtworkActivity;
import com.gartenex.mispa.ui.camera.view.CameraActivity;
import com.gartenex.mispa.ui.crop.view.CropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void eachScreenLogsItsScreenView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A returning user, so the camera screen starts no permission request.
        app.getSharedPreferences("PismaPreferences", 0).edit().putBoolean("firstRun", false).commit();
        // setup takes each activity through create, start and resume, which is where the screen
        // view is expected to be logged.
        Robolectric.buildActivity(CameraActivity.class).setup();
        Robolectric.buildActivity(CropActivity.class).setup();
        Robolectric.buildActivity(ArtworkActivity.class,
                ArtworkActivity.createIntent(app, Robo.photo(app, 8, 8, Color.BLUE))).setup();

        int screenViews = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // Counts log entries, not screens, so a screen that logged twice would change the
            // total of 3.
            screenViews += item.msg.contains("screen_view") ? 1 : 0;
        }
        assertEquals(3, screenViews);
    }
}
