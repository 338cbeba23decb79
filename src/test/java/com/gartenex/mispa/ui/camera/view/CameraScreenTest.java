/*
 * Drives CameraActivity end to end under Robolectric. It covers the first screen, Dexter's
 * permission requests and the denied overlay, flash cycling and its persistence, camera switching,
 * saving a captured photo and opening ArtworkActivity, and picking then cropping an image. Dexter
 * is reset before each test so it binds to this test's application. startReturningUser prepares
 * preferences, permissions, a front camera, an accelerometer and two cameras before launching.
 * answerPermissionRequest plays the user on DexterActivity, and awaitStarted polls until
 * background work starts the next screen.
 */
package com.gartenex.mispa.ui.camera.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.gartenex.mispa.Robo.idle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.gartenex.mispa.R;
import com.gartenex.mispa.Robo;
import com.gartenex.mispa.ui.artwork.view.ArtworkActivity;
import com.gartenex.mispa.ui.crop.view.CropActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startDexterAnew() throws Exception {
        // Dexter keeps the first application it is given for the whole process; a device starts
        // each run with a new process, and so a new Dexter for this test's application.
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the receiver is null.
        instance.set(null, null);
        Dexter.initialize(app);
    }

    @Test
    public void appStartShowsCameraScreen() {
        // setup() takes the activity through create, start and resume until it is visible; idle()
        // follows before any check.
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle();

        assertTrue(activity.getCameraFragment() instanceof CameraFragment);
        for (int id : new int[]{R.id.scpPreview, R.id.btTakePicture, R.id.btSwitchFlash,
                R.id.btSwitchCamera, R.id.btBrowse, R.id.btAllowPermission, R.id.adView}) {
            assertNotNull(activity.findViewById(id));
        }
    }

    private Intent nextStarted() {
        // Pops the next started intent, or gives null when none is queued, so each intent can be
        // read only once.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits for work on the background schedulers to reach the main thread and start a screen. */
    private Intent awaitStarted() throws Exception {
        // A one-element array carries the intent out of the anonymous Callable and keeps it,
        // because nextStarted has already taken it off the queue.
        final Intent[] started = new Intent[1];
        Robo.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (started[0] = nextStarted()) != null;
            }
        });
        return started[0];
    }

    /** Answers Dexter's request as the user would, granting only what is in {@code allow}. */
    private void answerPermissionRequest(Intent dexterIntent, String... allow) {
        assertEquals(DexterActivity.class.getName(), dexterIntent.getComponent().getClassName());
        // Grants on the shadow application add to earlier ones, and they are in place before
        // DexterActivity starts, so checkSelfPermission below reports them.
        shadowOf(app).grantPermissions(allow);
        ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, dexterIntent).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter.get()).getLastRequestedPermission();
        // Null when DexterActivity made no runtime request, in which case no result is delivered.
        if (request != null) {
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                // Each requested permission answers PERMISSION_GRANTED if allowed and
                // PERMISSION_DENIED otherwise, which is what the system would pass back.
                results[i] = app.checkSelfPermission(request.requestedPermissions[i]);
            }
            dexter.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        idle();
    }

    @Test
    public void permissionsAreAskedAndTheDeniedOverlayFollowsThem() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle();
        // The denied overlay is the parent of the message view.
        View overlay = (View) activity.findViewById(R.id.tvMessage).getParent();
        View shutter = activity.findViewById(R.id.btTakePicture);

        // On a first start the next started screen is Dexter's; granting CAMERA alone keeps the
        // overlay up and the shutter off.
        answerPermissionRequest(nextStarted(), Manifest.permission.CAMERA);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertFalse(shutter.isEnabled());

        activity.findViewById(R.id.btAllowPermission).performClick();
        idle();
        // CAMERA stays granted from the first answer, so adding storage completes the pair and the
        // controls come on.
        answerPermissionRequest(nextStarted(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(shutter.isEnabled());
        assertTrue(activity.findViewById(R.id.btBrowse).isEnabled());
    }

    /** A returning user who allowed both permissions, on a device with a back and a front camera. */
    private ActivityController<CameraActivity> startReturningUser() {
        // commit() writes synchronously, so the flag is in place before the activity starts.
        app.getSharedPreferences("PismaPreferences", 0).edit().putBoolean("firstRun", false).commit();
        // Both permissions are granted up front, so none of the tests using this helper answers a
        // Dexter request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        // Gives the orientation test an accelerometer whose events reach the registered listeners.
        sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // The back sensor is turned 90 degrees and the front 270; the ids again follow the facing
        // constants, back 0 and front 1.
        addCamera(Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        addCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        idle();
        return controller;
    }

    private ShadowSensorManager sensors() {
        return shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
    }

    private static void addCamera(int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(facing, info);
    }

    private static int flashIcon(Activity activity) {
        // Compares by the resource id the drawable was created from, so tests check R.drawable
        // constants rather than images.
        return shadowOf(((android.widget.ImageView) activity.findViewById(R.id.btSwitchFlash)).getDrawable())
                .getCreatedFromResId();
    }

    @Test
    public void flashCyclesAutoOnOffAndIsKeptForTheNextStart() {
        // Worked cycle: auto at start, then on, off and auto, and a fourth click leaves on.
        ActivityController<CameraActivity> controller = startReturningUser();
        Activity activity = controller.get();
        assertEquals(R.drawable.ic_flash_auto, flashIcon(activity));
        View flash = activity.findViewById(R.id.btSwitchFlash);
        flash.performClick();
        idle();
        assertEquals(R.drawable.ic_flash_on, flashIcon(activity));
        flash.performClick();
        idle();
        assertEquals(R.drawable.ic_flash_off, flashIcon(activity));
        flash.performClick();
        idle();
        assertEquals(R.drawable.ic_flash_auto, flashIcon(activity));
        flash.performClick();
        idle();
        // On survives recreating the activity and, after destroy, a new activity as well, so the
        // mode is kept outside the activity; one more click there gives off.
        controller.recreate();
        idle();
        assertEquals(R.drawable.ic_flash_on, flashIcon(controller.get()));
        controller.pause().stop().destroy();

        Activity next = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle();
        assertEquals(R.drawable.ic_flash_on, flashIcon(next));
        next.findViewById(R.id.btSwitchFlash).performClick();
        idle();
        assertEquals(R.drawable.ic_flash_off, flashIcon(next));
    }

    @Test
    public void switchCameraReopensTheOtherCamera() {
        Activity activity = startReturningUser().get();
        // startReturningUser opens the back camera; each click on the switch button reopens the
        // other one.
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, org.robolectric.shadows.ShadowCamera.getLastOpenedCameraId());
        activity.findViewById(R.id.btSwitchCamera).performClick();
        idle();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, org.robolectric.shadows.ShadowCamera.getLastOpenedCameraId());
        activity.findViewById(R.id.btSwitchCamera).performClick();
        idle();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, org.robolectric.shadows.ShadowCamera.getLastOpenedCameraId());
    }

    /**
     * The shutter click comes first, then the JPEG, 64 wide by 48 high, so any rotation shows in
     * the decoded size.
     */
    private static void shoot(CameraActivity activity) {
        activity.findViewById(R.id.btTakePicture).performClick();
        // The device hands the JPEG to the controller, as Robolectric's camera never does.
        activity.getCameraFragment().cameraController.onPictureTaken(Robo.jpeg(64, 48, Color.RED), null);
    }

    private Bitmap takePicture(CameraActivity activity) throws Exception {
        // Waits for ArtworkActivity and decodes the saved file from the path of its data URI.
        shoot(activity);
        Intent artwork = awaitStarted();
        assertEquals(ArtworkActivity.class.getName(), artwork.getComponent().getClassName());
        return BitmapFactory.decodeFile(artwork.getData().getPath());
    }

    @Test
    public void takePictureSavesTheRotatedPhotoAndOpensTheArtworkScreen() throws Exception {
        ActivityController<CameraActivity> controller = startReturningUser();
        // A photo that can't be saved is told to the user; the next one is still taken.
        File pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // delete succeeds only on the empty directory; a plain file then takes its path, so the
        // photo cannot be written beneath it.
        assertTrue(pictures.delete() && pictures.createNewFile());
        shoot(controller.get());
        // Saving finishes off the main thread, so the test polls until a toast appears.
        Robo.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals(app.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        // Removing the file frees the path for the next save.
        assertTrue(pictures.delete());

        Bitmap saved = takePicture(controller.get());
        // The back camera's sensor is turned 90 degrees, so the landscape JPEG is saved upright.
        assertEquals(48, saved.getWidth());
        assertEquals(64, saved.getHeight());

        // The event is sent after pause and resume, so only a listener registered again after the
        // pause receives it.
        controller.pause().resume();
        idle();
        // After a pause the picture still follows the device, now turned on its side.
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{-10, 0, 0}).build());
        // x at -10 puts gravity along the device's x axis, so it lies on its side; a 64-pixel
        // width means the total turn is now 0 or 180 degrees, not the 90 seen upright.
        assertEquals(64, takePicture(controller.get()).getWidth());
    }

    @Test
    public void browsePicksAnImageCropsItAndOpensTheArtworkScreen() {
        CameraActivity activity = startReturningUser().get();
        View browse = activity.findViewById(R.id.btBrowse);
        // Shown and enabled, since both permissions are granted.
        assertTrue(browse.isShown());
        assertTrue(browse.isEnabled());

        browse.performClick();
        idle();
        // The picker is started for a result with ACTION_GET_CONTENT; the picked URI only has to
        // be passed along, so no file is written for it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri picked = Uri.fromFile(new File(app.getFilesDir(), "picked.jpg"));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        idle();

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(picked, crop.intent.getData());
        // The support library's fragments pack their index into the upper 16 bits of the request
        // code, so only the low 16 bits are compared with 1234.
        assertEquals(1234, crop.requestCode & 0xffff);
        Uri cropped = Uri.fromFile(new File(app.getFilesDir(), "cropped.jpg"));
        // The cropped result's URI, not the picked one, goes on to ArtworkActivity.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(cropped));
        idle();

        Intent artwork = nextStarted();
        assertEquals(ArtworkActivity.class.getName(), artwork.getComponent().getClassName());
        assertEquals(cropped, artwork.getData());
    }
}
