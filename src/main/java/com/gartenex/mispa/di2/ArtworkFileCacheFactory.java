/*
 * Produces PackageChecker objects by passing the Context from its provider to
 * ArtworkModule.providePackageChecker; each get() constructs a new checker.
 */
package com.gartenex.mispa.di2;

import android.content.Context;

import com.gartenex.mispa.ui.artwork.processing.PackageChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ArtworkFileCacheFactory implements Factory<PackageChecker> {
    private final ArtworkModule module;
    private final Provider<Context> contextProvider;

    public ArtworkFileCacheFactory(ArtworkModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<PackageChecker> create(ArtworkModule module, Provider<Context> contextProvider) {
        return new ArtworkFileCacheFactory(module, contextProvider);
    }

    @Override
    public PackageChecker get() {
        // A null from the module is rejected here with a NullPointerException carrying the given
        // message, so callers of get() never receive null.
        return Preconditions.checkNotNull(module.providePackageChecker(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
