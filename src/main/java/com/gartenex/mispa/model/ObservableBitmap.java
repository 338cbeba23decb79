/*
 * Bitmap holder that keeps its value in a private field instead of the inherited ObservableField
 * value.
 */
package com.gartenex.mispa.model;

import android.graphics.Bitmap;

public class ObservableBitmap extends android.databinding.ObservableField<Bitmap> {

    private Bitmap bitmap;

    // Notifies observers only when the content actually changes
    public void setBitmap(Bitmap content) {
        if(bitmap == null) {
            bitmap = content;
            notifyChange();
        } else if (!bitmap.sameAs(content)) {
            bitmap = content;
            notifyChange();
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
