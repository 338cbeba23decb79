/*
 * Creates a BindingViewHolder for a parent view and a resolved view type.
 */
package app.list;

import android.view.ViewGroup;

public interface ViewHolderFactory {
  BindingViewHolder createViewHolder(ViewGroup viewGroup, int viewType);
}
