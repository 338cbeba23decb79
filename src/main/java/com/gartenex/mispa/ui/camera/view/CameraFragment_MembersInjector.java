package com.gartenex.mispa.ui.camera.view;

import com.gartenex.mispa.analytics.CameraSelectionAnalytics;
import com.gartenex.mispa.model.OnboardingPrefs;
import com.gartenex.mispa.permission.PermissionHelper;
import com.gartenex.mispa.ui.camera.controller.CameraViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills CameraFragment's four package-private injected fields from their providers.
 */
public final class CameraFragment_MembersInjector implements MembersInjector<CameraFragment> {
  private final Provider<CameraViewModel> presenterProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<CameraSelectionAnalytics> analyticsProvider;

  private final Provider<OnboardingPrefs> permissionGateProvider;

  public CameraFragment_MembersInjector(Provider<CameraViewModel> presenterProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<CameraSelectionAnalytics> analyticsProvider,
      Provider<OnboardingPrefs> permissionGateProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider fails later,
    // at get() in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert permissionHelperProvider != null;
    this.permissionHelperProvider = permissionHelperProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert permissionGateProvider != null;
    this.permissionGateProvider = permissionGateProvider;
  }

  public static MembersInjector<CameraFragment> create(
      Provider<CameraViewModel> presenterProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<CameraSelectionAnalytics> analyticsProvider,
      Provider<OnboardingPrefs> permissionGateProvider) {
    return new CameraFragment_MembersInjector(presenterProvider, permissionHelperProvider, analyticsProvider, permissionGateProvider);
  }

  @Override
  public void injectMembers(CameraFragment instance) {
    // A null instance is rejected before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection. Whether the result is a new or a shared object depends
    // on each provider.
    instance.presenter = presenterProvider.get();
    instance.permissionHelper = permissionHelperProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.permissionGate = permissionGateProvider.get();
  }
}
