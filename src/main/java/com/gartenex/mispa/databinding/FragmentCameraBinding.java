/*
 * Binds the camera layout's controls to a CameraViewModel. The flash icon and the enabled state of
 * the flash, switch, gallery and capture controls follow observables on the view model, and the
 * included permission-denied panel is handed the same view model. A long of dirty bits holds one
 * bit per observable, one for the view model and one for a full refresh. setViewModel and the
 * change callbacks set the bits and request a rebind. executeBindings drains them, re-reads and
 * re-registers only the observables whose masks hit, updates the matching views, and then flushes
 * the include.
 */
package com.gartenex.mispa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gartenex.mispa.ui.camera.controller.CameraViewModel;
import com.gartenex.mispa.util.ImageViewBindings;
import com.gartenex.mispa.widget.SquaredFrameLayout;
import com.desmond.squarecamera.SquareCameraPreview;

public class FragmentCameraBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatImageView switchButton;
    public final AppCompatImageView flashButton;
    public final SquaredFrameLayout shutterView;
    private final AppCompatTextView mboundView21;
    public final AppCompatImageView galleryButton;
    public final LinearLayout coverBottom;
    public final LinearLayout controlHolder;
    public final FloatingActionButton captureButton;
    public final SquareCameraPreview scpPreview;
    public final FrameLayout frameLayout;
    private final RelativeLayout mboundView0;
    private final IncludeDeniedCameraBinding mboundView01;
    private CameraViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1;
    
    /**
     * The 7 passed up is the number of listener slots, 0 to 6, and 12 is the size of the view
     * array, indexes 0 to 11.
     */
    public FragmentCameraBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.switchButton = (AppCompatImageView) bindings[5];
        // Views at indexes 0 to 6 have their tags cleared once captured; the preview, shutter,
        // bottom cover and control holder at 8 to 11 are mapped by resource id and keep theirs.
        this.switchButton.setTag(null);
        this.flashButton = (AppCompatImageView) bindings[2];
        this.flashButton.setTag(null);
        this.shutterView = (SquaredFrameLayout) bindings[9];
        this.mboundView21 = (AppCompatTextView) bindings[6];
        this.mboundView21.setTag(null);
        this.galleryButton = (AppCompatImageView) bindings[4];
        this.galleryButton.setTag(null);
        this.coverBottom = (LinearLayout) bindings[10];
        this.controlHolder = (LinearLayout) bindings[11];
        this.captureButton = (FloatingActionButton) bindings[3];
        this.captureButton.setTag(null);
        this.scpPreview = (SquareCameraPreview) bindings[8];
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (IncludeDeniedCameraBinding) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x80 is in every mask, so the next pass re-reads all six observables, re-applies every
     * control and passes the view model to the include again; the denied-camera binding is
     * invalidated as well.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work is reported when any of this binding's own bits is set, or else when the
     * included denied-camera binding still has work.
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
            setViewModel((com.gartenex.mispa.ui.camera.controller.CameraViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Slot 0 switches its listener to the new view model. Bit 0x1 is in every mask, so the next
     * pass re-reads all observables from it and hands it to the include; with null every control
     * is disabled and the icon id is 0.
     */
    public void setViewModel(CameraViewModel ViewModel) {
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
            return onChangeViewModel((com.gartenex.mispa.ui.camera.controller.CameraViewModel) object, fieldId);
        case 1 :
            return onChangeViewModelIconObservable((android.databinding.ObservableInt) object, fieldId);
        case 2 :
            return onChangeViewModelFlashEnabled((android.databinding.ObservableBoolean) object, fieldId);
        case 3 :
            return onChangeViewModelSwitchCameraEnabled((android.databinding.ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeViewModelCaptureEnabled((android.databinding.ObservableBoolean) object, fieldId);
        case 5 :
            return onChangeViewModelControlsVisibility((android.databinding.ObservableInt) object, fieldId);
        case 6 :
            return onChangeViewModelGalleryEnabled((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to field id 0, setting its own bit and returning true; any other
     * field id returns false and triggers no rebind.
     */
    private boolean onChangeViewModel(CameraViewModel ViewModel, int fieldId) {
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
    private boolean onChangeViewModelControlsVisibility(android.databinding.ObservableInt ControlsVisibility, int fieldId) {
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
    private boolean onChangeViewModelFlashEnabled(android.databinding.ObservableBoolean FlashEnabled, int fieldId) {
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
    private boolean onChangeViewModelGalleryEnabled(android.databinding.ObservableBoolean GalleryEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIconObservable(android.databinding.ObservableInt IconObservable, int fieldId) {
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
    private boolean onChangeViewModelSwitchCameraEnabled(android.databinding.ObservableBoolean SwitchCameraEnabled, int fieldId) {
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
    private boolean onChangeViewModelCaptureEnabled(android.databinding.ObservableBoolean CaptureEnabled, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps changes that arrive during the
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The booleans default to false, so a null view model or observable leaves the matching
        // control disabled.
        boolean viewModelSwitchCameraEnabledGet = false;
        boolean viewModelCaptureEnabledGet = false;
        int viewModelIconObservableGet = 0;
        boolean viewModelGalleryEnabledGet = false;
        boolean viewModelFlashEnabledGet = false;
        int viewModelControlsVisibilityGet = 0;
        com.gartenex.mispa.ui.camera.controller.CameraViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelCaptureEnabled = null;
        android.databinding.ObservableInt viewModelControlsVisibility = null;
        android.databinding.ObservableBoolean viewModelSwitchCameraEnabled = null;
        android.databinding.ObservableBoolean viewModelGalleryEnabled = null;
        android.databinding.ObservableBoolean viewModelFlashEnabled = null;
        android.databinding.ObservableInt viewModelIconObservable = null;

        // 0xff covers all eight bits, so an empty flag set skips every read.
        if ((dirtyFlags & 0xffL) != 0) {
            // read viewModel.getIconObservable().get()
            if ((dirtyFlags & 0x83L) != 0) {

                    // Each mask is the observable's own bit, plus 0x1 and 0x80; here that is 0x2 |
                    // 0x1 | 0x80 = 0x83. For example, if only the gallery flag changed, dirtyFlags
                    // is 0x40, which hits 0xc1 but not 0x81, so galleryButton is updated and the
                    // include keeps its view model.
                    viewModelIconObservable = (viewModel != null) ? viewModel.getFlashIcon() : null;
                    updateRegistration(1, viewModelIconObservable);
                    viewModelIconObservableGet = (viewModelIconObservable != null) ? viewModelIconObservable.get() : 0;
            }
            // read viewModel.getFlashEnabled().get()
            if ((dirtyFlags & 0x85L) != 0) {

                    viewModelFlashEnabled = (viewModel != null) ? viewModel.getFlashToggleEnabled() : null;
                    updateRegistration(2, viewModelFlashEnabled);
                    viewModelFlashEnabledGet = (viewModelFlashEnabled != null) ? viewModelFlashEnabled.get() : false;
            }
            // read viewModel.getSwitchCameraEnabled().get()
            if ((dirtyFlags & 0x89L) != 0) {

                    viewModelSwitchCameraEnabled = (viewModel != null) ? viewModel.getSwitchCameraEnabled() : null;
                    updateRegistration(3, viewModelSwitchCameraEnabled);
                    viewModelSwitchCameraEnabledGet = (viewModelSwitchCameraEnabled != null) ? viewModelSwitchCameraEnabled.get() : false;
            }
            // read viewModel.getCaptureEnabled().get()
            if ((dirtyFlags & 0x91L) != 0) {

                    viewModelCaptureEnabled = (viewModel != null) ? viewModel.getShutterEnabled() : null;
                    updateRegistration(4, viewModelCaptureEnabled);
                    viewModelCaptureEnabledGet = (viewModelCaptureEnabled != null) ? viewModelCaptureEnabled.get() : false;
            }
            // read viewModel.getDeniedVisibility().get()
            if ((dirtyFlags & 0xa1L) != 0) {

                    viewModelControlsVisibility = (viewModel != null) ? viewModel.getDeniedVisibility() : null;
                    updateRegistration(5, viewModelControlsVisibility);
                    viewModelControlsVisibilityGet = (viewModelControlsVisibility != null) ? viewModelControlsVisibility.get() : 0;
            }
            // read viewModel.getGalleryEnabled().get()
            if ((dirtyFlags & 0xc1L) != 0) {

                    viewModelGalleryEnabled = (viewModel != null) ? viewModel.getGalleryEnabled() : null;
                    updateRegistration(6, viewModelGalleryEnabled);
                    viewModelGalleryEnabledGet = (viewModelGalleryEnabled != null) ? viewModelGalleryEnabled.get() : false;
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // switchButton and the text view mboundView21 share the switch-camera value, so they
            // are enabled or disabled together.
            this.switchButton.setEnabled(viewModelSwitchCameraEnabledGet);
            this.mboundView21.setEnabled(viewModelSwitchCameraEnabledGet);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // flashButton's enabled state (mask 0x85) and its image (mask 0x83) are checked
            // separately, so a change to one observable leaves the other property as it is.
            this.flashButton.setEnabled(viewModelFlashEnabledGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.galleryButton.setEnabled(viewModelGalleryEnabledGet);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The flash button's image comes from iconObservable. A missing value passes 0 as
            // the resource id.
            ImageViewBindings.setImageResource(this.flashButton, viewModelIconObservableGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.captureButton.setEnabled(viewModelCaptureEnabledGet);
        }
        // Only the view model bit or a full refresh passes the view model down. The include
        // registers its own listener on the denied-visibility observable, so a change to that
        // value does not need this path.
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView01.setViewModel(viewModel);
        }
        // Flushing the include in this pass, after setViewModel, applies the new model's denied
        // visibility straight away.
        this.mboundView01.executePendingBindings();
    }

    /**
     * A root whose tag is not the camera layout's tag is rejected with a RuntimeException that
     * quotes the tag found.
     */
    public static FragmentCameraBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_camera_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCameraBinding(bindingComponent, view);
    }
    static {
        // The view at index 1, frameLayout, holds include_denied_camera, whose binding goes to
        // index 7. The ids scpPreview, vShutter, vCoverBottom and llControlHolder map to indexes 8
        // to 11, which fill scpPreview, shutterView, coverBottom and controlHolder.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"include_denied_camera"}, new int[]{7}, new int[]{com.gartenex.mispa.R.layout.include_denied_camera});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gartenex.mispa.R.id.scpPreview, 8);
        sViewsWithIds.put(com.gartenex.mispa.R.id.vShutter, 9);
        sViewsWithIds.put(com.gartenex.mispa.R.id.vCoverBottom, 10);
        sViewsWithIds.put(com.gartenex.mispa.R.id.llControlHolder, 11);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.iconObservable
        flag 2 (0x4L): viewModel.flashEnabled
        flag 3 (0x8L): viewModel.switchCameraEnabled
        flag 4 (0x10L): viewModel.captureEnabled
        flag 5 (0x20L): viewModel.controlsVisibility
        flag 6 (0x40L): viewModel.galleryEnabled
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
