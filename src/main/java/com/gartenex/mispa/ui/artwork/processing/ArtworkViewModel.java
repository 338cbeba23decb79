package com.gartenex.mispa.ui.artwork.processing;

import android.a.i;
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

/**
 * State for the artwork screen: the flag list, the chosen flag, the overlay alpha and the preview
 * bitmap.
 */
public class ArtworkViewModel extends android.a.a_2 {

    private CountryFlagsProvider itemSource;
    private ShareActionBuilder shareOptions;
    private SchedulerProvider tracker;
    private OnboardingPrefs tutorial;

    private List<Artwork> models;
    private List<ArtworkItem> items;
    private g.h.a_2<List<ArtworkItem>> itemsSubject = g.h.a_2.d();
    private i selectedIndex;
    private i selectionVisibility;
    private i loadingVisibility;
    /**
     * Starts in the middle, 0.5, which the label shows as "50 %".
     */
    private float progress = 0.5f;
    private ObservableBitmap preview;
    private ObservableString progressText;

    public ArtworkViewModel(CountryFlagsProvider itemSource,
                            ShareActionBuilder shareOptions,
                            OnboardingPrefs tutorial,
                            SchedulerProvider tracker) {
        this.tracker = tracker;
        this.shareOptions = shareOptions;
        this.itemSource = itemSource;
        this.tutorial = tutorial;
        items = new ArrayList<>();
        models = new ArrayList<>();
        preview = new ObservableBitmap();
        progressText = new ObservableString();
        // Runs before selectedIndex and the visibility fields are assigned, so loadItems must not
        // touch them.
        loadItems();
        selectedIndex = new i(-1);
        selectionVisibility = new i(View.INVISIBLE);
        loadingVisibility = new i(View.GONE);
    }

    /**
     * Wraps each Artwork in a new ArtworkItem that starts unselected.
     */
    private List<ArtworkItem> createItems(List<Artwork> models) {
        return c.a_2.a(models).a(new c.d_2<Artwork, ArtworkItem>() {
            @Override
            public ArtworkItem a(Artwork model) {
                return new ArtworkItem(model);
            }
        }).b();
    }

    /**
     * Truncates toward zero. For example, 0.257 gives 25 and 0.5 gives 50.
     */
    private int toPercent(float input) {
        return (int) (100 * input);
    }

    /**
     * Called only from the constructor. items is appended to, not replaced, while models is
     * replaced.
     */
    private void loadItems() {
        models = itemSource.getFlags();
        items.addAll(createItems(models));
        itemsSubject.a(items);
    }

    /**
     * Decoding uses the IO scheduler. The bitmap is also stored in preview so the processor can
     * later draw the flag on it.
     */
    public g.c_2<Bitmap> decodeImage(final Uri uri) {
        return g.c_2.a(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return BitmapUtils.decodeSampledBitmap(uri.getPath());
            }
        })
                .b(tracker.getIoScheduler())
                .a(tracker.getMainScheduler())
                .a(new g.c.b_2<Bitmap>() {
                    @Override
                    public void a(Bitmap bitmap) {
                        preview.setBitmap(bitmap);
                    }
                });
    }

    public void setProgress(float progress) {
        this.progress = progress;
        this.progressText.setText(toPercent(progress) + " %");
    }

    /**
     * Shows the tutorial layer only while the stored preference asks for it.
     */
    public void showTutorial() {
        loadingVisibility.b(tutorial.isShowTutorial() ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds new items so that equals sees the selection change and the row redraws. Items are
     * selected by model id equal to index, yet index is also used as a list position below, so
     * both must be valid.
     */
    public void selectItem(final int index) {
        items = c.a_2.a(items)
                .a(new c.d_2<ArtworkItem, ArtworkItem>() {
                    @Override
                    public ArtworkItem a(ArtworkItem item) {
                        ArtworkItem copy = new ArtworkItem(item.getModel());
                        if (item.getModel().getId() == index) {
                            copy.setSelected(true);
                        }
                        return copy;
                    }
                })
                .b();
        // Stores the chosen artwork's resource id, not its position.
        selectedIndex.b(items.get(index).getIndex());
        selectionVisibility.b(View.VISIBLE);
        itemsSubject.a(items);
    }

    public void hideTutorial() {
        loadingVisibility.b(View.GONE);
    }

    public void completeTutorial() {
        tutorial.hideTutorial();
    }

    public float getProgress() {
        return progress;
    }

    public g.c_2<Bitmap> getPreviewBitmap() {
        return g.c_2.b(preview.getBitmap());
    }

    public i getSelectedIndex() {
        return selectedIndex;
    }

    public i getSelectionVisibility() {
        return selectionVisibility;
    }

    public ObservableBitmap getPreviewHolder() {
        return preview;
    }

    public g.c_2<List<ArtworkItem>> observeItems() {
        return itemsSubject.c();
    }

    /**
     * Picks the item whose flag is set, so selectItem must have run first.
     */
    Artwork getSelectedItem() {
        ArtworkItem selectedItem = c.a_2.a(items).a(new c.f_2<ArtworkItem>() {
            @Override
            public boolean a(ArtworkItem item) {
                return item.isSelected();
            }
        }).a();
        return selectedItem.getModel();
    }

    public ObservableString getProgressText() {
        return progressText;
    }

    public g.c_2<List<FinishAction>> getShareOptions() {
        return g.c_2.b(shareOptions.getShareActions());
    }

    public i getLoadingVisibility() {
        return loadingVisibility;
    }
}
