// Stand-in for the square camera cover animation: resizes the cover view to the cover size.
package com.desmond.squarecamera;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class f_2 extends Animation {
    private final View view;
    private final boolean portrait;
    private final int from;
    private final int to;

    public f_2(View coverView, c_2 imageParameters) {
        view = coverView;
        portrait = imageParameters.a;
        from = portrait ? coverView.getHeight() : coverView.getWidth();
        to = portrait ? imageParameters.d : imageParameters.e;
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
