package com.gartenex.mispa.ui.camera.controller;

import android.a.a_2;
import android.a.g_2;
import android.a.i;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;

import com.gartenex.mispa.R;
import com.gartenex.mispa.permission.PermissionHelper;
import com.gartenex.mispa.util.scheduler.SchedulerProvider;

import g.c.e_2;
import g.c_2;

import java.util.concurrent.Callable;

public class CameraViewModel extends a_2 {

    private Context context;
    private PermissionHelper permissionHelper;
    private SchedulerProvider schedulers;

    private i controlsVisibility = new i(View.GONE);
    private g_2 switchCameraEnabled = new g_2();
    private g_2 flashToggleEnabled = new g_2();
    private g_2 shutterEnabled = new g_2();
    private i spinnerVisibility = new i(View.INVISIBLE);
    private g_2 gridEnabled = new g_2();

    private i flashIcon = new i(R.drawable.ic_flash_auto);

    public CameraViewModel(Context context, SchedulerProvider schedulers, PermissionHelper permissionHelper) {
        this.permissionHelper = permissionHelper;
        this.context = context;
        this.schedulers = schedulers;
    }

    private c_2<Uri> saveImage(final Bitmap bmp) {
        // The bitmap is written when saveImage is called, because the argument is evaluated first;
        // only the resulting Uri is wrapped.
        return c_2.b(com.desmond.squarecamera.d_2.a(context, bmp));
    }

    private Bitmap decode(int rotation, byte[] data) {
        Bitmap bitmap = com.desmond.squarecamera.d_2.a(context, data);

        if (rotation != 0) {
            Matrix matrix = new Matrix();
            // mirror vertically before rotating by 270 degrees
            if (rotation == 270) {
                matrix.preScale(1.0f, -1.0f);
            }
            matrix.postRotate(rotation);

            Bitmap originalBitmap = bitmap;
            // The copy takes the rotated bounds: a 640x480 bitmap at 90 or 270 becomes 480x640.
            // The source is recycled, so only the returned bitmap may be used.
            bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(),
                    originalBitmap.getHeight(), matrix, false);
            originalBitmap.recycle();
        }
        return bitmap;
    }

    private c_2<Bitmap> decodeAndRotate(final int rotation, final byte[] data) {
        return c_2.a(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                // Decoding happens only when call() runs, not when decodeAndRotate returns.
                return decode(rotation, data);
            }
        });
    }

    public c_2<Uri> savePicture(int rotation, byte[] data) {
        // Decoding and saving are both given the IO scheduler, and the main scheduler is applied
        // last.
        return decodeAndRotate(rotation, data)
                .b(schedulers.getIoScheduler())
                .a(new e_2<Bitmap, c_2<Uri>>() {
                    @Override
                    public c_2<Uri> a(Bitmap bitmap) {
                        return saveImage(bitmap)
                                .b(schedulers.getIoScheduler());
                    }
                })
                .a(schedulers.getMainScheduler());
    }

    public void updateFlashIcon(String currentFlashMode) {
        // The constant comes first, so null compares false; an unknown mode leaves the icon as it
        // was.
        if (Camera.Parameters.FLASH_MODE_AUTO.equalsIgnoreCase(currentFlashMode)) {
            flashIcon.b(R.drawable.ic_flash_auto);
        } else if (Camera.Parameters.FLASH_MODE_ON.equalsIgnoreCase(currentFlashMode)) {
            flashIcon.b(R.drawable.ic_flash_on);
        } else if (Camera.Parameters.FLASH_MODE_OFF.equalsIgnoreCase(currentFlashMode)) {
            flashIcon.b(R.drawable.ic_flash_off);
        }
    }

    public void setSpinnerVisible(boolean visible) {
        if (visible) {
            spinnerVisibility.b(View.VISIBLE);
        } else {
            // INVISIBLE keeps the spinner's layout space, unlike GONE.
            spinnerVisibility.b(View.INVISIBLE);
        }
    }

    public void updateControls() {
        // Both permissions are required. controlsVisibility is the inverse of the enabled flags:
        // VISIBLE only while a permission is missing.
        if (permissionHelper.hasCameraPermission() && permissionHelper.hasStoragePermission()) {
            controlsVisibility.b(View.GONE);
            switchCameraEnabled.a(true);
            flashToggleEnabled.a(true);
            shutterEnabled.a(true);
            gridEnabled.a(true);
        } else {
            controlsVisibility.b(View.VISIBLE);
            switchCameraEnabled.a(false);
            flashToggleEnabled.a(false);
            shutterEnabled.a(false);
            gridEnabled.a(false);
        }
    }

    public i getControlsVisibility() {
        return controlsVisibility;
    }

    public g_2 getSwitchCameraEnabled() {
        return switchCameraEnabled;
    }

    public g_2 getFlashToggleEnabled() {
        return flashToggleEnabled;
    }

    public g_2 getShutterEnabled() {
        return shutterEnabled;
    }

    public i getSpinnerVisibility() {
        return spinnerVisibility;
    }

    public g_2 getGridEnabled() {
        return gridEnabled;
    }

    public i getFlashIcon() {
        return flashIcon;
    }
}
