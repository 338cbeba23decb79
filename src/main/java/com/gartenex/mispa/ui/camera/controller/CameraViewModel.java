/*
 * Holds the data-binding state of the camera screen and turns captured JPEG bytes into a saved
 * image. savePicture decodes and rotates the bytes on the IO scheduler, saves the bitmap through
 * ImageUtility and delivers the resulting Uri on the main scheduler. updateControls sets every
 * enable flag and the denied banner from the two permissions, updateFlashIcon maps a flash mode
 * string to a drawable and setSpinnerVisible toggles the progress spinner.
 */
package com.gartenex.mispa.ui.camera.controller;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;

import com.gartenex.mispa.R;
import com.gartenex.mispa.permission.PermissionHelper;
import com.gartenex.mispa.util.scheduler.SchedulerProvider;
import com.desmond.squarecamera.ImageUtility;

import rx.Observable;
import rx.functions.Func1;

import java.util.concurrent.Callable;

public class CameraViewModel extends BaseObservable {

    private Context context;
    private PermissionHelper permissionHelper;
    private SchedulerProvider schedulers;

    /**
     * Controls start disabled with the denied banner hidden until updateControls runs.
     */
    private ObservableInt deniedVisibility = new ObservableInt(View.GONE);
    private ObservableBoolean switchCameraEnabled = new ObservableBoolean();
    private ObservableBoolean flashToggleEnabled = new ObservableBoolean();
    private ObservableBoolean shutterEnabled = new ObservableBoolean();
    private ObservableInt spinnerVisibility = new ObservableInt(View.INVISIBLE);
    private ObservableBoolean galleryEnabled = new ObservableBoolean();

    private ObservableInt flashIcon = new ObservableInt(R.drawable.ic_flash_auto);

    public CameraViewModel(Context context, SchedulerProvider schedulers, PermissionHelper permissionHelper) {
        this.permissionHelper = permissionHelper;
        this.context = context;
        this.schedulers = schedulers;
    }

    /**
     * Observable.just takes an already computed value, so the picture is saved when this method is
     * called. That happens inside the flatMap function, on the IO thread that delivered the
     * bitmap.
     */
    private Observable<Uri> saveImage(final Bitmap bmp) {
        return Observable.just(ImageUtility.savePicture(context, bmp));
    }

    /**
     * Rotation 0 returns the decoded bitmap untouched. Any other value builds a rotated copy and
     * recycles the original, so only the new bitmap may be used afterwards. For 270 the flip by
     * preScale is applied first and the rotation after it; 90 or 180 only rotate.
     */
    private Bitmap decode(int rotation, byte[] data) {
        Bitmap bitmap = ImageUtility.decodeBitmapFromByte(context, data);

        if (rotation != 0) {
            Matrix matrix = new Matrix();
            // mirror vertically before rotating by 270 degrees
            if (rotation == 270) {
                matrix.preScale(1.0f, -1.0f);
            }
            matrix.postRotate(rotation);

            Bitmap originalBitmap = bitmap;
            bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(),
                    originalBitmap.getHeight(), matrix, false);
            originalBitmap.recycle();
        }
        return bitmap;
    }

    /**
     * fromCallable defers decoding until subscription, which is what lets subscribeOn move the
     * work onto the IO scheduler.
     */
    private Observable<Bitmap> decodeAndRotate(final int rotation, final byte[] data) {
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return decode(rotation, data);
            }
        });
    }

    public Observable<Uri> savePicture(int rotation, byte[] data) {
        return decodeAndRotate(rotation, data)
                .subscribeOn(schedulers.getIoScheduler())
                .flatMap(new Func1<Bitmap, Observable<Uri>>() {
                    @Override
                    public Observable<Uri> call(Bitmap bitmap) {
                        return saveImage(bitmap)
                                .subscribeOn(schedulers.getIoScheduler());
                    }
                })
                .observeOn(schedulers.getMainScheduler());
    }

    /**
     * Comparing from the constant side makes a null mode safe; null or an unrecognised mode leaves
     * the icon unchanged.
     */
    public void updateFlashIcon(String currentFlashMode) {
        if (Camera.Parameters.FLASH_MODE_AUTO.equalsIgnoreCase(currentFlashMode)) {
            flashIcon.set(R.drawable.ic_flash_auto);
        } else if (Camera.Parameters.FLASH_MODE_ON.equalsIgnoreCase(currentFlashMode)) {
            flashIcon.set(R.drawable.ic_flash_on);
        } else if (Camera.Parameters.FLASH_MODE_OFF.equalsIgnoreCase(currentFlashMode)) {
            flashIcon.set(R.drawable.ic_flash_off);
        }
    }

    /**
     * INVISIBLE rather than GONE, so the spinner keeps its layout space when hidden.
     */
    public void setSpinnerVisible(boolean visible) {
        if (visible) {
            spinnerVisibility.set(View.VISIBLE);
        } else {
            spinnerVisibility.set(View.INVISIBLE);
        }
    }

    public void updateControls() {
        // Both permissions are required. deniedVisibility is the inverse of the enabled flags:
        // VISIBLE only while a permission is missing.
        if (permissionHelper.hasCameraPermission() && permissionHelper.hasStoragePermission()) {
            deniedVisibility.set(View.GONE);
            switchCameraEnabled.set(true);
            flashToggleEnabled.set(true);
            shutterEnabled.set(true);
            galleryEnabled.set(true);
        } else {
            deniedVisibility.set(View.VISIBLE);
            switchCameraEnabled.set(false);
            flashToggleEnabled.set(false);
            shutterEnabled.set(false);
            galleryEnabled.set(false);
        }
    }

    public ObservableInt getDeniedVisibility() {
        return deniedVisibility;
    }

    public ObservableBoolean getSwitchCameraEnabled() {
        return switchCameraEnabled;
    }

    public ObservableBoolean getFlashToggleEnabled() {
        return flashToggleEnabled;
    }

    public ObservableBoolean getShutterEnabled() {
        return shutterEnabled;
    }

    public ObservableInt getSpinnerVisibility() {
        return spinnerVisibility;
    }

    public ObservableBoolean getGalleryEnabled() {
        return galleryEnabled;
    }

    public ObservableInt getFlashIcon() {
        return flashIcon;
    }
}
