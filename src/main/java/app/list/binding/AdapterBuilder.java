/*
 * Assembles a BindingAdapter for data-binding layouts. The resolver's view type serves both as the
 * row type and as the layout resource to inflate, and an optional BindingBinder receives each
 * bound item. The comparator and click listener pass straight through to the wrapped
 * BindingAdapter.Builder.
 */
package app.list.binding;

import app.list.BindingAdapter;
import app.list.ItemClickListener;
import app.list.ItemComparator;

public class AdapterBuilder {

  private BindingAdapter.Builder builder = new BindingAdapter.Builder();

  private ViewTypeResolver viewTypeResolver;
  private BindingBinder binder;

  public AdapterBuilder setViewTypeResolver(ViewTypeResolver viewTypeResolver) {
    this.viewTypeResolver = viewTypeResolver;
    return this;
  }

  public AdapterBuilder setBinder(BindingBinder binder) {
    this.binder = binder;
    return this;
  }

  public AdapterBuilder setItemComparator(ItemComparator itemComparator) {
    builder = builder.setItemComparator(itemComparator);
    return this;
  }

  public AdapterBuilder setItemClickListener(ItemClickListener itemClickListener) {
    builder = builder.setItemClickListener(itemClickListener);
    return this;
  }

  /**
   * Only the view type resolver is required; a null binder is accepted because
   * DataBindingViewHolder skips it. The type resolver and factory are set here on every build,
   * replacing the defaults the inner builder would choose.
   */
  public BindingAdapter build() {
    if (viewTypeResolver == null) {
      throw new NullPointerException("layoutFactory must not be null");
    }
    return builder
        //layout type resolver
        .setTypeResolver(new LayoutTypeResolver(viewTypeResolver))
        // view holder factory
        .setViewHolderFactory(new LayoutViewHolderFactory(binder))
        .build();
  }
}
