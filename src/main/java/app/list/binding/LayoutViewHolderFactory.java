/*
 * Inflates the layout whose resource id equals the view type, using data binding and the parent's
 * context. It then wraps the binding, together with the shared binder, in a DataBindingViewHolder.
 */
package app.list.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.list.BindingViewHolder;
import app.list.ViewHolderFactory;

class LayoutViewHolderFactory implements ViewHolderFactory {

  private final BindingBinder binder;

  LayoutViewHolderFactory(BindingBinder binder) {
    this.binder = binder;
  }

  @Override public BindingViewHolder createViewHolder(ViewGroup parent, int viewType) {
    // attachToParent is false because RecyclerView adds the row view itself.
    ViewDataBinding binding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
    return new DataBindingViewHolder(binding, binder);
  }
}
