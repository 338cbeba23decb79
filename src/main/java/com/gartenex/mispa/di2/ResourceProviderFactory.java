/*
 * Produces ResourceProvider objects by calling AppModule.provideResourceProvider, which returns a
 * new anonymous provider reading drawables and strings through the module's context on every
 * get().
 */
package com.gartenex.mispa.di2;

import com.gartenex.mispa.model.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceProviderFactory implements Factory<ResourceProvider> {
    private final AppModule module;

    public ResourceProviderFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<ResourceProvider> create(AppModule module) {
        return new ResourceProviderFactory(module);
    }

    @Override public ResourceProvider get() {
        return Preconditions.checkNotNull(module.provideResourceProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
