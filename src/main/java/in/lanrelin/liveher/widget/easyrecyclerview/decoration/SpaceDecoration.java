/*
 * Even spacing between the data rows of a linear or grid list. Each cell gets `space` pixels
 * between it and its neighbours; with setPaddingEdgeSide(true) the outer columns and the first
 * and last rows get the same gap on their outer side. Header and footer rows of a
 * RecyclerArrayAdapter are left without spacing.
 */
package in.lanrelin.liveher.widget.easyrecyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import in.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels, used both between cells of a line and between lines.
     */
    private final int space;
    private boolean paddingEdgeSide = true;
    /**
     * Only decides whether the first line gets a leading gap; later lines are separated by the
     * previous line's trailing gap.
     */
    private boolean paddingStart = true;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        this.paddingEdgeSide = paddingEdgeSide;
    }

    public void setPaddingStart(boolean paddingStart) {
        this.paddingStart = paddingStart;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int headerCount = 0;
        // Without a RecyclerArrayAdapter every item counts as data and none as a header.
        int dataCount = state.getItemCount();
        if (parent.getAdapter() instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) parent.getAdapter();
            headerCount = adapter.getHeaderCount();
            dataCount = adapter.getCount();
        }
        int dataPosition = position - headerCount;
        // Headers and footers keep an all-zero offset.
        if (dataPosition < 0 || dataPosition >= dataCount) return;

        int spanCount = 1;
        int spanIndex = 0;
        int orientation = RecyclerView.VERTICAL;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            spanCount = grid.getSpanCount();
            orientation = grid.getOrientation();
            // The span index is looked up by adapter position, headers included, since that is the
            // position the span lookup knows.
            spanIndex = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) manager;
            spanCount = staggered.getSpanCount();
            orientation = staggered.getOrientation();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (manager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) manager).getOrientation();
        }

        // Split the gaps so every cell of a row ends up the same size.
        int before;
        int after;
        if (paddingEdgeSide) {
            // With edge padding, space 12 and 3 spans give before/after of 12/4, 8/8 and 4/12:
            // every cell loses 16 pixels and each inner gap is 4+8=12.
            before = space - spanIndex * space / spanCount;
            after = (spanIndex + 1) * space / spanCount;
        } else {
            // Without edge padding, space 12 and 3 spans give 0/8, 4/4 and 8/0: every cell loses 8
            // pixels, the outer sides get none, and inner gaps are still 12.
            before = spanIndex * space / spanCount;
            after = space - (spanIndex + 1) * space / spanCount;
        }
        // The first spanCount data items count as the first line.
        boolean firstLine = dataPosition < spanCount;
        int lineStart = firstLine && paddingStart ? space : 0;
        int lineEnd = space;
        // Start of the last line: with 7 data items and 3 spans, (7-1)/3*3 = 6, so only item 6 is
        // on it. Only without edge padding does the last line lose its trailing gap.
        if (dataPosition >= (dataCount - 1) / spanCount * spanCount && !paddingEdgeSide) lineEnd = 0;

        // In a vertical list spans run across (left/right) and lines run down (top/bottom); a
        // horizontal list swaps the two.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.left = before;
            outRect.right = after;
            outRect.top = lineStart;
            outRect.bottom = lineEnd;
        } else {
            outRect.top = before;
            outRect.bottom = after;
            outRect.left = lineStart;
            outRect.right = lineEnd;
        }
    }
}
