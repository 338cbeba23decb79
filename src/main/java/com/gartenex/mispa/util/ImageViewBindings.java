/*
 * Image setters that ignore unusable input. Each applies the resource, drawable or bitmap only
 * when the resource id is above -1 or the value is non-null; otherwise the current image stays.
 */
package com.gartenex.mispa.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.widget.ImageView;

public class ImageViewBindings {

    public static void setImageResource(AppCompatImageView imageView, int resource) {
        if(resource > -1) imageView.setImageResource(resource);
    }

    public static void setImageDrawable(AppCompatImageView imageView, Drawable drawable){
        if(drawable != null) imageView.setImageDrawable(drawable);
    }

    public static void setImageBitmap(ImageView imageView, Bitmap bitmap){
        if(bitmap != null) imageView.setImageBitmap(bitmap);
    }
}
