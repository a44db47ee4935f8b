/*
 * Spacing for the unique-ID shop grid: 8 dp between cells and at the outer edges, for whatever
 * span count the grid's layout manager has. Header rows of a RecyclerArrayAdapter get no gaps,
 * and the cell index is counted from the first data row.
 */
package in.lanrelin.liveher.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class UniqueGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        if (parent.getAdapter() instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) parent.getAdapter();
            position -= adapter.getHeaderCount();
            if (position < 0 || position >= adapter.getCount()) return;
        }
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int spacing = (int) (8 * view.getResources().getDisplayMetrics().density);
        int column = position % spanCount;
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        if (position < spanCount) outRect.top = spacing;
        outRect.bottom = spacing;
    }
}
