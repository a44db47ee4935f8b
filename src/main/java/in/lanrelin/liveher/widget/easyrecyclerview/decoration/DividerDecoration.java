/*
 * A divider of the given colour and height (pixels) below every data row of a vertical list,
 * or right of every row of a horizontal one. The last row gets none unless setDrawLastItem(true);
 * header and footer rows of a RecyclerArrayAdapter get none.
 */
package in.lanrelin.liveher.widget.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Divider rows are found by adapter position, so the same rule decides both the space reserved in
 * getItemOffsets and the rectangle drawn in onDraw.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    /**
     * Divider thickness in pixels. It is used both as the offset reserved next to a row and as the
     * size of the drawn rectangle, so the drawn bar exactly fills the gap.
     */
    private final int height;
    /**
     * Insets along the divider's length, 0 with the two-argument constructor. In a horizontal list
     * they inset from the top and bottom instead of left and right.
     */
    private int paddingLeft;
    private int paddingRight;
    private boolean drawLastItem = false;

    public DividerDecoration(@ColorInt int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    public DividerDecoration(@ColorInt int color, int height, int paddingLeft, int paddingRight) {
        this(color, height);
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    public void setDrawLastItem(boolean drawLastItem) {
        this.drawLastItem = drawLastItem;
    }

    /**
     * Converts the adapter position to a data position by subtracting the headers. With 2 headers
     * and 5 data rows, position 6 is data row 4, the last, so it returns drawLastItem; position 7
     * is a footer and gets false. Any other adapter counts as having no headers, with all its
     * items as data.
     */
    private boolean hasDivider(RecyclerView parent, int position) {
        // getChildAdapterPosition gives NO_POSITION for a view whose adapter position can't be
        // found, such as one being removed.
        if (position == RecyclerView.NO_POSITION) return false;
        int headerCount = 0;
        int dataCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (parent.getAdapter() instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) parent.getAdapter();
            headerCount = adapter.getHeaderCount();
            dataCount = adapter.getCount();
        }
        int dataPosition = position - headerCount;
        if (dataPosition < 0 || dataPosition >= dataCount) return false;
        return drawLastItem || dataPosition < dataCount - 1;
    }

    /**
     * Any layout manager that is not a LinearLayoutManager, and a null one, counts as vertical;
     * GridLayoutManager is a LinearLayoutManager, so a grid follows its own orientation.
     */
    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only rows that get a divider reserve space, so headers, footers and (by default) the
        // last row sit flush against their neighbours.
        if (!hasDivider(parent, parent.getChildAdapterPosition(view))) return;
        if (isVertical(parent)) {
            outRect.bottom = height;
        } else {
            outRect.right = height;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A colour of 0 is fully transparent, so drawing is skipped, but getItemOffsets still
        // reserves the gaps.
        if (paint.getColor() == 0) return;
        boolean vertical = isVertical(parent);
        // Only attached children are walked, so only on-screen rows are painted.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, parent.getChildAdapterPosition(child))) continue;
            if (vertical) {
                float top = child.getBottom();
                c.drawRect(child.getLeft() + paddingLeft, top, child.getRight() - paddingRight, top + height, paint);
            } else {
                float left = child.getRight();
                // Horizontal case: the bar stands right of the child, with paddingLeft inset from
                // its top and paddingRight from its bottom.
                c.drawRect(left, child.getTop() + paddingLeft, left + height, child.getBottom() - paddingRight, paint);
            }
        }
    }
}
