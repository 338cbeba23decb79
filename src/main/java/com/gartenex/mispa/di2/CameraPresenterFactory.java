/*
 * Produces CameraViewModel objects: get() takes a Context and a PermissionHelper from its
 * providers and passes them to CameraModule.provideCameraPresenter, which adds its own scheduler
 * provider. No instance is kept, so each call yields a new view model.
 */
package com.gartenex.mispa.di2;

import android.content.Context;

import com.gartenex.mispa.permission.PermissionHelper;
import com.gartenex.mispa.ui.camera.controller.CameraViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CameraPresenterFactory implements Factory<CameraViewModel> {
    private final CameraModule module;
    private final Provider<Context> contextProvider;
    private final Provider<PermissionHelper> permissionHelperProvider;

    public CameraPresenterFactory(CameraModule module, Provider<Context> contextProvider,
                                  Provider<PermissionHelper> permissionHelperProvider) {
        // These checks apply only with assertions enabled; otherwise a null is stored and fails
        // when get() first uses it.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert permissionHelperProvider != null;
        this.permissionHelperProvider = permissionHelperProvider;
    }

    public static Factory<CameraViewModel> create(CameraModule module, Provider<Context> contextProvider,
                                              Provider<PermissionHelper> permissionHelperProvider) {
        return new CameraPresenterFactory(module, contextProvider, permissionHelperProvider);
    }

    @Override
    public CameraViewModel get() {
        // The context is fetched first, then the permission helper; a null result throws a
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideCameraPresenter(contextProvider.get(), permissionHelperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
