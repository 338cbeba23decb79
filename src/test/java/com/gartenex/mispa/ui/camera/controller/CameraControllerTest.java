/*
 * Exercises CameraController under Robolectric with a back camera whose sensor sits at 0 degrees
 * and a front camera at 270. setUp builds the controller around a new SquareCameraPreview, the
 * shared imageInfo and a permission checker that grants everything, then resumes it. applySizes
 * reaches the controller's private camera by reflection, plants supported-size lists and reads
 * back what the controller picked. pictureRotation drives a capture by hand and returns the
 * orientation of the emitted photo. One test swaps in a shadow whose open throws, to check that
 * the controls survive a camera that never opens.
 */
package com.gartenex.mispa.ui.camera.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;

import com.desmond.squarecamera.ImageParameters;
import com.desmond.squarecamera.SquareCameraPreview;
import com.gartenex.mispa.permission.PermissionChecker;
import com.gartenex.mispa.permission.PermissionHelper;
import com.gartenex.mispa.ui.camera.result.CapturedPhoto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

@RunWith(RobolectricTestRunner.class)
public class CameraControllerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The controller writes the preview's display orientation into this object, and the
     * orientation test reads it back from here.
     */
    private final ImageParameters imageInfo = new ImageParameters();
    private CameraController controller;

    @Before
    public void setUp() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        // ShadowCamera files each CameraInfo under the id given, so the back camera gets id 0 and
        // the front id 1, and the opened-id checks below compare against the facing constants.
        addCamera(Camera.CameraInfo.CAMERA_FACING_BACK, 0);
        addCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        controller = new CameraControllerBuilder()
                .setContext(app)
                .setPreview(new SquareCameraPreview(app, null))
                .setRotationState(imageInfo)
                .setPermissionHelper(new PermissionHelper(new PermissionChecker() {
                    @Override
                    public boolean hasPermission(String permission) {
                        // Every permission reads as granted, so the permission helper never holds
                        // the controller back.
                        return true;
                    }
                }))
                .setOverlay(new View(app))
                .build();
        controller.onResume();
    }

    private static void addCamera(int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(facing, info);
    }

    /**
     * The values are comma-separated WIDTHxHEIGHT lists under the keys Camera.Parameters parses
     * for getSupportedPreviewSizes and getSupportedPictureSizes; the returned parameters carry the
     * sizes the controller chose from them.
     */
    private Camera.Parameters applySizes(String previewSizes, String pictureSizes) throws Exception {
        // Reflection on the private field named camera; renaming that field makes this throw
        // NoSuchFieldException.
        Field field = CameraController.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(controller);
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("preview-size-values", previewSizes);
        parameters.set("picture-size-values", pictureSizes);
        camera.setParameters(parameters);
        // Toggling the flash applies the parameters again.
        controller.toggleFlashMode();
        return camera.getParameters();
    }

    @Test
    public void choosesTheWidestFourByThreeSizesElseTheLastListed() throws Exception {
        // 800x600 is the widest 4:3 preview (640x480 is also 4:3, and the 16:9 entries don't
        // count), and 4000x3000 beats 1600x1200 among the 4:3 pictures; the second lists have no
        // 4:3 entry, so the last one, 1920x1080, wins for both.
        Camera.Parameters chosen = applySizes("1280x720,800x600,640x480,1920x1080", "1600x1200,4000x3000,3000x2000");
        assertEquals(800, chosen.getPreviewSize().width);
        assertEquals(600, chosen.getPreviewSize().height);
        assertEquals(4000, chosen.getPictureSize().width);

        chosen = applySizes("1280x720,1920x1080", "3000x2000,1920x1080");
        assertEquals(1920, chosen.getPreviewSize().width);
        assertEquals(1920, chosen.getPictureSize().width);
    }

    /**
     * Each call adds another subscriber, so only the last photo in this call's own list is read;
     * if nothing arrives within the idled second, get(-1) throws.
     */
    private int pictureRotation() {
        final List<CapturedPhoto> photos = new ArrayList<>();
        controller.getPictureObservable().subscribe(new Action1<CapturedPhoto>() {
            @Override
            public void call(CapturedPhoto photo) {
                photos.add(photo);
            }
        });
        controller.takePicture();
        // Robolectric's camera never delivers a JPEG, so an empty one is handed in directly with
        // no camera; only the orientation is checked.
        controller.onPictureTaken(new byte[0], null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return photos.get(photos.size() - 1).orientation;
    }

    /** A camera that another app holds: opening it fails, as on a device. */
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        @Implementation
        protected static Camera open(int cameraId) {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void aCameraThatFailsToOpenLeavesTheControlsWorking() {
        controller.toggleFlashMode();
        controller.takePicture();
        controller.switchCamera();
        // One toggle yields on, as in the auto, on, off cycle the screen test walks through;
        // toBlocking().first() waits for a value, so the observable must hand its current mode to
        // a new subscriber or this test hangs.
        assertEquals("on", controller.getFlashModeObservable().toBlocking().first());
    }

    @Test
    public void orientationFollowsTheSensorAndMirrorsTheFrontCamera() {
        // With the back camera's sensor at 0, neither the preview nor the picture needs a turn.
        assertEquals(0, imageInfo.displayOrientation);
        assertEquals(0, pictureRotation());

        // Reopens on the front camera, id 1.
        controller.switchCamera();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        // The sensor's 270 degrees is mirrored for the preview; the picture is turned back by it.
        assertEquals(90, imageInfo.displayOrientation);
        // Robolectric's camera writes the display orientation into its sensor's; a device's stays.
        addCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        assertEquals(270, pictureRotation());
    }
}
