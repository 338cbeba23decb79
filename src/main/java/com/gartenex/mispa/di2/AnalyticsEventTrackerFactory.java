/*
 * Builds CameraSelectionAnalytics objects on demand: each get() pulls a FirebaseAnalytics from the
 * supplied provider and hands it to FirebaseModule.provideCameraSelectionAnalytics, so every call
 * yields a new analytics object.
 */
package com.gartenex.mispa.di2;

import com.gartenex.mispa.analytics.CameraSelectionAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsEventTrackerFactory implements Factory<CameraSelectionAnalytics> {
    private final FirebaseModule module;
    private final Provider<FirebaseAnalytics> firebaseAppProvider;

    public AnalyticsEventTrackerFactory(FirebaseModule module, Provider<FirebaseAnalytics> firebaseAppProvider) {
        // These assert checks run only when assertions are enabled; otherwise a null argument is
        // stored and surfaces later as a NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert firebaseAppProvider != null;
        this.firebaseAppProvider = firebaseAppProvider;
    }

    public static Factory<CameraSelectionAnalytics> create(FirebaseModule module, Provider<FirebaseAnalytics> firebaseAppProvider) {
        return new AnalyticsEventTrackerFactory(module, firebaseAppProvider);
    }

    @Override
    public CameraSelectionAnalytics get() {
        return Preconditions.checkNotNull(module.provideCameraSelectionAnalytics(firebaseAppProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
