/*
 * Checks the list adapter's defaults under Robolectric. With only a view holder factory set, every
 * item gets view type 0 and items are compared by equals. The diff callback counts a list it was
 * never given as empty. An observer records each insert, remove and change as a string, so a test
 * can compare the whole sequence at once.
 */
package app.list;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {

    private final List<String> events = new ArrayList<>();

    private BindingAdapter adapter() {
        BindingAdapter adapter = new BindingAdapter.Builder()
                .setViewHolderFactory(new ViewHolderFactory() {
                    @Override
                    public BindingViewHolder createViewHolder(ViewGroup viewGroup, int viewType) {
                        // Plain empty views are enough, because these tests only look at counts,
                        // view types and notifications.
                        return new BindingViewHolder(new View(viewGroup.getContext()));
                    }
                })
                .build();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                events.add("changed " + positionStart);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                events.add("removed " + positionStart + "+" + itemCount);
            }
        });
        return adapter;
    }

    @Test
    public void defaultsGiveOneViewTypeAndDiffEqualItemsAsUnchanged() {
        BindingAdapter adapter = adapter();
        adapter.submitList(Arrays.asList("a", "b", "c"));
        assertEquals(0, adapter.getItemViewType(2));
        // An equal list in a new ArrayList adds no event, so the diff compares with equals, not
        // identity.
        adapter.submitList(new ArrayList<>(Arrays.asList("a", "b", "c")));
        // Replacing b with x is reported as a removal at 1 and then an insertion at 1, not as a
        // change, because the default comparator finds b and x not the same item.
        adapter.submitList(Arrays.asList("a", "x", "c"));
        assertEquals(3, adapter.getItemCount());
        // The first list, submitted to an empty adapter, shows up as a single insertion of three.
        assertEquals("[inserted 0+3, removed 1+1, inserted 1+1]", events.toString());
    }

    @Test
    public void diffCallbackCountsAMissingListAsEmpty() {
        DiffCallback callback = new DiffCallback(new DiffItemComparator());
        callback.setNewList(Arrays.asList("a"));
        // No old list was set, so the old size is 0 instead of an exception.
        assertEquals(0, callback.getOldListSize());
        assertEquals(1, callback.getNewListSize());
    }
}
