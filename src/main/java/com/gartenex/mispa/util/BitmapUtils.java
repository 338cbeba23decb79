/*
 * Bitmap helpers. One rasterises a vector drawable into a square bitmap; the other decodes an
 * image file with a power-of-two downsample aimed at 1920 pixels.
 */
package com.gartenex.mispa.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.support.graphics.drawable.VectorDrawableCompat;

public class BitmapUtils {

    private static int calculateInSampleSize( BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Doubles while one more halving would still leave both sides at least the target. For
            // example, 8000x6000 against 1920 gives halves of 4000 and 3000, which pass at 1 (so
            // the size becomes 2). At 2 the height gives 1500, which fails, so 2 is returned.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap drawableToBitmap(VectorDrawableCompat drawable, int size) {

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0,0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap decodeSampledBitmap(String path) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the dimensions into options, without allocating pixels. The
        // second pass decodes with the chosen sample size and returns null if the file cannot be
        // decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inSampleSize = calculateInSampleSize(options, 1920, 1920);

        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(path, options);
    }
}
