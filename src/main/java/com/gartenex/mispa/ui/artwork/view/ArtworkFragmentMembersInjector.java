package com.gartenex.mispa.ui.artwork.view;

import com.gartenex.mispa.analytics.ArtworkSelectionAnalytics;
import com.gartenex.mispa.ui.artwork.processing.ArtworkProcessor;
import com.gartenex.mispa.ui.artwork.processing.ArtworkViewModel;
import com.gartenex.mispa.ui.artwork.processing.ShareActions;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets ArtworkFragment's four injected fields, each from the constructor argument of the matching
 * type.
 */
public final class ArtworkFragmentMembersInjector implements MembersInjector<ArtworkFragment> {
  private final Provider<ArtworkViewModel> presenterProvider;
  private final Provider<ArtworkProcessor> interactorProvider;
  private final Provider<ShareActions> trackerProvider;
  private final Provider<ArtworkSelectionAnalytics> analyticsProvider;

  public ArtworkFragmentMembersInjector(
      Provider<ArtworkViewModel> presenterProvider,
      Provider<ArtworkProcessor> interactorProvider,
      Provider<ShareActions> trackerProvider,
      Provider<ArtworkSelectionAnalytics> analyticsProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and only fails later in injectMembers().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ArtworkFragment> create(
      Provider<ArtworkViewModel> presenterProvider,
      Provider<ArtworkProcessor> interactorProvider,
      Provider<ShareActions> trackerProvider,
      Provider<ArtworkSelectionAnalytics> analyticsProvider) {
    return new ArtworkFragmentMembersInjector(
        presenterProvider, interactorProvider, trackerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ArtworkFragment instance) {
    // A null fragment is rejected before any field is written, so injection is never partial.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once on every argument per injection, in this fixed order.
    instance.viewModel = presenterProvider.get();
    instance.processor = interactorProvider.get();
    instance.shareActions = trackerProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}
