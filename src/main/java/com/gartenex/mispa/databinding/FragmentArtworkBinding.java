/*
 * Binds the artwork layout's views to an ArtworkViewModel: the title text, two images, a recycler
 * view's visibility and an included tutorial binding follow five observables on the view model. A
 * long of dirty bits holds one bit per observable, one for the view model and one for a full
 * refresh. setViewModel and the change callbacks only set bits and request a rebind.
 * executeBindings later takes the bits, re-reads and re-registers just the observables whose masks
 * they hit, and pushes those values to the views. Every bit update happens under the object's own
 * lock, so concurrent updates are not lost.
 */
package com.gartenex.mispa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.gartenex.mispa.model.ObservableBitmap;
import com.gartenex.mispa.model.ObservableString;
import com.gartenex.mispa.ui.artwork.processing.ArtworkViewModel;
import com.gartenex.mispa.util.ImageViewBindings;
import com.gartenex.mispa.widget.SquaredAlphaImageView;
import com.gartenex.mispa.widget.SquaredFrameLayout;
import com.gartenex.mispa.widget.SquaredImageView;
import com.google.android.gms.ads.AdView;

public class FragmentArtworkBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AdView adView;
    public final AppCompatImageView btBack;
    public final SquaredAlphaImageView alphaImage;
    public final SquaredFrameLayout frameLayout;
    public final SquaredImageView squaredImage;
    private final IncludeTutorialBinding mboundView01;
    public final RecyclerView list;
    private final RelativeLayout mboundView0;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;
    private ArtworkViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any binding pass.
     */
    private long mDirtyFlags = -1;
    
    /**
     * The 6 passed up is the number of listener slots used by updateRegistration, 0 to 5, and 10
     * is the size of the view array that mapBindings fills, indexes 0 to 9.
     */
    public FragmentArtworkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[9];
        this.btBack = (AppCompatImageView) bindings[7];
        this.frameLayout = (SquaredFrameLayout) bindings[1];
        // Tags are cleared on the views at indexes 0 to 5 once they are captured; btBack, list and
        // adView, mapped by resource id in sViewsWithIds, keep theirs.
        this.frameLayout.setTag(null);
        this.alphaImage = (SquaredAlphaImageView) bindings[3];
        this.alphaImage.setTag(null);
        this.squaredImage = (SquaredImageView) bindings[2];
        this.squaredImage.setTag(null);
        this.list = (RecyclerView) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (IncludeTutorialBinding) bindings[6];
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.titleText = (AppCompatTextView) bindings[4];
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the views get values, the defaults while no view model
        // is set, without waiting for setViewModel.
        invalidateAll();
    }

    /**
     * The single bit 0x40 is in every mask in executeBindings, so the next pass re-reads all five
     * observables and rewrites every bound view.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work is reported when any of this binding's own bits is set, or else when the
     * included tutorial binding still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        // 3 is the id of the viewModel variable
        case 3:
            setViewModel((com.gartenex.mispa.ui.artwork.processing.ArtworkViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Slot 0 now listens to the new view model in place of the previous one. Bit 0x1 is in every
     * read mask, so the next pass re-reads and re-registers all five observables from the new
     * model, or clears them when it is null.
     */
    public void setViewModel(ArtworkViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.gartenex.mispa.ui.artwork.processing.ArtworkViewModel) object, fieldId);
        case 1 :
            return onChangeViewModelArtworkInfo((ObservableString) object, fieldId);
        case 2 :
            return onChangeViewModelCountObservable((android.databinding.ObservableInt) object, fieldId);
        case 3 :
            return onChangeViewModelVisibilityObservable((android.databinding.ObservableInt) object, fieldId);
        case 4 :
            return onChangeViewModelThumbnail((ObservableBitmap) object, fieldId);
        case 5 :
            return onChangeViewModelRecyclerViewVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to field id 0, setting its own bit and returning true; any other
     * field id leaves the flags alone and returns false, so no rebind follows.
     */
    private boolean onChangeViewModel(ArtworkViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityObservable(android.databinding.ObservableInt VisibilityObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelThumbnail(ObservableBitmap Thumbnail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelArtworkInfo(ObservableString ArtworkInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRecyclerViewVisibility(android.databinding.ObservableInt RecyclerViewVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCountObservable(android.databinding.ObservableInt CountObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being written sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views whenever the view model or an observable is null: null
        // for the text and the bitmap, and 0 for the ints, which equals View.VISIBLE for the
        // visibilities.
        java.lang.String viewModelArtworkInfoGet = null;
        Bitmap viewModelThumbnailGet = null;
        int viewModelCountObservableGet = 0;
        int viewModelVisibilityObservableGet = 0;
        com.gartenex.mispa.ui.artwork.processing.ArtworkViewModel viewModel = mViewModel;
        int viewModelRecyclerViewVisibilityGet = 0;
        ObservableString viewModelArtworkInfo = null;
        ObservableBitmap viewModelThumbnail = null;
        android.databinding.ObservableInt viewModelCountObservable = null;
        android.databinding.ObservableInt viewModelVisibilityObservable = null;
        android.databinding.ObservableInt viewModelRecyclerViewVisibility = null;

        // 0x7f covers all seven bits, so an empty flag set skips every read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // read viewModel.getArtworkInfo().get()
            if ((dirtyFlags & 0x43L) != 0) {

                    // Each read is gated by its own bit, the view model bit 0x1 and the
                    // full-refresh bit 0x40; for the text that is 0x2 | 0x1 | 0x40 = 0x43. For
                    // example, if only the selected resource id changed, dirtyFlags is 0x4, which
                    // misses 0x43 but hits 0x45, so only alphaImage is rewritten.
                    viewModelArtworkInfo = (viewModel != null) ? viewModel.getProgressText() : null;
                    // Re-registering slot 1 with whatever the view model returns now moves the
                    // listener when a different object comes back, and clears the slot when it is
                    // null.
                    updateRegistration(1, viewModelArtworkInfo);
                    viewModelArtworkInfoGet = (viewModelArtworkInfo != null) ? viewModelArtworkInfo.getText() : null;
            }
            // read viewModel.getCountObservable().get()
            if ((dirtyFlags & 0x45L) != 0) {

                    viewModelCountObservable = (viewModel != null) ? viewModel.getSelectedResId() : null;
                    updateRegistration(2, viewModelCountObservable);
                    viewModelCountObservableGet = (viewModelCountObservable != null) ? viewModelCountObservable.get() : 0;
            }
            // read viewModel.getVisibilityObservable().get()
            if ((dirtyFlags & 0x49L) != 0) {

                    viewModelVisibilityObservable = (viewModel != null) ? viewModel.getTutorialVisibility() : null;
                    updateRegistration(3, viewModelVisibilityObservable);
                    viewModelVisibilityObservableGet = (viewModelVisibilityObservable != null) ? viewModelVisibilityObservable.get() : 0;
            }
            // read viewModel.getThumbnail().get()
            if ((dirtyFlags & 0x51L) != 0) {

                    viewModelThumbnail = (viewModel != null) ? viewModel.getPreviewHolder() : null;
                    updateRegistration(4, viewModelThumbnail);
                    viewModelThumbnailGet = (viewModelThumbnail != null) ? viewModelThumbnail.getBitmap() : null;
            }
            // read viewModel.getRecyclerViewVisibility().get()
            if ((dirtyFlags & 0x61L) != 0) {

                    viewModelRecyclerViewVisibility = (viewModel != null) ? viewModel.getSelectionVisibility() : null;
                    updateRegistration(5, viewModelRecyclerViewVisibility);
                    viewModelRecyclerViewVisibilityGet = (viewModelRecyclerViewVisibility != null) ? viewModelRecyclerViewVisibility.get() : 0;
            }
        }
        // Each view write uses the same mask as its read above, so a view is touched only in a
        // pass that just fetched its value.
        if ((dirtyFlags & 0x45L) != 0) {

            ImageViewBindings.setImageResource(this.alphaImage, viewModelCountObservableGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            ImageViewBindings.setImageBitmap(this.squaredImage, viewModelThumbnailGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.mboundView01.setVisibility(viewModelVisibilityObservableGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.recyclerView.setVisibility(viewModelRecyclerViewVisibilityGet);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelArtworkInfoGet);
        }
        // Flushes the tutorial include in this same pass, after its visibility is set, so a full
        // refresh on the parent reaches it at once.
        this.mboundView01.executePendingBindings();
    }

    /**
     * A root whose tag is not the artwork layout's tag is rejected with a RuntimeException that
     * quotes the tag found, before any view is cast.
     */
    public static FragmentArtworkBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_artwork_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentArtworkBinding(bindingComponent, view);
    }
    static {
        // The view at index 1, frameLayout, holds the include_tutorial layout, whose binding goes
        // to index 6; btBack, list and adView are found by resource id at indexes 7 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"include_tutorial"}, new int[]{6}, new int[]{com.gartenex.mispa.R.layout.include_tutorial});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gartenex.mispa.R.id.btBack, 7);
        sViewsWithIds.put(com.gartenex.mispa.R.id.list, 8);
        sViewsWithIds.put(com.gartenex.mispa.R.id.adView, 9);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.artworkInfo
        flag 2 (0x4L): viewModel.countObservable
        flag 3 (0x8L): viewModel.visibilityObservable
        flag 4 (0x10L): viewModel.thumbnail
        flag 5 (0x20L): viewModel.recyclerViewVisibility
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
