/*
 * Produces OnboardingPrefs objects: each get() takes SharedPreferences from its provider and wraps
 * them through AppModule.providePreferenceStore, giving a new OnboardingPrefs per call, which
 * ArtworkModule passes on to ArtworkViewModel.
 */
package com.gartenex.mispa.di2;

import android.content.SharedPreferences;

import com.gartenex.mispa.model.OnboardingPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<OnboardingPrefs> {
    private final AppModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public PreferenceStoreFactory(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        assert module != null;
        this.module = module;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static Factory<OnboardingPrefs> create(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new PreferenceStoreFactory(module, sharedPreferencesProvider);
    }

    @Override
    public OnboardingPrefs get() {
        // The preferences are fetched before the module is called; a null result throws a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(module.providePreferenceStore(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
