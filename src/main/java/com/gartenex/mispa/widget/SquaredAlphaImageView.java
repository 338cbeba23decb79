/*
 * Image view sized from its width spec in both directions. It starts at half image alpha (127 of
 * 255), and a horizontal drag then fades the image in or out, with the new alpha reported to an
 * optional listener as a fraction from 0 to 1.
 */
package com.gartenex.mispa.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SquaredAlphaImageView extends AppCompatImageView {
    /**
     * -1 in either field means no touch is in progress; MOVE events are ignored while touchStartX
     * is negative.
     */
    private float touchStartX = -1;
    private int startAlpha = -1;
    private AlphaListener listener;

    public SquaredAlphaImageView(Context context) {
        super(context);
        initAlpha();
    }

    public SquaredAlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAlpha();
    }

    public SquaredAlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAlpha();
    }

    public void initAlpha() {
        setImageAlpha(127);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getRawX();
                startAlpha = getImageAlpha();
                if(listener!=null && getDrawable() != null) {
                    listener.onTouchStart((float) (getImageAlpha() / 255.0));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (getVisibility() == View.VISIBLE && getDrawable() != null) {
                    if (event.getActionIndex() == 0 && touchStartX >= 0) {
                        float diff = touchStartX - event.getRawX();
                        // A drag across 60% of the width changes alpha by 255. For example, at
                        // width 500 a left drag of 150 px gives 150 / 300 * 255 = 127, so a start
                        // of 127 becomes 0; the clamp below keeps the result within 0 to 255.
                        int alpha = startAlpha - (int) ( (diff / (getMeasuredWidth() * 0.6)) * 255.0);
                        alpha = Math.max(0, Math.min(alpha, 255));
                        setImageAlpha(alpha);
                        if(listener!=null) {
                            listener.onAlphaChanged((float) (alpha / 255.0));
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchStartX = -1;
                startAlpha = -1;
                if(listener!=null) {
                    listener.onTouchEnd();
                }
                break;
        }
        // Consuming every event, DOWN included, is what keeps MOVE and UP events coming to this
        // view.
        return true;
    }

    public void setAlphaListener(AlphaListener listener) {
        this.listener = listener;
    }

    public interface AlphaListener {
        void onTouchStart(float initAlpha);
        void onAlphaChanged(float newAlpha);
        void onTouchEnd();
    }
}
