package com.gartenex.mispa.ui.artwork.view;

import com.gartenex.mispa.analytics.ArtworkSelectionAnalytics;
import com.gartenex.mispa.ui.artwork.processing.ArtworkProcessor;
import com.gartenex.mispa.ui.artwork.processing.ArtworkViewModel;
import com.gartenex.mispa.ui.artwork.processing.ShareActions;

/**
 * Sets ArtworkFragment's four injected fields, each from the constructor argument of the matching
 * type.
 */
public final class ArtworkFragmentMembersInjector implements a.a_2<ArtworkFragment> {
  private final d.a.a_2<ArtworkViewModel> presenterProvider;
  private final d.a.a_2<ArtworkProcessor> interactorProvider;
  private final d.a.a_2<ShareActions> trackerProvider;
  private final d.a.a_2<ArtworkSelectionAnalytics> analyticsProvider;

  public ArtworkFragmentMembersInjector(
      d.a.a_2<ArtworkViewModel> presenterProvider,
      d.a.a_2<ArtworkProcessor> interactorProvider,
      d.a.a_2<ShareActions> trackerProvider,
      d.a.a_2<ArtworkSelectionAnalytics> analyticsProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and only fails later in a().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static a.a_2<ArtworkFragment> create(
      d.a.a_2<ArtworkViewModel> presenterProvider,
      d.a.a_2<ArtworkProcessor> interactorProvider,
      d.a.a_2<ShareActions> trackerProvider,
      d.a.a_2<ArtworkSelectionAnalytics> analyticsProvider) {
    return new ArtworkFragmentMembersInjector(
        presenterProvider, interactorProvider, trackerProvider, analyticsProvider);
  }

  @Override
  public void a(ArtworkFragment instance) {
    // A null fragment is rejected before any field is written, so injection is never partial.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // b() is called once on every argument per injection, in this fixed order.
    instance.viewModel = presenterProvider.b();
    instance.processor = interactorProvider.b();
    instance.shareActions = trackerProvider.b();
    instance.analytics = analyticsProvider.b();
  }
}
