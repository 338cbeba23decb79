// Stand-in for the square camera flash setting store: keeps the flash mode in SharedPreferences.
package com.desmond.squarecamera;

import android.content.Context;
import android.hardware.Camera;

public class CameraSettingPreferences {
    private static final String PREFS = "square_camera_prefs";
    private static final String KEY_FLASH = "flash_mode";

    public static String getCameraFlashMode(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_FLASH, Camera.Parameters.FLASH_MODE_AUTO);
    }

    public static void saveCameraFlashMode(Context context, String flashMode) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putString(KEY_FLASH, flashMode).apply();
    }
}
