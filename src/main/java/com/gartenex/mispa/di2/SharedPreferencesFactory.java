/*
 * Supplies the app's private SharedPreferences, the file named PismaPreferences, by calling
 * AppModule.provideSharedPreferences on each get(); AppModule.providePreferenceStore builds
 * OnboardingPrefs from such preferences.
 */
package com.gartenex.mispa.di2;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Presents a Factory of the SharedPreferences object.
 */

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule module;

    public SharedPreferencesFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<SharedPreferences> create(AppModule module) {
        return new SharedPreferencesFactory(module);
    }

    @Override public SharedPreferences get() {
        return Preconditions.checkNotNull(module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
