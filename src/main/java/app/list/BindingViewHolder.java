/*
 * View holder that registers itself as its root view's click listener and reports each click with
 * the item last given to setItem and the holder's current adapter position.
 */
package app.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BindingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

  private ItemClickListener listener;
  private Object item;

  public BindingViewHolder(View itemView) {
    super(itemView);
    attachClickListener(itemView);
  }

  protected void attachClickListener(View itemView) {
    itemView.setOnClickListener(this);
  }

  protected void setListener(ItemClickListener itemClickListener) {
    this.listener = itemClickListener;
  }

  public void setItem(Object object) {
    this.item = object;
  }

  /**
   * The position is read at click time, so it reflects moves made since binding; a click is
   * dropped when no listener is set.
   */
  @Override
  public final void onClick(View v) {
    int position = getAdapterPosition();
    // check if not unbinded
    if (listener != null && position != RecyclerView.NO_POSITION) {
      listener.onItemClick(v, item, position);
    }
  }

  /**
   * Empty hook that BindingAdapter calls each time the holder's view is attached to the window.
   */
  public void onAttached() {/*for override**/}

}
