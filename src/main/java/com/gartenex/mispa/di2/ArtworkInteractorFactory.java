/*
 * Produces ArtworkViewModel objects. get() draws a ShareActionBuilder, a CountryFlagsProvider and
 * an OnboardingPrefs from its three providers and passes them to
 * ArtworkModule.provideArtworkViewModel, which reorders them for the constructor and adds a new
 * SecondarySchedulerProvider. No instance is kept, so every call gives a distinct view model.
 */
package com.gartenex.mispa.di2;

import com.gartenex.mispa.model.OnboardingPrefs;
import com.gartenex.mispa.ui.artwork.items.CountryFlagsProvider;
import com.gartenex.mispa.ui.artwork.items.ShareActionBuilder;
import com.gartenex.mispa.ui.artwork.processing.ArtworkViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ArtworkInteractorFactory implements Factory<ArtworkViewModel> {
    private final ArtworkModule module;
    private final Provider<ShareActionBuilder> shareActionBuilderProvider;
    private final Provider<CountryFlagsProvider> countryFlagsProvider;
    private final Provider<OnboardingPrefs> onboardingPrefsProvider;

    public ArtworkInteractorFactory(ArtworkModule module, Provider<ShareActionBuilder> shareActionBuilderProvider, Provider<CountryFlagsProvider> countryFlagsProvider,
                                    Provider<OnboardingPrefs> onboardingPrefsProvider) {
        // Each assert guards one argument, but only when assertions are enabled; otherwise a null
        // provider fails on first use in get().
        assert module != null;
        this.module = module;
        assert shareActionBuilderProvider != null;
        this.shareActionBuilderProvider = shareActionBuilderProvider;
        assert countryFlagsProvider != null;
        this.countryFlagsProvider = countryFlagsProvider;
        assert onboardingPrefsProvider != null;
        this.onboardingPrefsProvider = onboardingPrefsProvider;
    }

    public static Factory<ArtworkViewModel> create(ArtworkModule module, Provider<ShareActionBuilder> shareActionBuilderProvider, Provider<CountryFlagsProvider> countryFlagsProvider, Provider<OnboardingPrefs> onboardingPrefsProvider) {
        return new ArtworkInteractorFactory(module, shareActionBuilderProvider, countryFlagsProvider, onboardingPrefsProvider);
    }

    @Override
    public ArtworkViewModel get() {
        // The three providers are asked in argument order: share builder first, then flags, then
        // preferences. If the module returns null, checkNotNull throws a NullPointerException with
        // the message below.
        return Preconditions.checkNotNull(module.provideArtworkViewModel(shareActionBuilderProvider.get(), countryFlagsProvider.get(), onboardingPrefsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
