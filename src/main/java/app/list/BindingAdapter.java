/*
 * Drives a RecyclerView from a list of arbitrary objects. A pluggable ItemTypeResolver picks each
 * row's view type, a ViewHolderFactory builds BindingViewHolder instances, and binding hands each
 * holder its item and the shared click listener. submitList diffs the current list against a new
 * one through a DiffCallback that wraps the configured ItemComparator, swaps in a private copy,
 * then dispatches the change notifications. The constructor is private, so the nested Builder is
 * how an adapter is made; it requires a factory and fills in a default resolver and comparator.
 */
package app.list;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BindingAdapter extends RecyclerView.Adapter {

  final ItemTypeResolver typeResolver;
  final ViewHolderFactory viewHolderFactory;
  final DiffCallback diffCallback;
  /**
   * Not final because it is assigned after construction, only by Builder.build and only when a
   * listener was supplied; it stays null otherwise, and every bind passes its current value to the
   * holder.
   */
  ItemClickListener itemClickListener;

  /**
   * Starts empty so getItemCount() returns 0 before the first submitList.
   */
  private List<?> items = Collections.emptyList();

  private BindingAdapter(ItemTypeResolver typeResolver, ViewHolderFactory viewHolderFactory,
      ItemComparator comparator) {
    this.typeResolver = typeResolver;
    this.viewHolderFactory = viewHolderFactory;
    this.diffCallback = new DiffCallback(comparator);
  }

  private void setItemClickListener(ItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  /**
   * RecyclerView asks for this per position; the resolver's result is the viewType later passed to
   * onCreateViewHolder.
   */
  @SuppressWarnings("unchecked")
  @Override
  public int getItemViewType(int position) {
    return typeResolver.getItemType(items.get(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    return createBindingViewHolder(viewGroup, viewType);
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    // The cast holds because every holder comes from createBindingViewHolder, whose factory
    // returns a BindingViewHolder.
    attachViewHolder((BindingViewHolder) holder);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindViewHolder((BindingViewHolder) holder, position);
  }

  /**
   * Runs the base attach behaviour first, then gives the holder its onAttached hook.
   */
  public void attachViewHolder(BindingViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    holder.onAttached();
  }

  /**
   * Holders are recycled across positions, so both the item and the listener are set again on
   * every bind.
   */
  @SuppressWarnings("unchecked")
  public void bindViewHolder(BindingViewHolder holder, int position) {
    holder.setItem(items.get(position));
    holder.setListener(itemClickListener);
  }

  /**
   * The list must not be null, since the ArrayList copy constructor throws NullPointerException on
   * null. The diff is computed on the calling thread. For example, old [A, B] and new [A, C, B],
   * with the comparator matching A to A and B to B, gives a single insert at position 1.
   */
  @SuppressWarnings("unchecked")
  public void submitList(List<?> items) {
    diffCallback.setOldList(this.items);
    diffCallback.setNewList(items);
    DiffUtil.DiffResult res = DiffUtil.calculateDiff(diffCallback);
    // The old list is cleared only after calculateDiff has read it. The new contents are copied,
    // so later changes to the caller's list do not reach the adapter.
    this.items.clear();
    this.items = new ArrayList<>(items);
    // Dispatched after the swap so that getItemCount() already reports the new size when
    // notifications arrive.
    res.dispatchUpdatesTo(this);
  }

  public BindingViewHolder createBindingViewHolder(ViewGroup viewGroup, int viewType) {
    return viewHolderFactory.createViewHolder(viewGroup, viewType);
  }

  public static class Builder {

    private ViewHolderFactory viewHolderFactory;
    private ItemTypeResolver typeResolver;
    private ItemClickListener itemClickListener;
    private ItemComparator itemComparator;

    public Builder setItemComparator(ItemComparator itemComparator) {
      this.itemComparator = itemComparator;
      return this;
    }

    public Builder setItemClickListener(ItemClickListener itemClickListener) {
      this.itemClickListener = itemClickListener;
      return this;
    }

    public Builder setTypeResolver(ItemTypeResolver typeResolver) {
      this.typeResolver = typeResolver;
      return this;
    }

    public Builder setViewHolderFactory(ViewHolderFactory viewHolderFactory) {
      this.viewHolderFactory = viewHolderFactory;
      return this;
    }

    /**
     * Throws NullPointerException without a factory. A missing type resolver or comparator is
     * replaced by SingleTypeResolver or DiffItemComparator, and those defaults are written back
     * into the builder's fields, so a later build reuses them.
     */
    public BindingAdapter build() {
      if (viewHolderFactory == null) {
        throw new NullPointerException("Null viewHolderFactory");
      }
      if (typeResolver == null) {
        typeResolver = new SingleTypeResolver();
      }
      if (itemComparator == null) {
        itemComparator = new DiffItemComparator();
      }
      BindingAdapter adapter = new BindingAdapter(typeResolver, viewHolderFactory, itemComparator);
      if (itemClickListener != null) {
        adapter.setItemClickListener(itemClickListener);
      }
      return adapter;
    }
  }
}
