/*
 * Data binding for the include_tutorial layout. The constructor maps the layout's views into four
 * slots, exposes the button, arrow image, root layout and text as fields, and marks everything
 * dirty. The only bound variable is visibility, with variable id 4. setVisibility stores the
 * value, sets a dirty bit and schedules a rebind, and executeBindings later applies it to the root
 * layout.
 */
package com.gartenex.mispa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.gartenex.mispa.R;
import com.gartenex.mispa.widget.SquaredRelativeLayout;

public class IncludeTutorialBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatButton okButton;
    public final AppCompatImageView arrowImage;
    public final SquaredRelativeLayout rootLayout;
    public final AppCompatTextView tutorialText;
    private int visibility;
    /**
     * Dirty bits: 1 means visibility changed and 2 means a full invalidation. The constructor's
     * invalidateAll replaces the initial -1 with 2.
     */
    private long dirtyFlags = -1L;
    static {
        sIncludes = null;
        // Maps the three child view ids to binding slots 1 to 3; slot 0 is the root, so
        // mapBindings is asked for four entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTutorial, 1);
        sViewsWithIds.put(R.id.ivArrow, 2);
        sViewsWithIds.put(R.id.btOK, 3);
    }

    public IncludeTutorialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.okButton = (AppCompatButton) bindings[3];
        this.arrowImage = (AppCompatImageView) bindings[2];
        this.rootLayout = (SquaredRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tutorialText = (AppCompatTextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static IncludeTutorialBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout tag is accepted; any other tag, including null, throws
        // RuntimeException.
        if("layout/include_tutorial_0".equals(view.getTag())) {
            return new IncludeTutorialBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 4:
                // A value that is not an Integer throws ClassCastException, and null throws
                // NullPointerException when unboxed.
                this.setVisibility(((Integer)variable).intValue());
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and resets the flags under the lock, so a setter that runs during this pass adds
        // its bit for the next pass and the bit is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int visibility = this.visibility;
        // Mask 3 covers both bits, so the root's visibility is applied after either invalidateAll
        // (2) or setVisibility (1).
        if((3L & dirtyFlags) != 0L) {
            this.rootLayout.setVisibility(visibility);
        }

    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
