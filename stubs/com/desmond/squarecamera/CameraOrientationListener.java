// Stand-in for the square camera orientation listener: tracks device orientation.
package com.desmond.squarecamera;

import android.content.Context;
import android.view.OrientationEventListener;

public class CameraOrientationListener extends OrientationEventListener {
    private int latest;
    private int remembered;

    public CameraOrientationListener(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation != ORIENTATION_UNKNOWN) {
            latest = orientation;
        }
    }

    public void rememberOrientation() {
        remembered = latest;
    }

    /** The remembered orientation rounded to the nearest of 0, 90, 180, 270. */
    public int getRememberedOrientation() {
        return ((remembered + 45) / 90 * 90) % 360;
    }
}
