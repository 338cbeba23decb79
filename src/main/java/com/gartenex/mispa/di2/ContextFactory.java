/*
 * Exposes the Context held by AppModule; every get() returns whatever AppModule.getContext()
 * returns, the same stored object each time.
 */
package com.gartenex.mispa.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Presents a Factory of the Context object.
 */

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Context> create(AppModule module) {
        return new ContextFactory(module);
    }

    @Override public Context get() {
        // A module built with a null context makes this throw a NullPointerException.
        return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
