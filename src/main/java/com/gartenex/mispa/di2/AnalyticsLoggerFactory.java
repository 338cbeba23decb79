/*
 * Supplies ArtworkSelectionAnalytics objects by feeding the FirebaseAnalytics from its provider
 * into FirebaseModule.provideArtworkSelectionAnalytics; no result is cached, so each get() builds
 * a fresh instance.
 */
package com.gartenex.mispa.di2;

import com.gartenex.mispa.analytics.ArtworkSelectionAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsLoggerFactory implements Factory<ArtworkSelectionAnalytics> {
    private final FirebaseModule module;
    private final Provider<FirebaseAnalytics> firebaseAppProvider;

    public AnalyticsLoggerFactory(FirebaseModule module, Provider<FirebaseAnalytics> firebaseAppProvider) {
        assert module != null;
        this.module = module;
        assert firebaseAppProvider != null;
        this.firebaseAppProvider = firebaseAppProvider;
    }

    public static Factory<ArtworkSelectionAnalytics> create(FirebaseModule module, Provider<FirebaseAnalytics> firebaseAppProvider) {
        return new AnalyticsLoggerFactory(module, firebaseAppProvider);
    }

    @Override
    public ArtworkSelectionAnalytics get() {
        // The provider is asked for its FirebaseAnalytics first, then the module builds the
        // analytics object; a null result throws a NullPointerException carrying the message
        // below.
        return Preconditions.checkNotNull(module.provideArtworkSelectionAnalytics(firebaseAppProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
