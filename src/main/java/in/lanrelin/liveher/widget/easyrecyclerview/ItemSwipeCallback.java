/*
 * ItemTouchHelper callback that lets the rows of a list be dragged in every direction of a grid
 * (up and down for a plain list) onto other draggable rows. It asks the interface which rows may
 * move, forwards each move, and reports when a drag starts and ends. Swiping is off.
 */
package in.lanrelin.liveher.widget.easyrecyclerview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ItemSwipeCallback extends ItemTouchHelper.Callback {

    /**
     * Consulted for each drag decision and told of each accepted move.
     */
    private final DragAndSwipeAdapterInterface mAdapter;

    public ItemSwipeCallback(DragAndSwipeAdapterInterface adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // A row the interface rejects gets no flags, so a long press on it starts no drag.
        if (!mAdapter.isDragAble(viewHolder.getBindingAdapterPosition())) {
            return makeMovementFlags(0, 0);
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int dragFlags;
        // Grid rows can move across columns as well as rows, so both axes are allowed there; any
        // other layout manager gets vertical moves only.
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // Swipe flags are 0, so no row can be swiped away.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        // NO_POSITION means a holder is being rebound or removed; refusing the move then, or when
        // the target is not draggable, keeps fixed rows from being displaced.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION || !mAdapter.isDragAble(to)) {
            return false;
        }
        // The interface is expected to reorder its data and notify the adapter; true tells
        // ItemTouchHelper the swap happened.
        mAdapter.onItemMove(viewHolder, from, target, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemSwiped(viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press on a draggable row starts the drag.
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the start of a drag is reported here; other states, including the idle state with a
        // null holder at the end, are left to clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            mAdapter.onItemDragStart(viewHolder);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Super resets the row's drag offsets before the interface hears that the drag ended.
        super.clearView(recyclerView, viewHolder);
        mAdapter.onItemDragEnd(viewHolder);
    }
}
