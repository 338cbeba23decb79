/*
 * Composites a flag over a photo with adjustable transparency. overlayFlag rasterises the flag
 * vector at the photo's width, then draws the photo and the flag onto a new square bitmap. The
 * opacity set by setAlpha applies to every later call.
 */
package com.gartenex.mispa.ui.artwork.items;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.graphics.drawable.VectorDrawableCompat;

import com.gartenex.mispa.model.Artwork;
import com.gartenex.mispa.util.BitmapUtils;

public class FlagOverlayRenderer {

    private Context context;
    /**
     * Opacity from 0 to 1. It starts at 0, so until setAlpha is called the flag is drawn fully
     * transparent.
     */
    private float alpha;

    public FlagOverlayRenderer(Context context) {
        this.context = context;
    }

    public Bitmap overlayFlag(Bitmap source, Artwork flag) {

        int bitmapWidth = source.getWidth();

        Bitmap overlay = BitmapUtils.drawableToBitmap(VectorDrawableCompat.create(context.getResources(), flag.getResId(), null), bitmapWidth);

        Bitmap.Config config = source.getConfig();

        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        Bitmap newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapWidth, config);

        Canvas newCanvas = new Canvas(newBitmap);

        newCanvas.drawBitmap(source, 0, 0, null);

        Paint paint = new Paint();
        // Scales to Paint's 0..255 range; for example, 0.5 gives 127.
        paint.setAlpha((int) (alpha * 255));
        newCanvas.drawBitmap(overlay, 0, 0, paint);

        return newBitmap;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
