package com.gartenex.mispa.ui.camera;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.gartenex.mispa.R;
import com.gartenex.mispa.ui.camera.view.CameraActivity;
import com.gartenex.mispa.ui.camera.view.CameraFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {

    @Test
    public void appStartShowsCameraScreen() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getCameraFragment() instanceof CameraFragment);
        for (int id : new int[]{R.id.scpPreview, R.id.btTakePicture, R.id.btSwitchFlash,
                R.id.btSwitchCamera, R.id.btBrowse, R.id.btAllowPermission, R.id.adView}) {
            assertNotNull(activity.findViewById(id));
        }
    }
}
