/*
 * Holds one Context and builds from it the app-wide helpers: a private SharedPreferences file, an
 * OnboardingPrefs wrapping those preferences, a PermissionChecker, a PermissionHelper over that
 * checker, and a ResourceProvider. The factory classes in this package call these methods, and the
 * preferences and the checker reach OnboardingPrefs and PermissionHelper through providers.
 * Nothing is cached here, so the wrapper objects are rebuilt on each call.
 */
package com.gartenex.mispa.di2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.gartenex.mispa.model.OnboardingPrefs;
import com.gartenex.mispa.model.ResourceProvider;
import com.gartenex.mispa.permission.PermissionChecker;
import com.gartenex.mispa.permission.PermissionHelper;

/**
 * Dagger module that passes the context dependency, and the objects built from it,
 * to the app graph.
 */
public class AppModule {

    /**
     * Captured by the anonymous checker and resource provider below, so they read permissions and
     * resources through whatever context this module was built with.
     */
    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    OnboardingPrefs providePreferenceStore(SharedPreferences sharedPrefs) {
        return new OnboardingPrefs(sharedPrefs);
    }

    PermissionHelper providePermissionHelper(PermissionChecker permissionChecker) {
        return new PermissionHelper(permissionChecker);
    }

    PermissionChecker providePermissionChecker() {
        return new PermissionChecker() {
            @Override
            public boolean hasPermission(String permission) {
                // Returns true only when the platform reports PERMISSION_GRANTED; a denied
                // permission gives false.
                return ContextCompat.checkSelfPermission(context, permission)
                        == PackageManager.PERMISSION_GRANTED;
            }
        };
    }

    SharedPreferences provideSharedPreferences() {
        return context.getSharedPreferences("PismaPreferences", Context.MODE_PRIVATE);
    }

    ResourceProvider provideResourceProvider() {
        return new ResourceProvider() {
            @Override
            public Drawable getDrawable(int resId) {
                return ContextCompat.getDrawable(context, resId);
            }

            @Override
            public String getString(int resId) {
                return context.getString(resId);
            }
        };
    }
}
