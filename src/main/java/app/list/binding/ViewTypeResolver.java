/*
 * Gives the view type for an item, which is also used as its layout resource id.
 */
package app.list.binding;

public interface ViewTypeResolver {
  int getViewType(Object item);
}
