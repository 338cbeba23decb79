/*
 * Collects the five dependencies of a CameraController through chained setters and passes them to
 * its package-private constructor. Setters may be called in any order, and anything left unset
 * reaches the constructor as null. The constructor uses context and preview at once.
 */
package com.gartenex.mispa.ui.camera.controller;

import android.content.Context;
import android.view.View;

import com.gartenex.mispa.permission.PermissionHelper;
import com.desmond.squarecamera.ImageParameters;
import com.desmond.squarecamera.SquareCameraPreview;

public class CameraControllerBuilder {

    private Context context;
    private SquareCameraPreview preview;
    private ImageParameters rotationState;
    private View overlay;
    private PermissionHelper permissionHelper;

    /**
     * Each call makes a new controller, which enables its own orientation listener and adds its
     * own callback to the preview's holder.
     */
    public CameraController build() {
        return new CameraController(context, preview, rotationState, permissionHelper, overlay);
    }

    public CameraControllerBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public CameraControllerBuilder setOverlay(View overlay) {
        this.overlay = overlay;
        return this;
    }

    public CameraControllerBuilder setPermissionHelper(PermissionHelper permissionHelper) {
        this.permissionHelper = permissionHelper;
        return this;
    }

    public CameraControllerBuilder setPreview(SquareCameraPreview preview) {
        this.preview = preview;
        return this;
    }

    public CameraControllerBuilder setRotationState(ImageParameters rotationState) {
        this.rotationState = rotationState;
        return this;
    }
}
