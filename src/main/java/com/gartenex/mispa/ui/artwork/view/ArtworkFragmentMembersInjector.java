/*
 * Fills the four injected fields of an ArtworkFragment from four providers. The providers are set
 * once, by the constructor or by the static create() factory, and kept for the injector's
 * lifetime. Each injectMembers() call first rejects a null fragment and then asks every provider
 * for a value again, so nothing is cached between calls.
 */
package com.gartenex.mispa.ui.artwork.view;

import com.gartenex.mispa.analytics.ArtworkSelectionAnalytics;
import com.gartenex.mispa.ui.artwork.processing.ArtworkProcessor;
import com.gartenex.mispa.ui.artwork.processing.ArtworkViewModel;
import com.gartenex.mispa.ui.artwork.processing.ShareActions;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ArtworkFragmentMembersInjector implements MembersInjector<ArtworkFragment> {
  private final Provider<ArtworkViewModel> viewModelProvider;
  private final Provider<ArtworkProcessor> processorProvider;
  private final Provider<ShareActions> shareActionsProvider;
  private final Provider<ArtworkSelectionAnalytics> analyticsProvider;

  public ArtworkFragmentMembersInjector(
      Provider<ArtworkViewModel> viewModelProvider,
      Provider<ArtworkProcessor> processorProvider,
      Provider<ShareActions> shareActionsProvider,
      Provider<ArtworkSelectionAnalytics> analyticsProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and only fails later in injectMembers().
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert processorProvider != null;
    this.processorProvider = processorProvider;
    assert shareActionsProvider != null;
    this.shareActionsProvider = shareActionsProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory that does nothing beyond the constructor; it returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ArtworkFragment> create(
      Provider<ArtworkViewModel> viewModelProvider,
      Provider<ArtworkProcessor> processorProvider,
      Provider<ShareActions> shareActionsProvider,
      Provider<ArtworkSelectionAnalytics> analyticsProvider) {
    return new ArtworkFragmentMembersInjector(
        viewModelProvider, processorProvider, shareActionsProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ArtworkFragment instance) {
    // The fragment is checked before any provider is touched, so a null fragment leaves every
    // provider uncalled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once on every argument per injection, in this fixed order.
    instance.viewModel = viewModelProvider.get();
    instance.processor = processorProvider.get();
    instance.shareActions = shareActionsProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}
