/*
 * Holder that wraps an inflated ViewDataBinding. It writes the item into the binding's variables
 * and writes itself in as the click listener, then runs an optional binder.
 */
package app.list.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import app.list.BindingViewHolder;
import app.list.ItemClickListener;

class DataBindingViewHolder extends BindingViewHolder {

  private final ViewDataBinding binding;
  private BindingBinder binder;

  DataBindingViewHolder(ViewDataBinding binding, BindingBinder binder) {
    super(binding.getRoot());
    this.binding = binding;
    this.binder = binder;
  }

  @Override
  protected void setListener(ItemClickListener itemClickListener) {
    super.setListener(itemClickListener);
    if (itemClickListener != null) {
      binding.setVariable(BindingVariables.LISTENER_VARIABLE, this);
    }
  }

  @Override
  public void setItem(Object object) {
    super.setItem(object);
    binding.setVariable(BindingVariables.ITEM_VARIABLE, object);
    int position = getAdapterPosition();
    // The binder runs only while getAdapterPosition() gives a real position.
    if (binder != null && position > RecyclerView.NO_POSITION) {
      binder.bind(binding, object, position);
    }
  }
}
