/*
 * Produces ShareActions objects. get() takes an ArtworkViewModel and an ArtworkProcessor from its
 * providers and hands them to ArtworkModule.provideShareActions, making a new ShareActions on each
 * call. The processor was itself built with a view model, so the two refer to the same view model
 * only when the supplied providers return a shared instance.
 */
package com.gartenex.mispa.di2;

import com.gartenex.mispa.ui.artwork.processing.ArtworkProcessor;
import com.gartenex.mispa.ui.artwork.processing.ArtworkViewModel;
import com.gartenex.mispa.ui.artwork.processing.ShareActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ArtworkViewModelFactory implements Factory<ShareActions> {
    private final ArtworkModule module;
    private final Provider<ArtworkViewModel> viewModelProvider;
    private final Provider<ArtworkProcessor> processorProvider;

    public ArtworkViewModelFactory(ArtworkModule module, Provider<ArtworkViewModel> viewModelProvider, Provider<ArtworkProcessor> processorProvider) {
        assert module != null;
        this.module = module;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert processorProvider != null;
        this.processorProvider = processorProvider;
    }

    public static Factory<ShareActions> create(ArtworkModule module, Provider<ArtworkViewModel> viewModelProvider, Provider<ArtworkProcessor> processorProvider) {
        return new ArtworkViewModelFactory(module, viewModelProvider, processorProvider);
    }

    @Override
    public ShareActions get() {
        // The view model is fetched before the processor; a null module result raises a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideShareActions(viewModelProvider.get(), processorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
