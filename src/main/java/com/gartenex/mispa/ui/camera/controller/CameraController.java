/*
 * Drives one android.hardware.Camera behind a square preview surface. It opens the camera when the
 * surface is created or on resume, and only with camera permission. It picks 4:3 preview and
 * picture sizes, sets the display orientation and captures JPEG stills. Results leave through
 * RxJava subjects: whether the flash is supported, the current flash mode, and each capture, which
 * zips the end of the shutter animation with the picture bytes and their computed rotation. The
 * camera, cameraId, flashMode and captureReady are shared state that every lifecycle method reads
 * or changes. onResume creates the shutter and picture subjects, so takePicture and
 * getPictureObservable are meant to follow it.
 */
package com.gartenex.mispa.ui.camera.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.gartenex.mispa.permission.PermissionHelper;
import com.gartenex.mispa.ui.camera.result.CapturedPhoto;
import com.desmond.squarecamera.CameraOrientationListener;
import com.desmond.squarecamera.CameraSettingPreferences;
import com.desmond.squarecamera.ImageParameters;
import com.desmond.squarecamera.SquareCameraPreview;

import rx.Observable;
import rx.functions.Func2;
import rx.subjects.BehaviorSubject;

import java.io.IOException;
import java.util.List;

/**
 * Registers itself as the preview surface's callback and as the JPEG callback of each capture, so
 * both surface events and finished pictures come back into this object.
 */
public class CameraController implements Camera.PictureCallback, SurfaceHolder.Callback {
    private static final String TAG = "CameraController";

    private static final Interpolator accelerateInterpolator = new AccelerateInterpolator();
    private static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private CameraOrientationListener orientationListener;

    private Context context;
    private SquareCameraPreview preview;
    /**
     * Shared with the caller: updateDisplayOrientation writes the display and layout orientation
     * into it on every preview start.
     */
    private ImageParameters rotationState;
    private View overlay;
    /**
     * True only between a successful preview start, or a delivered picture, and the next capture
     * or stopPreview; takePicture checks it so that a second tap can't start an overlapping
     * capture.
     */
    private boolean captureReady = false;
    /**
     * Set only in surfaceCreated; startPreview hands it to setPreviewDisplay.
     */
    private SurfaceHolder surfaceHolder;

    /**
     * Holds a CameraInfo facing constant, which openCamera passes straight to Camera.open as the
     * id.
     */
    private int cameraId;
    private String flashMode;
    private Camera camera;

    private PermissionHelper permissionHelper;

    CameraController(Context context, SquareCameraPreview preview, ImageParameters rotationState,
                     PermissionHelper permissionHelper, View overlay) {
        this.context = context;
        this.preview = preview;
        this.rotationState = rotationState;
        this.permissionHelper = permissionHelper;
        this.overlay = overlay;

        // The listener is enabled here and again in every onResume; computePictureRotation later
        // reads the orientation it remembered.
        orientationListener = new CameraOrientationListener(context);
        cameraId = getBackCameraId();

        flashMode = CameraSettingPreferences.getCameraFlashMode(context);
        orientationListener.enable();
        // Registering the callback means surfaceCreated, not the constructor, opens the camera.
        preview.getHolder().addCallback(this);

        // The flash subjects live as long as the controller, while the shutter and picture
        // subjects are replaced on every onResume.
        flashSupportedSubject = BehaviorSubject.create();
        flashModeSubject = BehaviorSubject.create();
    }

    private Size findPreviewSize(Camera.Parameters parameters) {
        return chooseBestSize(parameters.getSupportedPreviewSizes(), 640);
    }

    private Size findPictureSize(Camera.Parameters parameters) {
        return chooseBestSize(parameters.getSupportedPictureSizes(), 1280);
    }

    // Picks the widest 4:3 size; falls back to the last listed size.
    private Size chooseBestSize(List<Size> list, int minSize) {
        Size bestSize = null;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Size s = list.get(i);
            // The check uses integer division, so it allows near ratios: 640x480 gives 160 == 160
            // and passes, 642x480 also gives 160 == 160, while 1280x720 gives 320 vs 240 and
            // fails.
            boolean goodWidth = s.width / 4 == s.height / 3;
            boolean similar = bestSize == null || s.width > bestSize.width;
            if (goodWidth && similar) bestSize = s;
        }
        if (bestSize == null) {
            Log.d(TAG, "cannot find the best camera size");
            // An empty list makes this get(-1) throw IndexOutOfBoundsException.
            bestSize = list.get(list.size() - 1);
        }
        return bestSize;
    }

    private int getBackCameraId() {
        return android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    /**
     * Returns the front-facing id when the device reports a front camera, otherwise the back one,
     * so switching away from the back camera on a device with one camera stays on the back camera.
     */
    private int getDefaultCameraId() {
        int defaultId = getBackCameraId();
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            defaultId = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
        return defaultId;
    }

    /**
     * A failed open is only logged; the preview then gets no camera, and startPreview returns
     * early when the field is null.
     */
    private void openCamera(int id) {
        try {
            camera = Camera.open(id);
            preview.setCamera(camera);
        } catch (Exception e) {
            Log.d(TAG, "Can't open camera with id " + id + e.getMessage());
        }
    }

    /**
     * Releases any open camera before opening the one named by cameraId, so switchCamera never
     * holds two cameras; without camera permission it stays closed.
     */
    private void restartCamera() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
        if (permissionHelper.hasCameraPermission()) {
            openCamera(cameraId);
            startPreview();
        }
    }

    /**
     * Orientation and parameters are set before the preview starts; the ready flags are raised
     * only after startPreview succeeds, so after an IOException capture and focus stay disabled.
     */
    private void startPreview() {
        // A camera that failed to open has no preview; the next resume tries to open it again.
        if (camera == null) {
            return;
        }
        updateDisplayOrientation();
        applyParameters();

        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();

            setCaptureReady(true);
            setFocusReady(true);
        } catch (IOException e) {
            Log.d(TAG, "Can't start camera preview due to IOException " + e);
            e.printStackTrace();
        }
    }

    /**
     * Expects an open camera, which both callers check first; the ready flags are cleared before
     * the preview stops so no capture starts during teardown.
     */
    private void stopPreview() {
        setCaptureReady(false);
        setFocusReady(false);
        camera.stopPreview();
        preview.setCamera(null);
    }

    private void setCaptureReady(boolean isReady) {
        captureReady = isReady;
    }

    private void setFocusReady(boolean isReady) {
        if (preview != null) {
            preview.setIsFocusReady(isReady);
        }
    }

    /**
     * Worked values: a back camera mounted at 90 with the display at ROTATION_90 gives (90 - 90 +
     * 360) % 360 = 0. A front camera at 270 with the display at ROTATION_0 gives 270, mirrored to
     * (360 - 270) % 360 = 90.
     */
    private void updateDisplayOrientation() {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        int rotation = 0;
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                rotation = 0;
                break;
            case Surface.ROTATION_90:
                rotation = 90;
                break;
            case Surface.ROTATION_180:
                rotation = 180;
                break;
            case Surface.ROTATION_270:
                rotation = 270;
                break;
        }

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + rotation) % 360;
            // front camera preview is mirrored
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - rotation + 360) % 360;
        }

        rotationState.displayOrientation = result;
        rotationState.layoutOrientation = rotation;

        camera.setDisplayOrientation(rotationState.displayOrientation);
    }

    /**
     * Uses the device orientation remembered when takePicture ran, not the current one. A back
     * camera at 90 with 0 remembered gives 90; a front camera at 270 with 90 remembered gives (270
     * - 90 + 360) % 360 = 180.
     */
    private int computePictureRotation() {
        int displayRotation = orientationListener.getRememberedOrientation();

        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);

        int pictureRotation;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            pictureRotation = (info.orientation - displayRotation + 360) % 360;
        } else {
            pictureRotation = (displayRotation + info.orientation) % 360;
        }

        return pictureRotation;
    }

    private void applyParameters() {
        Camera.Parameters parameters = camera.getParameters();

        Size previewSize = findPreviewSize(parameters);
        Size pictureSize = findPictureSize(parameters);

        parameters.setPreviewSize(previewSize.width, previewSize.height);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);

        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        // getSupportedFlashModes returns null on cameras without flash. An emission is made on
        // every call, so subscribers learn of support again on each preview start and each toggle.
        // An unsupported mode is left unset on the camera.
        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        if (supportedFlashModes != null && supportedFlashModes.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
            flashSupportedSubject.onNext(true);
        } else {

            flashSupportedSubject.onNext(false);
        }

        camera.setParameters(parameters);
    }

    /**
     * The overlay is delayed 100 ms, fades to 0.8 alpha over 100 ms, then fades out over 200 ms.
     * Only at the end is it hidden and the shutter event emitted, so a capture reaches subscribers
     * no sooner than about 400 ms after the tap.
     */
    private void playShutterAnimation() {
        overlay.setVisibility(View.VISIBLE);
        overlay.setAlpha(0f);

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(overlay, "alpha", 0f, 0.8f);
        fadeIn.setDuration(100);
        fadeIn.setStartDelay(100);
        fadeIn.setInterpolator(accelerateInterpolator);

        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(overlay, "alpha", 0.8f, 0f);
        fadeOut.setDuration(200);
        fadeOut.setInterpolator(decelerateInterpolator);

        AnimatorSet animator = new AnimatorSet();
        animator.playSequentially(fadeIn, fadeOut);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                overlay.setVisibility(View.GONE);
                shutterSubject.onNext(null);
            }
        });
        animator.start();
    }

    public void takePicture() {
        if (captureReady) {
            // Clearing the flag before capturing blocks repeats until onPictureTaken raises it
            // again.
            setCaptureReady(false);
            // Remembered here so that the rotation applied to the picture matches how the device
            // was held at the tap.
            orientationListener.rememberOrientation();
            playShutterAnimation();
            // The fourth argument is the JPEG callback, so onPictureTaken receives encoded JPEG
            // bytes.
            camera.takePicture(null, null, null, this);
        }
    }

    /**
     * Uses the same keys that restoreState reads.
     */
    public void saveState(Bundle bundle) {
        bundle.putInt("camera_id", cameraId);
        bundle.putString("flash_mode", flashMode);
    }

    public void switchCamera() {
        if (cameraId == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
            cameraId = getBackCameraId();
        } else {
            cameraId = getDefaultCameraId();
        }

        restartCamera();
    }

    /**
     * Only the fields change; the restored camera and flash mode take effect the next time a
     * camera is opened and parameters applied.
     */
    public void restoreState(Bundle bundle) {
        cameraId = bundle.getInt("camera_id");
        flashMode = bundle.getString("flash_mode");
    }

    // Cycles auto -> on -> off -> auto.
    public void toggleFlashMode() {
        // Any other mode stays unchanged but is still emitted, and reapplied to an open camera.
        if (flashMode.equalsIgnoreCase(android.hardware.Camera.Parameters.FLASH_MODE_AUTO)) {
            flashMode = android.hardware.Camera.Parameters.FLASH_MODE_ON;
        } else if (flashMode.equalsIgnoreCase(android.hardware.Camera.Parameters.FLASH_MODE_ON)) {
            flashMode = android.hardware.Camera.Parameters.FLASH_MODE_OFF;
        } else if (flashMode.equalsIgnoreCase(android.hardware.Camera.Parameters.FLASH_MODE_OFF)) {
            flashMode = android.hardware.Camera.Parameters.FLASH_MODE_AUTO;
        }
        // Emitted even while the camera is closed; in that case the next startPreview applies the
        // new mode.
        flashModeSubject.onNext(flashMode);
        if (camera != null) {
            applyParameters();
        }
    }

    /**
     * Emits null as a bare signal; it is created only in onResume.
     */
    private BehaviorSubject<Void> shutterSubject;
    private BehaviorSubject<CapturedPhoto> pictureSubject;
    private BehaviorSubject<String> flashModeSubject;
    private BehaviorSubject<Boolean> flashSupportedSubject;

    public Observable<Boolean> getFlashSupportedObservable() {
        return flashSupportedSubject.asObservable();
    }

    public Observable<String> getFlashModeObservable() {
        return flashModeSubject.asObservable();
    }

    // Pairs the end of the shutter animation with the captured picture.
    public Observable<CapturedPhoto> getPictureObservable() {
        // zip pairs the nth shutter end with the nth picture, so a photo comes out once both have
        // arrived, in either order. It binds the subjects that exist at this call, and onResume
        // replaces them, so an observable taken before a resume stays tied to the old ones.
        return Observable.zip(shutterSubject, pictureSubject,
                new Func2<Void, CapturedPhoto, CapturedPhoto>() {
                    @Override
                    public CapturedPhoto call(Void ignore, CapturedPhoto photo) {
                        return photo;
                    }
                });
    }

    public void onResume() {
        shutterSubject = BehaviorSubject.create();
        pictureSubject = BehaviorSubject.create();
        orientationListener.enable();
        // Re-emits the saved mode so the views show the current flash state after a resume.
        flashModeSubject.onNext(flashMode);
        if (camera == null) {
            restartCamera();
        }
    }

    public void onPause() {
        orientationListener.disable();
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
        // Persisting the mode lets the constructor of the next controller read it back from
        // CameraSettingPreferences.
        CameraSettingPreferences.saveCameraFlashMode(context, flashMode);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // Rotation is computed before capture is re-armed, while the remembered orientation still
        // belongs to this picture.
        int pictureRotation = computePictureRotation();
        setCaptureReady(true);
        pictureSubject.onNext(new CapturedPhoto(pictureRotation, data));
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (permissionHelper.hasCameraPermission()) {
            openCamera(cameraId);
            startPreview();
        }
    }

    /**
     * Nothing happens here; releasing the camera is left to onPause.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
