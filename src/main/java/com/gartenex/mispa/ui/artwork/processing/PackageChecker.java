/*
 * Answers questions about other installed apps through the PackageManager of the given Context.
 */
package com.gartenex.mispa.ui.artwork.processing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class PackageChecker {

    private Context context;

    public PackageChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns true unless getPackageInfo throws NameNotFoundException, which is how the platform
     * reports a package that is not installed.
     */
    public boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean result = true;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            result = false;
        }
        return result;
    }

    /**
     * Returns null when the package is not found instead of throwing.
     */
    public Drawable getAppIcon(String packageName) {
        PackageManager manager = context.getPackageManager();
        Drawable drawable = null;
        try {
            drawable = manager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return drawable;
    }
}
