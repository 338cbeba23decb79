/*
 * Produces PermissionChecker objects by calling AppModule.providePermissionChecker, which returns
 * a new anonymous checker bound to the module's context on every get().
 */
package com.gartenex.mispa.di2;

import com.gartenex.mispa.permission.PermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionCheckerFactory implements Factory<PermissionChecker> {
    private final AppModule module;

    public PermissionCheckerFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<PermissionChecker> create(AppModule module) {
        return new PermissionCheckerFactory(module);
    }

    @Override
    public PermissionChecker get() {
        // A null from the module becomes a NullPointerException.
        return Preconditions.checkNotNull(module.providePermissionChecker(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
