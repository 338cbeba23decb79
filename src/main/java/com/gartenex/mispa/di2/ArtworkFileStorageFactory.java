/*
 * Produces FlagOverlayRenderer objects: each get() takes the Context from its provider and passes
 * it to ArtworkModule.provideFlagOverlayRenderer, yielding a new renderer per call, which
 * ArtworkModule then pairs with a view model to build an ArtworkProcessor.
 */
package com.gartenex.mispa.di2;

import android.content.Context;

import com.gartenex.mispa.ui.artwork.items.FlagOverlayRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ArtworkFileStorageFactory implements Factory<FlagOverlayRenderer> {
    private final ArtworkModule module;
    private final Provider<Context> contextProvider;

    public ArtworkFileStorageFactory(ArtworkModule module, Provider<Context> contextProvider) {
        // These are assertion-only checks; when assertions are disabled, a null module fails only
        // later, in get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<FlagOverlayRenderer> create(ArtworkModule module, Provider<Context> contextProvider) {
        return new ArtworkFileStorageFactory(module, contextProvider);
    }

    @Override
    public FlagOverlayRenderer get() {
        return Preconditions.checkNotNull(module.provideFlagOverlayRenderer(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
