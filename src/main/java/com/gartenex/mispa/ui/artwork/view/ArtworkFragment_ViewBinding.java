/*
 * Looks up the fragment's views by id in the given root and assigns them to its fields. It also
 * attaches debounced click listeners: the tutorial overlay and OK button call skipTutorial, and
 * the back button calls navigateBack. unbind undoes all of this, once.
 */
package com.gartenex.mispa.ui.artwork.view;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartenex.mispa.R;
import com.gartenex.mispa.widget.SquaredAlphaImageView;
import com.google.android.gms.ads.AdView;

public class ArtworkFragment_ViewBinding implements Unbinder {
  private ArtworkFragment target;

  /**
   * Kept only so unbind can remove the click listeners set here.
   */
  private View tutorialView;

  private View okButton;

  private View backButton;

  public ArtworkFragment_ViewBinding(final ArtworkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.rvActions = Utils.findRequiredViewAsType(source, R.id.rvActions, "field 'rvActions'", RecyclerView.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", AppCompatImageView.class);
    target.ivOverlay = Utils.findRequiredViewAsType(source, R.id.ivOverlay, "field 'ivOverlay'", SquaredAlphaImageView.class);
    target.tvAlphaIndicator = Utils.findRequiredViewAsType(source, R.id.tvAlphaIndicator, "field 'tvAlphaIndicator'", AppCompatTextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.rlTutorial, "method 'skipTutorial'");
    tutorialView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipTutorial(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btOK, "method 'skipTutorial'");
    okButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipTutorial(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btBack, "method 'navigateBack'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    ArtworkFragment target = this.target;
    // A second unbind is an error; clearing target first is what lets this check catch it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to the views of a destroyed layout.
    target.list = null;
    target.rvActions = null;
    target.ivPreview = null;
    target.ivOverlay = null;
    target.tvAlphaIndicator = null;
    target.adView = null;

    tutorialView.setOnClickListener(null);
    tutorialView = null;
    okButton.setOnClickListener(null);
    okButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
