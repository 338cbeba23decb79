/*
 * Produces ShareActionBuilder objects: get() takes a ResourceProvider and a PackageChecker from
 * its providers and hands both to ArtworkModule.provideShareActionBuilder. The builder it returns
 * is one of the three inputs ArtworkModule needs to create an ArtworkViewModel, and a new one is
 * made on every call.
 */
package com.gartenex.mispa.di2;

import com.gartenex.mispa.model.ResourceProvider;
import com.gartenex.mispa.ui.artwork.items.ShareActionBuilder;
import com.gartenex.mispa.ui.artwork.processing.PackageChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ArtworkRepositoryFactory implements Factory<ShareActionBuilder> {
    private final ArtworkModule module;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<PackageChecker> packageCheckerProvider;

    public ArtworkRepositoryFactory(ArtworkModule module, Provider<ResourceProvider> resourceProvider, Provider<PackageChecker> packageCheckerProvider) {
        assert module != null;
        this.module = module;
        assert resourceProvider != null;
        this.resourceProvider = resourceProvider;
        assert packageCheckerProvider != null;
        this.packageCheckerProvider = packageCheckerProvider;
    }

    public static Factory<ShareActionBuilder> create(ArtworkModule module, Provider<ResourceProvider> resourceProvider, Provider<PackageChecker> packageCheckerProvider) {
        return new ArtworkRepositoryFactory(module, resourceProvider, packageCheckerProvider);
    }

    @Override
    public ShareActionBuilder get() {
        // The resource provider is fetched first, then the package checker; a null result from the
        // module becomes a NullPointerException with the given message.
        return Preconditions.checkNotNull(module.provideShareActionBuilder(resourceProvider.get(), packageCheckerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
