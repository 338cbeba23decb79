/*
 * Asks the injected PermissionChecker about the camera permission and the external-storage-write
 * permission, so callers need no Manifest constants.
 */
package com.gartenex.mispa.permission;

import android.Manifest;

public class PermissionHelper {

    private PermissionChecker mChecker;

    public PermissionHelper(PermissionChecker checker) {
        mChecker = checker;
    }

    public boolean hasCameraPermission(){
        return mChecker.hasPermission(Manifest.permission.CAMERA);
    }

    public boolean hasStoragePermission() {
        return mChecker.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
