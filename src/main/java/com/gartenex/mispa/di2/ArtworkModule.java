/*
 * Builds the artwork screen's objects from their dependencies, each method returning a new
 * instance per call. Resources and a PackageChecker feed a ShareActionBuilder; that builder, a
 * CountryFlagsProvider and OnboardingPrefs feed an ArtworkViewModel; the view model plus a
 * FlagOverlayRenderer make an ArtworkProcessor; and the processor with the view model make
 * ShareActions. The factory classes in this package call these methods and pass each result along
 * through providers.
 */
package com.gartenex.mispa.di2;

import android.content.Context;

import com.gartenex.mispa.model.OnboardingPrefs;
import com.gartenex.mispa.model.ResourceProvider;
import com.gartenex.mispa.ui.artwork.items.CountryFlagsProvider;
import com.gartenex.mispa.ui.artwork.items.FlagOverlayRenderer;
import com.gartenex.mispa.ui.artwork.items.ShareActionBuilder;
import com.gartenex.mispa.ui.artwork.processing.ArtworkProcessor;
import com.gartenex.mispa.ui.artwork.processing.ArtworkViewModel;
import com.gartenex.mispa.ui.artwork.processing.PackageChecker;
import com.gartenex.mispa.ui.artwork.processing.ShareActions;
import com.gartenex.mispa.util.scheduler.SecondarySchedulerProvider;

public class ArtworkModule {

    ShareActionBuilder provideShareActionBuilder(ResourceProvider resourceProvider, PackageChecker appInstallChecker) {
        return new ShareActionBuilder(resourceProvider, appInstallChecker);
    }

    CountryFlagsProvider provideCountryFlagsProvider(ResourceProvider resourceProvider) {
        return new CountryFlagsProvider(resourceProvider);
    }

    FlagOverlayRenderer provideFlagOverlayRenderer(Context context) {
        return new FlagOverlayRenderer(context);
    }

    ArtworkProcessor provideArtworkPresenter(ArtworkViewModel viewModel, FlagOverlayRenderer flagOverlayRenderer) {
        // The constructor takes the renderer before the view model, the reverse of this method's
        // parameters, and gets its own new SecondarySchedulerProvider.
        return new ArtworkProcessor(flagOverlayRenderer, viewModel, new SecondarySchedulerProvider());
    }

    ArtworkViewModel provideArtworkViewModel(ShareActionBuilder shareActionBuilder, CountryFlagsProvider countryFlagsProvider, OnboardingPrefs onboardingPrefs) {
        return new ArtworkViewModel(countryFlagsProvider, shareActionBuilder, onboardingPrefs, new SecondarySchedulerProvider());
    }

    ShareActions provideShareActions(ArtworkViewModel viewModel, ArtworkProcessor processor) {
        // The processor comes first in the constructor, the view model second.
        return new ShareActions(processor, viewModel);
    }

    PackageChecker providePackageChecker(Context context) {
        return new PackageChecker(context);
    }
}
