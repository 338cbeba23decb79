/*
 * Holds the state behind the artwork screen: the flag list loaded once at construction, which item
 * is selected, the overlay alpha as a 0-1 fraction with its percentage text, the decoded preview
 * bitmap and the tutorial visibility. List changes go out through a BehaviorSubject. selectItem
 * replaces the whole list with fresh ArtworkItem copies instead of changing items in place.
 * ArtworkProcessor reads getProgress and getPreviewBitmap from here, and ShareActions reads
 * getSelectedItem.
 */
package com.gartenex.mispa.ui.artwork.processing;

import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.gartenex.mispa.model.Artwork;
import com.gartenex.mispa.model.FinishAction;
import com.gartenex.mispa.model.ObservableBitmap;
import com.gartenex.mispa.model.ObservableString;
import com.gartenex.mispa.model.OnboardingPrefs;
import com.gartenex.mispa.ui.artwork.items.CountryFlagsProvider;
import com.gartenex.mispa.ui.artwork.items.ShareActionBuilder;
import com.gartenex.mispa.util.BitmapUtils;
import com.gartenex.mispa.util.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class ArtworkViewModel extends android.databinding.BaseObservable {

    private CountryFlagsProvider itemSource;
    private ShareActionBuilder shareOptions;
    private SchedulerProvider schedulers;
    private OnboardingPrefs tutorial;

    private List<Artwork> models;
    private List<ArtworkItem> items;
    /**
     * Replays the latest list to each new subscriber, so a list view that attaches after
     * construction still receives the loaded flags.
     */
    private BehaviorSubject<List<ArtworkItem>> itemsSubject = BehaviorSubject.create();
    private ObservableInt selectedResId;
    private ObservableInt selectionVisibility;
    private ObservableInt tutorialVisibility;
    /**
     * Overlay alpha as a fraction; it stays 0.5 until setProgress is called.
     */
    private float progress = 0.5f;
    private ObservableBitmap preview;
    private ObservableString progressText;

    public ArtworkViewModel(CountryFlagsProvider itemSource,
                            ShareActionBuilder shareOptions,
                            OnboardingPrefs tutorial,
                            SchedulerProvider schedulers) {
        this.schedulers = schedulers;
        this.shareOptions = shareOptions;
        this.itemSource = itemSource;
        this.tutorial = tutorial;
        items = new ArrayList<>();
        models = new ArrayList<>();
        preview = new ObservableBitmap();
        progressText = new ObservableString();
        // Runs before selectedResId and the visibility fields are assigned, so loadItems must not
        // touch them.
        loadItems();
        selectedResId = new ObservableInt(-1);
        selectionVisibility = new ObservableInt(View.INVISIBLE);
        tutorialVisibility = new ObservableInt(View.GONE);
    }

    private List<ArtworkItem> createItems(List<Artwork> models) {
        return Stream.of(models).map(new Function<Artwork, ArtworkItem>() {
            @Override
            public ArtworkItem apply(Artwork model) {
                return new ArtworkItem(model);
            }
        }).toList();
    }

    /**
     * Truncates instead of rounding: 0.5f gives 50, and 0.999f gives 99.
     */
    private int toPercent(float input) {
        return (int) (100 * input);
    }

    private void loadItems() {
        // Replaces models with the provider's list, appends the wrapped items and then publishes
        // that same list object.
        models = itemSource.getFlags();
        items.addAll(createItems(models));
        itemsSubject.onNext(items);
    }

    public Observable<Bitmap> decodeImage(final Uri uri) {
        // Decoding runs on the IO scheduler, and the result is stored in the preview holder on the
        // main scheduler before it is passed on, so later getPreviewBitmap calls see it.
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return BitmapUtils.decodeSampledBitmap(uri.getPath());
            }
        })
                .subscribeOn(schedulers.getIoScheduler())
                .observeOn(schedulers.getMainScheduler())
                .doOnNext(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        preview.setBitmap(bitmap);
                    }
                });
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // For example 0.5f is shown as "50 %".
        this.progressText.setText(toPercent(progress) + " %");
    }

    public void showTutorial() {
        tutorialVisibility.set(tutorial.isShowTutorial() ? View.VISIBLE : View.GONE);
    }

    public void selectItem(final int index) {
        // Builds new items instead of mutating the old ones, so the list published before keeps
        // its old selection flags and the list diff can compare old against new. Each copy starts
        // unselected, which clears any earlier selection; only the item whose model id equals
        // index is marked.
        items = Stream.of(items)
                .map(new Function<ArtworkItem, ArtworkItem>() {
                    @Override
                    public ArtworkItem apply(ArtworkItem item) {
                        ArtworkItem copy = new ArtworkItem(item.getModel());
                        if (item.getModel().getId() == index) {
                            copy.setSelected(true);
                        }
                        return copy;
                    }
                })
                .toList();
        // Here index serves as a list position, so it has to be within the list or get throws.
        selectedResId.set(items.get(index).getResId());
        selectionVisibility.set(View.VISIBLE);
        itemsSubject.onNext(items);
    }

    public void hideTutorial() {
        tutorialVisibility.set(View.GONE);
    }

    /**
     * Only records completion through the OnboardingPrefs object; hideTutorial is what hides the
     * visible overlay.
     */
    public void completeTutorial() {
        tutorial.hideTutorial();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Captures the holder's bitmap at call time, not at subscription, so a decode that finishes
     * later is not seen by an Observable already created.
     */
    public Observable<Bitmap> getPreviewBitmap() {
        return Observable.just(preview.getBitmap());
    }

    public ObservableInt getSelectedResId() {
        return selectedResId;
    }

    public ObservableInt getSelectionVisibility() {
        return selectionVisibility;
    }

    public ObservableBitmap getPreviewHolder() {
        return preview;
    }

    public Observable<List<ArtworkItem>> observeItems() {
        return itemsSubject.asObservable();
    }

    Artwork getSelectedItem() {
        // single fails unless exactly one item is selected, so this throws if selectItem has never
        // marked an item.
        ArtworkItem selectedItem = Stream.of(items).filter(new Predicate<ArtworkItem>() {
            @Override
            public boolean test(ArtworkItem item) {
                return item.isSelected();
            }
        }).single();
        return selectedItem.getModel();
    }

    public ObservableString getProgressText() {
        return progressText;
    }

    public Observable<List<FinishAction>> getShareOptions() {
        return Observable.just(shareOptions.getShareActions());
    }

    public ObservableInt getTutorialVisibility() {
        return tutorialVisibility;
    }
}
