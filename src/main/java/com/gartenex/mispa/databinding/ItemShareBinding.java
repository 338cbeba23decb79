/*
 * Binds one share action to a layout that holds only its root view. The action's background
 * drawable goes onto the root, and the click handler becomes the root's listener. Each setter
 * stores its value, sets its dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the object's lock and updates only the parts whose bits are set. The
 * constructor ends with invalidateAll, so the first pass binds both the background and the
 * listener.
 */
package com.gartenex.mispa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.gartenex.mispa.model.FinishAction;

/**
 * Binding for one share action: its background shows on the root, which takes the click handler.
 */
public class ItemShareBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View rootView;
    private FinishAction action;
    private View.OnClickListener clickHandler;
    /**
     * Bits: 1 action, 2 click handler, 4 full invalidation.
     */
    private long dirtyFlags = -1L;
    static {
        // Both are null because the layout has no included layouts and no child views with ids, so
        // mapBindings only finds the root.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for one slot, and index 0 holds the root view.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootView = (View) bindings[0];
        // bind has already matched the layout tag, so it is cleared from the root here.
        this.rootView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemShareBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a view with a null tag fails the check instead of
        // throwing NullPointerException.
        if("layout/item_share_0".equals(view.getTag())) {
            return new ItemShareBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        // Flags are changed under the same lock that executeBindings uses to read and reset them,
        // so a bit set during a rebind is not lost.
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        // Property id 2 is the same id that setVariable uses for the click handler.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setAction(FinishAction action) {
        this.action = action;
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
            // Id 1 is the action and id 2 the click handler; any other id returns false.
            case 1:
                this.setAction((FinishAction)variable);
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
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass leaves
            // its bit for the next pass. Example: after setAction alone the flags are 1, so 1 & 5
            // sets the background while 1 & 6 is 0 and leaves the listener alone.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The field is read once into a local, so the null check and the call use the same value.
        // With a null action the background is left as it was.
        FinishAction action = this.action;
        // 5 is bits 1 and 4.
        if((5L & dirtyFlags) != 0L && action != null) {
            this.rootView.setBackground(action.getBackground());
        }

        // 6 is bits 2 and 4.
        if((6L & dirtyFlags) != 0L) {
            this.rootView.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, because invalidateAll
            // leaves bit 4 set.
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Replaces the flags instead of ORing them in. Pending bits 1 and 2 are not needed, because
     * bit 4 alone matches both masks.
     */
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is part of every mask, so this refreshes every view.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }
}
