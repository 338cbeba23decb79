/*
 * Adapts an ItemComparator to DiffUtil's callback over two lists that BindingAdapter sets before
 * each diff. The size methods treat a null list as empty. Both comparisons fetch the items at the
 * given positions and defer to the comparator.
 */
package app.list;

import android.support.v7.util.DiffUtil;

import java.util.List;

class DiffCallback extends DiffUtil.Callback {

  private List<?> oldList;
  private List<?> newList;

  private final ItemComparator comparator;

  DiffCallback(ItemComparator comparator) {
    this.comparator = comparator;
  }

  @Override
  public int getOldListSize() {
    return oldList == null ? 0 : oldList.size();
  }

  void setOldList(List<?> oldList) {
    this.oldList = oldList;
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    Object oldItem = oldList.get(oldItemPosition);
    Object newItem = newList.get(newItemPosition);
    return comparator.areItemsTheSame(oldItem, newItem);
  }

  @Override
  public int getNewListSize() {
    return newList == null ? 0 : newList.size();
  }

  void setNewList(List<?> newList) {
    this.newList = newList;
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    Object oldItem = oldList.get(oldItemPosition);
    Object newItem = newList.get(newItemPosition);
    return comparator.areContentsTheSame(oldItem, newItem);
  }

  /**
   * Equality and hash depend only on the comparator, not on whichever lists are currently set.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    DiffCallback that = (DiffCallback) o;

    return comparator.equals(that.comparator);
  }

  @Override public int hashCode() {
    return comparator.hashCode();
  }
}
