/*
 * Image view whose measured height is always set to its measured width, giving a square.
 */
package com.gartenex.mispa.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public final class SquaredImageView extends AppCompatImageView {
    public SquaredImageView(Context context) {
      super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // The normal pass runs first, then its width is reused for the height.
      setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
