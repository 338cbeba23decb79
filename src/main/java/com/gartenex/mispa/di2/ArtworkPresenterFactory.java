/*
 * Produces ArtworkProcessor objects. get() fetches an ArtworkViewModel and a FlagOverlayRenderer
 * from its providers and passes them to ArtworkModule.provideArtworkPresenter, which builds the
 * processor with a new scheduler provider. The processor shares a view model with other consumers
 * only if the supplied view-model provider returns a shared instance.
 */
package com.gartenex.mispa.di2;

import com.gartenex.mispa.ui.artwork.items.FlagOverlayRenderer;
import com.gartenex.mispa.ui.artwork.processing.ArtworkProcessor;
import com.gartenex.mispa.ui.artwork.processing.ArtworkViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ArtworkPresenterFactory implements Factory<ArtworkProcessor> {
    private final ArtworkModule module;
    private final Provider<ArtworkViewModel> viewModelProvider;
    private final Provider<FlagOverlayRenderer> flagOverlayRendererProvider;

    public ArtworkPresenterFactory(ArtworkModule module, Provider<ArtworkViewModel> viewModelProvider,
                                          Provider<FlagOverlayRenderer> flagOverlayRendererProvider) {
        assert module != null;
        this.module = module;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert flagOverlayRendererProvider != null;
        this.flagOverlayRendererProvider = flagOverlayRendererProvider;
    }

    public static Factory<ArtworkProcessor> create(ArtworkModule module, Provider<ArtworkViewModel> viewModelProvider,
                                               Provider<FlagOverlayRenderer> flagOverlayRendererProvider) {
        return new ArtworkPresenterFactory(module, viewModelProvider, flagOverlayRendererProvider);
    }

    @Override
    public ArtworkProcessor get() {
        // The view model is fetched before the renderer; a null from the module throws a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideArtworkPresenter(viewModelProvider.get(), flagOverlayRendererProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
