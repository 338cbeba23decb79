package com.gartenex.mispa.model;

import android.graphics.Bitmap;

public class ObservableBitmap extends android.a.h_2<Bitmap> {

    private Bitmap bitmap;

    // Notifies observers only when the content actually changes
    public void setBitmap(Bitmap content) {
        // While nothing is held, every call notifies, even repeated nulls.
        if(bitmap == null) {
            bitmap = content;
            a();
        } else if (!bitmap.sameAs(content)) {
            bitmap = content;
            a();
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
