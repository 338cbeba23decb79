/*
 * Runs the artwork screen: a horizontal list of flags to pick, a draggable overlay whose alpha
 * drives the view model's progress, a row of share actions, the decoded preview and an ad.
 * Dependencies are injected in onViewCreated, and every setup step comes after that because each
 * one uses the injected objects. Each Rx subscription is handed to registerStateObserver.
 * ShareActions turns the chosen share into an Intent, Facebook content or a Uri, and
 * onShareSelected dispatches on that type. Newly saved files are announced to the media scanner
 * through processor.observeUri.
 */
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
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdView;

import app.list.BindingAdapter;
import app.list.ItemClickListener;
import app.list.ItemComparator;
import app.list.binding.AdapterBuilder;
import app.list.binding.ViewTypeResolver;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.functions.Action1;

public class ArtworkFragment extends InjectableFragment {

    /**
     * These view fields are assigned by id in ArtworkFragment_ViewBinding.
     */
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
    /**
     * Created in setupFacebookShare, which has to run before shareFacebook is used.
     */
    private ShareDialog facebookShareDialog;

    /**
     * The URI is stored under the shownImage key, which loadPreview reads back.
     */
    public static ArtworkFragment newInstance(Uri imagePreview) {
        Bundle args = new Bundle();
        ArtworkFragment fragment = new ArtworkFragment();
        args.putParcelable("shownImage", imagePreview);
        fragment.setArguments(args);
        return fragment;
    }

    private void shareFacebook(SharePhotoContent content) {
        // If the Facebook dialog cannot show photo content, the share is dropped without notice.
        if (ShareDialog.canShow(SharePhotoContent.class)) {
            facebookShareDialog.show(content);
        }
    }

    private void setupOverlay() {
        // Each touch or drag writes the new alpha fraction into the view model, which also updates
        // the percentage text; the indicator is visible only between touch start and touch end.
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
     * The subject replays the most recent URI, so subscribing also rescans the last saved file if
     * there is one. Every later save sends a broadcast asking the media scanner to index that file
     * so it shows up in galleries.
     */
    private void scanSavedImage() {
        registerStateObserver(processor
                .observeUri()
                .subscribe(new NoOpObserver<Uri>() {
                    @Override
                    public void onNext(Uri uri) {
                        Log.e("ArtworkFragment", "onScanCompleted: " + uri.toString());
                        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        mediaScanIntent.setData(uri);
                        ArtworkFragment.this.getContext().sendBroadcast(mediaScanIntent);
                    }
                }));

    }

    /**
     * Binds the dialog to this fragment so its results come back here.
     */
    private void setupFacebookShare() {
        CallbackManager callbackManager = CallbackManager.Factory.create();
        facebookShareDialog = new ShareDialog(this);
        facebookShareDialog.registerCallback(callbackManager, new FacebookCallback<Object>() {
        });
    }

    private void setupShareList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        rvActions.addItemDecoration(new ItemSpacingDecoration(6));

        rvActions.setLayoutManager(layoutManager);
        final BindingAdapter adapter = new AdapterBuilder()
                .setViewTypeResolver(new ViewTypeResolver() {
                    @Override
                    public int getViewType(Object obj) {
                        // Every share action uses the same item layout.
                        return R.layout.item_share;
                    }
                })
                .setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object item, int index) {
                        // The FinishAction id is the share id that ShareActions.createShare
                        // switches on, 1 to 4.
                        if (item instanceof FinishAction) {
                            onShareSelected(((FinishAction) item).getId());
                        }
                    }
                })
                .build();

        rvActions.setAdapter(adapter);

        // getShareOptions emits the list once and then completes.
        registerStateObserver(viewModel.getShareOptions()
                .subscribe(new Subscriber<List<FinishAction>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                    @Override
                    public void onNext(List<FinishAction> finishActions) {
                        adapter.submitList(finishActions);

                    }
                }));

    }

    private void setupArtworkList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        list.addItemDecoration(new ItemSpacingDecoration(32));
        list.setLayoutManager(layoutManager);
        final BindingAdapter adapter = new AdapterBuilder()
                .setViewTypeResolver(new ViewTypeResolver() {
                    @Override
                    public int getViewType(Object obj) {
                        return R.layout.item_artwork;
                    }
                })
                .setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object item, int index) {
                        // initAlpha must run before getImageAlpha so the progress, its text and
                        // later renders use the reset alpha. The 0-255 image alpha is scaled to a
                        // fraction; for example 128 gives about 0.502, which shows as "50 %".
                        viewModel.showTutorial();
                        ivOverlay.initAlpha();
                        viewModel.setProgress(ivOverlay.getImageAlpha() / 255f);
                        // index is the adapter position; selectItem publishes a new list, which
                        // the subscription below submits.
                        viewModel.selectItem(index);
                    }
                })
                .setItemComparator(new ItemComparator() {
                    @Override
                    public boolean areItemsTheSame(Object oldItem, Object newItem) {
                        // Rows are identified by artwork id, so the diff treats a reselected flag
                        // as the same row.
                        ArtworkItem oldArtwork = (ArtworkItem) oldItem;
                        ArtworkItem newArtwork = (ArtworkItem) newItem;
                        return oldArtwork.getItemId() == newArtwork.getItemId();
                    }

                    @Override
                    public boolean areContentsTheSame(Object oldItem, Object newItem) {
                        // Contents count as equal when the selection flag matches, so a click
                        // rebinds just the rows whose selection changed.
                        return oldItem.equals(newItem);
                    }
                })
                .build();
        list.setAdapter(adapter);

        // The subject already holds the list loaded in the view model's constructor, so that list
        // is submitted as soon as this subscribes.
        registerStateObserver(viewModel.observeItems()
                .subscribe(new Subscriber<List<ArtworkItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                    @Override
                    public void onNext(List<ArtworkItem> artworkItems) {
                        adapter.submitList(artworkItems);
                    }
                }));

    }

    private void setupAds() {
        // Marks the emulator as a test device, so requests made from it get test ads.
        com.google.android.gms.ads.AdRequest request
                = new com.google.android.gms.ads.AdRequest.Builder()
                .addTestDevice(com.google.android.gms.ads.AdRequest.DEVICE_ID_EMULATOR)
                .build();
        adView.loadAd(request);
    }

    /**
     * Dispatches on the type of the emitted value. An Intent is started as it is. Facebook content
     * is logged and shown in the dialog. A Uri means the file was saved, which is logged and
     * confirmed with a toast. Errors from rendering or writing only print a stack trace.
     */
    private void onShareSelected(int itemId) {
        registerStateObserver(shareActions
                .createShare(itemId)
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object data) {
                        if (data instanceof Intent) {
                            ArtworkFragment.this.startActivity((Intent) data);
                        } else if (data instanceof SharePhotoContent) {
                            analytics.logShareContent();
                            shareFacebook((SharePhotoContent) data);
                        } else if (data instanceof Uri) {
                            analytics.logSaveContent();
                            Toast.makeText(ArtworkFragment.this.getContext(),
                                    ArtworkFragment.this.getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_artwork, container, false);
    }

    /**
     * decodeImage also stores the bitmap in the view model's preview holder, which
     * ArtworkProcessor later draws the overlay on, so sharing relies on this load having finished.
     */
    public void loadPreview() {
        Uri shownImage = getArguments().getParcelable("shownImage");
        registerStateObserver(viewModel.decodeImage(shownImage).subscribe(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap bitmap) {
                ivPreview.setImageBitmap(bitmap);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e("ArtworkFragment", "call: " + throwable.getMessage());
            }
        }));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before everything below, since analytics, the binding and all setup
        // methods use the injected fields.
        MispaApplication.getInstance().getAppComponent().createArtworkComponent(new ArtworkModule()).injectArtworkFragment(this);
        analytics.logScreenView("Artwork");
        // Binds the layout already inflated in onCreateView instead of inflating it again, and
        // gives the binding the view model for its expressions.
        FragmentArtworkBinding binding = android.databinding.DataBindingUtil.bind(view);
        binding.setViewModel(viewModel);
        setupArtworkList();
        setupShareList();
        setupOverlay();
        setupFacebookShare();
        scanSavedImage();
        loadPreview();
        setupAds();
    }

    @OnClick(R.id.btBack)
    public void navigateBack(View view) {
        getActivity().finish();
    }

    /**
     * Both taps record completion through the view model and then hide the overlay.
     */
    @OnClick({R.id.rlTutorial, R.id.btOK})
    public void skipTutorial(View view) {
        viewModel.completeTutorial();
        viewModel.hideTutorial();
    }
}
