/*
 * Identity and content checks that BindingAdapter's diff applies between list versions.
 */
package app.list;

public interface ItemComparator {

  boolean areItemsTheSame(Object oldItem, Object newItem);

  boolean areContentsTheSame(Object oldItem, Object newItem);

}
