/*
 * Produces CountryFlagsProvider objects by passing the ResourceProvider from its provider to
 * ArtworkModule.provideCountryFlagsProvider; each get() yields a new flags provider, which
 * ArtworkModule uses when building an ArtworkViewModel.
 */
package com.gartenex.mispa.di2;

import com.gartenex.mispa.model.ResourceProvider;
import com.gartenex.mispa.ui.artwork.items.CountryFlagsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ArtworkResourceReaderFactory implements Factory<CountryFlagsProvider> {
    private final ArtworkModule module;
    private final Provider<ResourceProvider> resourceProvider;

    public ArtworkResourceReaderFactory(ArtworkModule module, Provider<ResourceProvider> resourceProvider) {
        // This is an assertion-only check; with assertions off, a null is accepted here.
        assert module != null;
        this.module = module;
        assert resourceProvider != null;
        this.resourceProvider = resourceProvider;
    }

    public static Factory<CountryFlagsProvider> create(ArtworkModule module, Provider<ResourceProvider> resourceProvider) {
        return new ArtworkResourceReaderFactory(module, resourceProvider);
    }

    @Override
    public CountryFlagsProvider get() {
        // checkNotNull turns a null module result into a NullPointerException, so get() never
        // returns null.
        return Preconditions.checkNotNull(module.provideCountryFlagsProvider(resourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
