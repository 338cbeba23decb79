// Stand-in for the square camera cover animation: resizes the cover view to the cover size.
package com.desmond.squarecamera;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {
    private final View view;
    private final boolean portrait;
    private final int from;
    private final int to;

    public ResizeAnimation(View coverView, ImageParameters imageParameters) {
        view = coverView;
        portrait = imageParameters.isPortrait;
        from = portrait ? coverView.getHeight() : coverView.getWidth();
        to = portrait ? imageParameters.coverHeight : imageParameters.coverWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int size = (int) (from + (to - from) * interpolatedTime);
        if (portrait) {
            params.height = size;
        } else {
            params.width = size;
        }
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
