/*
 * Builds a CameraViewModel from a Context and a PermissionHelper, adding a new
 * DefaultSchedulerProvider on each call; CameraPresenterFactory calls it.
 */
package com.gartenex.mispa.di2;

import android.content.Context;

import com.gartenex.mispa.permission.PermissionHelper;
import com.gartenex.mispa.ui.camera.controller.CameraViewModel;
import com.gartenex.mispa.util.scheduler.DefaultSchedulerProvider;

public class CameraModule {

    CameraViewModel provideCameraPresenter(
            Context context, PermissionHelper permissionHelper) {
        return new CameraViewModel(context, new DefaultSchedulerProvider(), permissionHelper);
    }
}
