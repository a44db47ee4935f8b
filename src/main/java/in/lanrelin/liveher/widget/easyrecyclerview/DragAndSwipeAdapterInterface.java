/*
 * What ItemSwipeCallback asks of a list that can be reordered by dragging or cleared by swiping:
 * which positions may be dragged, the move itself, and the start and end of a drag or swipe.
 */
package in.lanrelin.liveher.widget.easyrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

public interface DragAndSwipeAdapterInterface {

    boolean isDragAble(int position);

    void onItemMove(RecyclerView.ViewHolder dragHolder, int dragPosition, RecyclerView.ViewHolder target, int targetPosition);

    void onItemDragStart(RecyclerView.ViewHolder current);

    void onItemDragEnd(RecyclerView.ViewHolder current);

    void onItemSwiped(RecyclerView.ViewHolder current);
}
