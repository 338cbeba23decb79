/*
 * Variable ids written into row bindings for the item and the click listener.
 */
package app.list.binding;

public class BindingVariables {

  public static final int ITEM_VARIABLE = 1;
  public static final int LISTENER_VARIABLE = 2;

}
