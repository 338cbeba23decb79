/*
 * Adapts a ViewTypeResolver to ItemTypeResolver by passing each item through, so its result
 * becomes the layout id that is later inflated.
 */
package app.list.binding;

import app.list.ItemTypeResolver;

class LayoutTypeResolver implements ItemTypeResolver {

  private final ViewTypeResolver viewTypeResolver;

  LayoutTypeResolver(ViewTypeResolver viewTypeResolver) {
    this.viewTypeResolver = viewTypeResolver;
  }

  @Override
  public int getItemType(Object item) {
    return viewTypeResolver.getViewType(item);
  }
}
