/*
 * Binding for a row layout that maps a single view, its root. Construction maps that view, clears
 * its tag, sets the root tag and marks the binding dirty. The dirty flags are read and written
 * under the instance lock. setVariable accepts only the ids 1 and 2, and executeBindings takes the
 * flags and resets them to zero.
 */
package app.list.binding.generated;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class ItemBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  private static final SparseIntArray VIEWS_WITH_IDS = null;
  // views
  private final View rootView;

  /**
   * Starts nonzero so hasPendingBindings() reports pending changes before the first
   * invalidateAll().
   */
  private long dirtyFlags = -1;
  public ItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Requests a single binding slot, and index 0 holds the root view.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS);
    this.rootView = (View) bindings[0];
    // Clears the layout tag that bind requires on the view.
    this.rootView.setTag(null);
    setRootTag(root);
    // Sets the dirty flags and schedules a rebind, so executeBindings runs for the first time.
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  /**
   * Returns true for the item and listener ids (1 and 2, as in BindingVariables) and false for any
   * other id, which tells callers whether the variable was accepted.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      case 1 :
      case 2 :
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }


  /**
   * No observable fields are tracked, so a field change never marks the binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared together under the lock so that a concurrent invalidateAll()
    // is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  /**
   * The view's tag must equal "layout/item_0" exactly; any other tag, including null, raises a
   * RuntimeException.
   */
  public static ItemBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemBinding(bindingComponent, view);
  }

  /**
   * Takes the same lock as hasPendingBindings and executeBindings, then requests the rebind after
   * releasing it.
   */
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
