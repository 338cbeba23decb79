/*
 * Maps an item to the view type that BindingAdapter reports for its row.
 */
package app.list;

public interface ItemTypeResolver {

  int getItemType(Object item);

}
