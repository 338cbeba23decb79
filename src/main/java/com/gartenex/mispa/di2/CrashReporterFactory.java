/*
 * Supplies ButtonClickAnalytics objects: each get() takes a FirebaseAnalytics from its provider
 * and passes it to FirebaseModule.provideButtonClickAnalytics, so a new analytics object is built
 * per call.
 */
package com.gartenex.mispa.di2;

import com.gartenex.mispa.analytics.ButtonClickAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CrashReporterFactory implements Factory<ButtonClickAnalytics> {
    private final FirebaseModule module;
    private final Provider<FirebaseAnalytics> firebaseAppProvider;

    public CrashReporterFactory(FirebaseModule module, Provider<FirebaseAnalytics> firebaseAppProvider) {
        assert module != null;
        this.module = module;
        assert firebaseAppProvider != null;
        this.firebaseAppProvider = firebaseAppProvider;
    }

    public static Factory<ButtonClickAnalytics> create(FirebaseModule module, Provider<FirebaseAnalytics> firebaseAppProvider) {
        return new CrashReporterFactory(module, firebaseAppProvider);
    }

    @Override
    public ButtonClickAnalytics get() {
        // A null returned by the module is turned into a NullPointerException carrying the message
        // below, so callers never receive null.
        return Preconditions.checkNotNull(module.provideButtonClickAnalytics(firebaseAppProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
