package com.gartenex.mispa.ui.artwork.view;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.gartenex.mispa.R;
import com.gartenex.mispa.widget.SquaredAlphaImageView;
import com.google.android.gms.ads.AdView;

public class ArtworkFragment_ViewBinding implements Unbinder {
  private ArtworkFragment target;

  private View tutorialView;

  private View okButton;

  private View backButton;

  public ArtworkFragment_ViewBinding(final ArtworkFragment target, View source) {
    this.target = target;

    View view;
    target.list = b_2.a(source, R.id.list, "field 'list'", RecyclerView.class);
    target.rvActions = b_2.a(source, R.id.rvActions, "field 'rvActions'", RecyclerView.class);
    target.ivPreview = b_2.a(source, R.id.ivPreview, "field 'ivPreview'", AppCompatImageView.class);
    target.ivOverlay = b_2.a(source, R.id.ivOverlay, "field 'ivOverlay'", SquaredAlphaImageView.class);
    target.tvAlphaIndicator = b_2.a(source, R.id.tvAlphaIndicator, "field 'tvAlphaIndicator'", AppCompatTextView.class);
    target.adView = b_2.a(source, R.id.adView, "field 'adView'", AdView.class);
    // rlTutorial and btOK both route to skipTutorial, matching the id list in the fragment's
    // @OnClick.
    view = b_2.a(source, R.id.rlTutorial, "method 'skipTutorial'");
    tutorialView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View v) {
        target.skipTutorial(v);
      }
    });
    view = b_2.a(source, R.id.btOK, "method 'skipTutorial'");
    okButton = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View v) {
        target.skipTutorial(v);
      }
    });
    // btBack routes to navigateBack, which finishes the hosting activity.
    view = b_2.a(source, R.id.btBack, "method 'navigateBack'");
    backButton = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View v) {
        target.navigateBack(v);
      }
    });
  }
}
