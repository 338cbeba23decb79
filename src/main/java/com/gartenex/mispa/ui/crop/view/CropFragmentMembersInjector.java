/*
 * Dagger members injector for CropFragment: it fills the fragment's analytics field from the
 * provider given to create or the constructor. The crop component calls injectCropFragment from
 * onViewCreated, and that is how the field gets its value.
 */
package com.gartenex.mispa.ui.crop.view;

import com.gartenex.mispa.analytics.ButtonClickAnalytics;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CropFragmentMembersInjector implements MembersInjector<CropFragment> {
    private final Provider<ButtonClickAnalytics> analyticsProvider;

    public CropFragmentMembersInjector(Provider<ButtonClickAnalytics> analyticsProvider) {
        // This check runs only when JVM assertions are enabled; otherwise a null provider is
        // stored and fails only at the first injection.
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<CropFragment> create(Provider<ButtonClickAnalytics> analyticsProvider) {
        return new CropFragmentMembersInjector(analyticsProvider);
    }

    @Override
    public void injectMembers(CropFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A fresh analytics object is taken from the provider on every injection.
        instance.analytics = analyticsProvider.get();
    }
}
