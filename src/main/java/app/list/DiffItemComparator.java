package app.list;

/**
 * Default comparator: items are the same, and have the same contents, when they are equal.
 */
class DiffItemComparator implements ItemComparator {

  @Override
  public boolean areItemsTheSame(Object oldItem, Object newItem) {
    return oldItem.equals(newItem);
  }

  @Override
  public boolean areContentsTheSame(Object oldItem, Object newItem) {
    return oldItem.equals(newItem);
  }
}
