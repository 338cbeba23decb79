// Stand-in for the square camera preview surface: keeps the camera and focus state.
package com.desmond.squarecamera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SquareCameraPreview extends SurfaceView {
    private Camera camera;
    private boolean focusReady;

    public SquareCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public void setIsFocusReady(boolean ready) {
        this.focusReady = ready;
    }
}
