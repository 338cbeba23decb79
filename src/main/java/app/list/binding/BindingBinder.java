/*
 * Hook for extra binding work, given the binding, its item and its position.
 */
package app.list.binding;

import android.databinding.ViewDataBinding;

public interface BindingBinder {

  void bind(ViewDataBinding binding, Object item, int position);

}
