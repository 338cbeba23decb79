/*
 * Child component for the camera screen; it injects a CameraFragment and accepts a CameraActivity.
 */
package com.gartenex.mispa.di.component;

import com.gartenex.mispa.ui.camera.view.CameraActivity;
import com.gartenex.mispa.ui.camera.view.CameraFragment;

public interface CameraComponent {
    void injectCameraActivity(CameraActivity activity);
    void injectCameraFragment(CameraFragment fragment);
}
