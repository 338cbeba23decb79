/*
 * Supplies the FirebaseAnalytics object by passing the Context from its provider to
 * FirebaseModule.provideFirebaseApp; the analytics factories in this package then receive it
 * through their providers.
 */
package com.gartenex.mispa.di2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Presents a Factory of the FirebaseAnalytics object.
 */

public final class FirebaseAppFactory implements Factory<FirebaseAnalytics> {
    private final FirebaseModule module;
    private final Provider<Context> contextProvider;

    public FirebaseAppFactory(FirebaseModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<FirebaseAnalytics> create(FirebaseModule module, Provider<Context> contextProvider) {
        return new FirebaseAppFactory(module, contextProvider);
    }

    @Override public FirebaseAnalytics get() {
        // FirebaseAnalytics.getInstance hands back one shared instance per app, so repeated calls
        // return the same object even though nothing is cached here.
        return Preconditions.checkNotNull(module.provideFirebaseApp(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
