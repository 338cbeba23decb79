/*
 * Abstract share action holding an id and a background drawable; create builds the immutable
 * FinishActionValue, which rejects a null drawable.
 */
package com.gartenex.mispa.model;

import android.graphics.drawable.Drawable;

public abstract class FinishAction {

    public static FinishAction create(int id, Drawable drawable) {
        return new FinishActionValue(id, drawable);
    }

    public abstract int getId();

    public abstract Drawable getBackground();

}
