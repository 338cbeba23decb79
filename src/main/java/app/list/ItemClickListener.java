/*
 * Callback that receives the clicked view, its bound item and its adapter position.
 */
package app.list;

import android.view.View;

public interface ItemClickListener {

  void onItemClick(View view, Object item, int position);

}
