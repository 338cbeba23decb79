/*
 * Shows or hides the camera-permission-denied panel according to the denied-visibility observable
 * of a CameraViewModel. setViewModel and the change callbacks set dirty bits and request a rebind.
 * executeBindings drains the bits, re-reads and re-registers the observable, and writes its value
 * to the panel's root view. In the camera layout this binding gets its view model from the parent
 * binding.
 */
package com.gartenex.mispa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.gartenex.mispa.ui.camera.controller.CameraViewModel;
import com.gartenex.mispa.widget.SquaredRelativeLayout;

public class IncludeDeniedCameraBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatButton btAllowPermission;
    private final SquaredRelativeLayout mboundView0;
    public final AppCompatTextView tvMessage;
    private CameraViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1;
    
    /**
     * The two listener slots hold the view model and its denied-visibility observable, and the
     * view array has three entries. Only the root's tag is cleared, because tvMessage and
     * btAllowPermission are mapped by resource id.
     */
    public IncludeDeniedCameraBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btAllowPermission = (AppCompatButton) bindings[2];
        this.mboundView0 = (SquaredRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage = (AppCompatTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The bit 0x4 falls inside the 0x7 mask, so the next pass re-reads the observable; this layout
     * has no includes to invalidate.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
     * Slot 0 switches its listener to the new view model, and bit 0x1 makes the next pass read the
     * new model's observable and register on it.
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
            return onChangeViewModelDeniedVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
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
    private boolean onChangeViewModelDeniedVisibility(android.databinding.ObservableInt DeniedVisibility, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so changes during the pass set bits for
        // a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDeniedVisibilityGet = 0;
        com.gartenex.mispa.ui.camera.controller.CameraViewModel viewModel = mViewModel;
        android.databinding.ObservableInt viewModelDeniedVisibility = null;

        // 0x7 covers all three bits, so any set bit, whether from a new view model, a changed
        // visibility or a full refresh, re-reads the value and re-registers slot 1. With no view
        // model or observable the value stays 0, View.VISIBLE, so the panel is shown.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.getDeniedVisibility().get()
            viewModelDeniedVisibility = (viewModel != null) ? viewModel.getDeniedVisibility() : null;
            updateRegistration(1, viewModelDeniedVisibility);
            viewModelDeniedVisibilityGet = (viewModelDeniedVisibility != null) ? viewModelDeniedVisibility.get() : 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(viewModelDeniedVisibilityGet);
        }
    }

    /**
     * A root whose tag is not this include's layout tag is rejected with a RuntimeException that
     * quotes the tag found.
     */
    public static IncludeDeniedCameraBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/include_denied_camera_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeDeniedCameraBinding(bindingComponent, view);
    }
    static {
        // No nested layouts are included here; tvMessage and btAllowPermission are found by
        // resource id at indexes 1 and 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gartenex.mispa.R.id.tvMessage, 1);
        sViewsWithIds.put(com.gartenex.mispa.R.id.btAllowPermission, 2);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.deniedVisibility
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
