/*
 * Produces PermissionHelper objects: get() takes a PermissionChecker from its provider and passes
 * it to AppModule.providePermissionHelper, creating a new helper per call, which CameraModule then
 * supplies to CameraViewModel.
 */
package com.gartenex.mispa.di2;

import com.gartenex.mispa.permission.PermissionChecker;
import com.gartenex.mispa.permission.PermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PermissionHelperFactory implements Factory<PermissionHelper> {
    private final AppModule module;
    private final Provider<PermissionChecker> permissionCheckerProvider;

    public PermissionHelperFactory(AppModule module, Provider<PermissionChecker> permissionCheckerProvider) {
        // These are assertion-only checks; with assertions disabled, a null provider is stored and
        // fails in get().
        assert module != null;
        this.module = module;
        assert permissionCheckerProvider != null;
        this.permissionCheckerProvider = permissionCheckerProvider;
    }

    public static Factory<PermissionHelper> create(AppModule module, Provider<PermissionChecker> permissionCheckerProvider) {
        return new PermissionHelperFactory(module, permissionCheckerProvider);
    }

    @Override
    public PermissionHelper get() {
        return Preconditions.checkNotNull(module.providePermissionHelper(permissionCheckerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
