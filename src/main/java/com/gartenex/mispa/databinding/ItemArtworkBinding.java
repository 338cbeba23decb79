/*
 * Data binding for one artwork list item. It shows the item's image and title, a status icon whose
 * visibility follows the item's ObservableInt, and a click handler on the root. Setters and
 * observable callbacks only set dirty bits and request a rebind. executeBindings then reads the
 * bits and updates just the views they cover. Two observables are watched: local field 0 is the
 * artwork and local field 1 is its status.
 */
package com.gartenex.mispa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.gartenex.mispa.ui.artwork.processing.ArtworkItem;
import com.gartenex.mispa.util.ImageViewBindings;
import com.gartenex.mispa.widget.SquaredImageView;

public class ItemArtworkBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final SquaredImageView artworkImage;
    private final AppCompatImageView statusIcon;
    private final AppCompatTextView titleText;
    private ArtworkItem artwork;
    private View.OnClickListener clickHandler;
    /**
     * Dirty bits: 1 for the artwork, 2 for the status, 4 for the click handler and 8 for a full
     * invalidation, which invalidateAll sets from the constructor.
     */
    private long dirtyFlags = -1L;
    static {
        sIncludes = null;
        // No id table is needed; all four slots are found by mapBindings, and the constructor
        // clears each view's tag afterwards.
        sViewsWithIds = null;
    }

    public ItemArtworkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.artworkImage = (SquaredImageView) bindings[1];
        this.artworkImage.setTag(null);
        this.statusIcon = (AppCompatImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.titleText = (AppCompatTextView) bindings[3];
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemArtworkBinding bind(View view, DataBindingComponent bindingComponent) {
        if("layout/item_artwork_0".equals(view.getTag())) {
            return new ItemArtworkBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    /**
     * Only field id 0 counts as a status change. It sets bit 2, so the next pass updates just the
     * status icon.
     */
    private boolean onChangeStatus(ObservableInt status, int fieldId) {
        boolean changed = true;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 2L;
                    break;
                }
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Field id 0 on the artwork sets bit 1, which reloads the title, image and status; other field
     * ids are ignored.
     */
    private boolean onChangeArtwork(ArtworkItem artwork, int fieldId) {
        boolean changed = true;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    break;
                }
            default:
                changed = false;
        }

        return changed;
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setArtwork(ArtworkItem artwork) {
        // Moves the change listener for local field 0 from the previous item to this one before
        // storing it, so callbacks from the old item stop reaching this binding.
        this.updateRegistration(0, artwork);
        this.artwork = artwork;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 1:
                this.setArtwork((ArtworkItem)variable);
                break;
            case 2:
                this.setClickHandler((View.OnClickListener)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeArtwork((ArtworkItem)object, fieldId);
                break;
            case 1:
                changed = this.onChangeStatus((ObservableInt)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ArtworkItem artwork = this.artwork;
        int visibility = 0;
        View.OnClickListener clickHandler = this.clickHandler;
        ObservableInt status = null;
        String title = null;
        int artworkImage = 0;
        // Mask 11 (bits 8, 2, 1) recomputes the status, and mask 9 (bits 8, 1) also reads the
        // title and image. A status-only change (bit 2) therefore leaves the title and image
        // alone.
        if((11L & dirtyFlags) != 0L) {
            if((9L & dirtyFlags) != 0L && artwork != null) {
                title = artwork.getTitle();
                artworkImage = artwork.getResId();
            }

            if(artwork != null) {
                status = artwork.getVisibility();
            }

            // Re-registers local field 1 on the current item's status, or drops that registration
            // when there is no item.
            this.updateRegistration(1, status);
            // With no item or no status, visibility stays 0, which is View.VISIBLE, so the icon
            // shows.
            if(status != null) {
                visibility = status.get();
            }
        }

        // Mask 12 (bits 8, 4) sets the listener, possibly to null, only after an invalidation or a
        // setClickHandler call.
        if((12L & dirtyFlags) != 0L) {
            this.rootLayout.setOnClickListener(clickHandler);
        }

        // A null item sets the title to null and passes resource id 0 to ImageViewBindings.
        if((9L & dirtyFlags) != 0L) {
            ImageViewBindings.setImageResource(this.artworkImage, artworkImage);
            TextViewBindingAdapter.setText(this.titleText, title);
        }

        if((11L & dirtyFlags) != 0L) {
            this.statusIcon.setVisibility(visibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }
}
