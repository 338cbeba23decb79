package com.gartenex.mispa.ui.artwork.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartenex.mispa.R;
import com.gartenex.mispa.analytics.ArtworkSelectionAnalytics;
import com.gartenex.mispa.base.InjectableFragment;
import com.gartenex.mispa.base.MispaApplication;
import com.gartenex.mispa.databinding.FragmentArtworkBinding;
import com.gartenex.mispa.di2.ArtworkModule;
import com.gartenex.mispa.model.FinishAction;
import com.gartenex.mispa.ui.artwork.processing.ArtworkItem;
import com.gartenex.mispa.ui.artwork.processing.ArtworkProcessor;
import com.gartenex.mispa.ui.artwork.processing.ArtworkViewModel;
import com.gartenex.mispa.ui.artwork.processing.ShareActions;
import com.gartenex.mispa.util.scheduler.NoOpObserver;
import com.gartenex.mispa.widget.ItemSpacingDecoration;
import com.gartenex.mispa.widget.SquaredAlphaImageView;
import com.facebook.d.b.l;
import com.facebook.f_2;
import com.google.android.gms.ads.AdView;

import app.list.g_2;

import java.util.List;

import javax.inject.Inject;

/**
 * Screen showing the preview with the flag overlay, the flag list and the share actions.
 */
public class ArtworkFragment extends InjectableFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.rvActions)
    RecyclerView rvActions;

    @BindView(R.id.ivPreview)
    AppCompatImageView ivPreview;
    @BindView(R.id.ivOverlay)
    SquaredAlphaImageView ivOverlay;
    @BindView(R.id.tvAlphaIndicator)
    AppCompatTextView tvAlphaIndicator;
    @Inject
    ArtworkViewModel viewModel;
    @BindView(R.id.adView)
    AdView adView;
    @Inject
    ArtworkProcessor processor;
    @Inject
    ShareActions shareActions;
    @Inject
    ArtworkSelectionAnalytics analytics;
    private com.facebook.d.c.a_2 facebookShareDialog;

    public static ArtworkFragment newInstance(Uri imagePreview) {
        Bundle args = new Bundle();
        ArtworkFragment fragment = new ArtworkFragment();
        // Stored under "shownImage". loadPreview reads it back with the same key.
        args.putParcelable("shownImage", imagePreview);
        fragment.g(args);
        return fragment;
    }

    /**
     * Content is passed on only when the check on the content class passes. Otherwise the share is
     * dropped without notice.
     */
    private void shareFacebook(l content) {
        if (com.facebook.d.c.a_2.a(l.class)) {
            facebookShareDialog.a(content);
        }
    }

    /**
     * Touch start shows the percentage label and touch end hides it. Every change goes to
     * setProgress, so the saved image uses the same alpha.
     */
    private void setupOverlay() {
        ivOverlay.setAlphaListener(new SquaredAlphaImageView.AlphaListener() {
            @Override
            public void onTouchEnd() {
                tvAlphaIndicator.setVisibility(View.GONE);
            }

            @Override
            public void onTouchStart(float percent) {
                tvAlphaIndicator.setVisibility(View.VISIBLE);
                viewModel.setProgress(percent);
            }

            @Override
            public void onAlphaChanged(float percent) {
                viewModel.setProgress(percent);
            }

        });
    }

    /**
     * Every newly written file is broadcast to the media scanner so it appears in the gallery.
     */
    private void scanSavedImage() {
        addSubscription(processor
                .observeUri()
                .b(new NoOpObserver<Uri>() {
                    @Override
                    public void a(Uri uri) {
                        Log.e("ArtworkFragment", "onScanCompleted: " + uri.toString());
                        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        mediaScanIntent.setData(uri);
                        ArtworkFragment.this.i().sendBroadcast(mediaScanIntent);
                    }
                }));

    }

    /**
     * Must run before any Facebook share, since shareFacebook uses facebookShareDialog.
     */
    private void setupFacebookShare() {
        com.facebook.e_2 callbackManager = com.facebook.e_2.a_2.a();
        facebookShareDialog = new com.facebook.d.c.a_2(this);
        facebookShareDialog.a(callbackManager, new f_2<Object>() {
        });
    }

    private void setupShareList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(i(), LinearLayoutManager.HORIZONTAL, false);

        rvActions.a(new ItemSpacingDecoration(6));

        rvActions.setLayoutManager(layoutManager);
        final g_2 adapter = new h.a.a.a.b_2()
                .a(new h.a.a.a.f_2() {
                    @Override
                    public int a(Object obj) {
                        return R.layout.item_share;
                    }
                })
                .a(new h.a.a.f_2() {
                    @Override
                    public void a(View view, Object item, int index) {
                        // Only FinishAction rows react to taps. Their id goes to createShare,
                        // which handles ids 1 to 4.
                        if (item instanceof FinishAction) {
                            onShareSelected(((FinishAction) item).getId());
                        }
                    }
                })
                .a();

        rvActions.setAdapter(adapter);

        addSubscription(viewModel.getShareOptions()
                .b(new g.h_2<List<FinishAction>>() {
                    @Override
                    public void n_() {

                    }

                    @Override
                    public void a(Throwable error) {

                    }

                    @Override
                    public void a(List<FinishAction> finishActions) {
                        adapter.a(finishActions);

                    }
                }));

    }

    private void setupArtworkList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(i(), LinearLayoutManager.HORIZONTAL, false);

        list.a(new ItemSpacingDecoration(32));
        list.setLayoutManager(layoutManager);
        final g_2 adapter = new h.a.a.a.b_2()
                .a(new h.a.a.a.f_2() {
                    @Override
                    public int a(Object obj) {
                        return R.layout.item_artwork;
                    }
                })
                .a(new h.a.a.f_2() {
                    @Override
                    public void a(View view, Object item, int index) {
                        // The tutorial and the alpha reset come before the selection, because
                        // selectItem publishes the new list.
                        viewModel.showTutorial();
                        ivOverlay.initAlpha();
                        viewModel.selectItem(index);
                    }
                })
                .a(new h.a.a.d_2() {
                    @Override
                    public boolean a(Object oldItem, Object newItem) {
                        // Rows count as the same item when the model ids match. Their contents
                        // differ only when selection changed, per ArtworkItem.equals.
                        ArtworkItem oldArtwork = (ArtworkItem) oldItem;
                        ArtworkItem newArtwork = (ArtworkItem) newItem;
                        return oldArtwork.getItemId() == newArtwork.getItemId();
                    }

                    @Override
                    public boolean b(Object oldItem, Object newItem) {
                        return oldItem.equals(newItem);
                    }
                })
                .a();
        list.setAdapter(adapter);

        addSubscription(viewModel.observeItems()
                .b(new g.h_2<List<ArtworkItem>>() {
                    @Override
                    public void n_() {

                    }

                    @Override
                    public void a(Throwable error) {

                    }

                    @Override
                    public void a(List<ArtworkItem> artworkItems) {
                        // Each list the view model publishes replaces the adapter's data.
                        adapter.a(artworkItems);
                    }
                }));

    }

    private void setupAds() {
        com.google.android.gms.ads.c_2 request
                = new com.google.android.gms.ads.c_2.a_2()
                .b(com.google.android.gms.ads.c_2.a)
                .a();
        adView.a(request);
    }

    /**
     * Results are told apart by type. An Intent starts an activity, Facebook content opens the
     * share dialog, and a bare Uri means the image was only saved. Errors are printed and
     * otherwise ignored.
     */
    private void onShareSelected(int itemId) {
        addSubscription(shareActions
                .createShare(itemId)
                .a(new g.c.b_2<Object>() {
                    @Override
                    public void a(Object data) {
                        if (data instanceof Intent) {
                            ArtworkFragment.this.a((Intent) data);
                        } else if (data instanceof l) {
                            analytics.logShareContent();
                            shareFacebook((l) data);
                        } else if (data instanceof Uri) {
                            analytics.logSaveContent();
                            Toast.makeText(ArtworkFragment.this.i(),
                                    ArtworkFragment.this.a(R.string.save_success), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new g.c.b_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_artwork, container, false);
    }

    public void loadPreview() {
        Uri shownImage = h().getParcelable("shownImage");
        addSubscription(viewModel.decodeImage(shownImage).a(new g.c.b_2<Bitmap>() {
            @Override
            public void a(Bitmap bitmap) {
                ivPreview.setImageBitmap(bitmap);
            }
        }, new g.c.b_2<Throwable>() {
            @Override
            public void a(Throwable throwable) {
                Log.e("ArtworkFragment", "call: " + throwable.getMessage());
            }
        }));
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // Injection must come first, because every setup step below uses viewModel, processor,
        // shareActions or analytics.
        MispaApplication.getInstance().getAppComponent().plus(new ArtworkModule()).inject(this);
        analytics.logScreenView("Artwork");
        FragmentArtworkBinding binding = android.a.e_2.a(view);
        binding.setViewModel(viewModel);
        setupArtworkList();
        setupShareList();
        setupOverlay();
        setupFacebookShare();
        // Subscribes before any share can save a file, so no new URI misses the media scan.
        scanSavedImage();
        loadPreview();
        setupAds();
    }

    @OnClick(R.id.btBack)
    public void navigateBack(View view) {
        j().finish();
    }

    /**
     * Both the backdrop and the OK button dismiss the tutorial. completeTutorial records this in
     * the prefs, and hideTutorial hides the layer now.
     */
    @OnClick({R.id.rlTutorial, R.id.btOK})
    public void skipTutorial(View view) {
        viewModel.completeTutorial();
        viewModel.hideTutorial();
    }
}
