/*
 * Fills CameraFragment's four injected fields from providers fixed at construction. injectMembers
 * calls get() on each provider every time it runs, so whether the fragment receives shared or new
 * instances is up to the providers. The fields must be filled before onViewCreated reads them.
 */
package com.gartenex.mispa.ui.camera.view;

import com.gartenex.mispa.analytics.CameraSelectionAnalytics;
import com.gartenex.mispa.model.OnboardingPrefs;
import com.gartenex.mispa.permission.PermissionHelper;
import com.gartenex.mispa.ui.camera.controller.CameraViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CameraFragment_MembersInjector implements MembersInjector<CameraFragment> {
  private final Provider<CameraViewModel> viewModelProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<CameraSelectionAnalytics> analyticsProvider;

  private final Provider<OnboardingPrefs> onboardingPrefsProvider;

  public CameraFragment_MembersInjector(Provider<CameraViewModel> viewModelProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<CameraSelectionAnalytics> analyticsProvider,
      Provider<OnboardingPrefs> onboardingPrefsProvider) {
    // Java assert checks run only when assertions are enabled; otherwise a null provider shows up
    // later, at get().
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert permissionHelperProvider != null;
    this.permissionHelperProvider = permissionHelperProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert onboardingPrefsProvider != null;
    this.onboardingPrefsProvider = onboardingPrefsProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<CameraFragment> create(
      Provider<CameraViewModel> viewModelProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<CameraSelectionAnalytics> analyticsProvider,
      Provider<OnboardingPrefs> onboardingPrefsProvider) {
    return new CameraFragment_MembersInjector(
        viewModelProvider, permissionHelperProvider, analyticsProvider, onboardingPrefsProvider);
  }

  @Override
  public void injectMembers(CameraFragment instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are plain field assignments, so the fields must not be private in CameraFragment.
    instance.viewModel = viewModelProvider.get();
    instance.permissionHelper = permissionHelperProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.onboardingPrefs = onboardingPrefsProvider.get();
  }
}
