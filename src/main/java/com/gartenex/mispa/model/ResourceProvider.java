/*
 * Looks up strings and drawables by Android resource id, behind an interface.
 */
package com.gartenex.mispa.model;

import android.graphics.drawable.Drawable;

public interface ResourceProvider {

    String getString(int res);

    Drawable getDrawable(int res);
}
