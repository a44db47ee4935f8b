/*
 * Lays the items of a RecyclerView out in pages of rows x columns cells that scroll sideways one
 * page at a time (orientation 0 = horizontal paging). When the scroll stops it settles on the
 * nearest page. With reverse layout set, pages run from right to left. The listener hears the page
 * count when it changes and each newly selected page.
 */
package in.lanrelin.liveher.widget.pagergridlayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Each item index maps to a page of rows times columns cells, filled row by row from the top-left
 * cell, with pages laid side by side one page width apart.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;

    public interface PagerChangedListener {
        void onPagerCountChanged(int pagerCount);

        void onPagerIndexSelected(int prePagerIndex, int currentPagerIndex);
    }

    /**
     * The constructor raises rows and columns to at least 1, so perPage() is never zero and the
     * divisions in onLayoutChildren and scrollToPosition are safe.
     */
    private final int rows;
    private final int columns;
    private final int orientation;
    private boolean reverseLayout;
    /**
     * Horizontal scroll in pixels from the start of page 0, kept between 0 and (pages - 1) *
     * pageWidth(); with reverse layout it still grows toward later pages, and only child placement
     * and scroll deltas are mirrored.
     */
    private int offsetX;
    /**
     * Both start at -1, so the first updatePages call always reports the page count, and the first
     * call with at least one page reports a selection with previous index -1.
     */
    private int pageCount = -1;
    private int currentPage = -1;
    private PagerChangedListener listener;
    private RecyclerView recyclerView;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.orientation = orientation;
    }

    public boolean isReverseLayout() {
        return reverseLayout;
    }

    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
        requestLayout();
    }

    public void setPagerChangedListener(@Nullable PagerChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Before the first layout currentPage is -1, which is reported as page 0.
     */
    public int getCurrentPagerIndex() {
        return Math.max(0, currentPage);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Kept so onScrollStateChanged can start the snapping smooth scroll.
        recyclerView = view;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int perPage() {
        return rows * columns;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            updatePages(0);
            return;
        }
        // Ceiling division: 10 items on 2 x 3 pages gives (10 + 5) / 6 = 2 pages.
        int pages = (count + perPage() - 1) / perPage();
        // Re-clamps the offset after the item count or width changes, so fewer pages cannot leave
        // the view past its last page.
        offsetX = Math.max(0, Math.min(offsetX, (pages - 1) * pageWidth()));
        fill(recycler, state);
        updatePages(pages);
    }

    private void updatePages(int pages) {
        if (pages != pageCount) {
            pageCount = pages;
            if (listener != null) listener.onPagerCountChanged(pages);
        }
        // Nearest page by rounding: offset 550 with page width 1000 gives round(0.55) = page 1.
        int page = pageWidth() > 0 ? Math.round(offsetX / (float) pageWidth()) : 0;
        if (pages > 0 && page != currentPage) {
            int previous = currentPage;
            currentPage = page;
            if (listener != null) listener.onPagerIndexSelected(previous, page);
        }
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every child goes to scrap first; the loops take back only the visible positions, and the
        // loop at the end recycles whatever stays in scrap.
        detachAndScrapAttachedViews(recycler);
        int width = pageWidth();
        if (width <= 0) return;
        int cellWidth = width / columns;
        int cellHeight = pageHeight() / rows;
        // At most two pages overlap the viewport: offset 1500, width 1000 gives pages 1 to 2499 /
        // 1000 = 2, and offset 2000 gives page 2 alone.
        int firstPage = Math.max(0, offsetX / width);
        int lastPage = (offsetX + width - 1) / width;
        int count = state.getItemCount();
        for (int page = firstPage; page <= lastPage; page++) {
            for (int j = 0; j < perPage(); j++) {
                int position = page * perPage() + j;
                if (position >= count) break;
                View child = recycler.getViewForPosition(position);
                addView(child);
                // The used-space arguments leave the child exactly one cell of room.
                measureChildWithMargins(child, width - cellWidth, pageHeight() - cellHeight);
                int col = j % columns;
                int row = j / columns;
                int left = page * width + col * cellWidth - offsetX;
                // Mirrors the position inside the viewport, so column 0 of the current page sits
                // at the right edge.
                if (reverseLayout) left = width - left - cellWidth;
                left += getPaddingLeft();
                int top = getPaddingTop() + row * cellHeight;
                // Children larger than a cell are cut to the cell, then centred in it.
                int childWidth = Math.min(getDecoratedMeasuredWidth(child), cellWidth);
                int childHeight = Math.min(getDecoratedMeasuredHeight(child), cellHeight);
                int l = left + (cellWidth - childWidth) / 2;
                int t = top + (cellHeight - childHeight) / 2;
                layoutDecoratedWithMargins(child, l, t, l + childWidth, t + childHeight);
            }
        }
        // Copied to an array because recycleView removes holders from the scrap list while it is
        // walked.
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Before the first layout pageCount is -1; treating it as 0 makes max 0, so nothing
        // scrolls.
        int pages = pageCount <= 0 ? 0 : pageCount;
        int max = Math.max(0, (pages - 1) * pageWidth());
        // In reverse layout the finger delta is flipped so the offset still moves toward later
        // pages, and the consumed amount is flipped back into the RecyclerView's direction.
        int delta = reverseLayout ? -dx : dx;
        int target = Math.max(0, Math.min(offsetX + delta, max));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler, state);
        return reverseLayout ? -consumed : consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && recyclerView != null && pageWidth() > 0) {
            int page = Math.round(offsetX / (float) pageWidth());
            int distance = page * pageWidth() - offsetX;
            // A snap scroll ends in another idle state, where distance is 0 and the else branch
            // reports the selected page.
            if (distance != 0) {
                recyclerView.smoothScrollBy(reverseLayout ? -distance : distance, 0);
            } else {
                updatePages(pageCount);
            }
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (pageWidth() <= 0) return;
        // Integer division picks the page: position 7 with 6 per page opens page 1 at offset
        // pageWidth().
        offsetX = (position / perPage()) * pageWidth();
        requestLayout();
    }
}
