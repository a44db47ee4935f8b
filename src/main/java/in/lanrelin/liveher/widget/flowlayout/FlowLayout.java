/*
 * Lays its children out in rows like words in a paragraph: each child goes on the current row
 * while it fits and starts a new row otherwise. Rows start at the start edge, so right-to-left
 * layouts fill from the right.
 */
package in.lanrelin.liveher.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for rows inside the horizontal padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width no row ever wraps, so all children are measured as one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children are skipped here and in onLayout alike, so both passes see the same
            // sequence.
            if (child.getVisibility() == GONE) continue;
            // Each child is measured against the whole parent spec, not the space left in its row,
            // so one child may be as wide as a full row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps a child wider than the row from leaving an empty row before it.
            // With maxWidth 300 and widths 120, 120 and 100, 240+100 exceeds 300, so the third
            // child starts row two.
            if (!unbounded && lineWidth + w > maxWidth && lineWidth > 0) {
                widest = Math.max(widest, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Closes the last row, which the loop never wraps.
        widest = Math.max(widest, lineWidth);
        totalHeight += lineHeight;
        // An exact width is kept; otherwise the width is the widest row plus padding.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        // resolveSize takes an exact height as given and caps the content height at an AT_MOST
        // limit.
        setMeasuredDimension(width, resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth();
        // The wrap rule of onMeasure is applied again, this time against the laid-out width.
        int maxWidth = width - getPaddingLeft() - getPaddingRight();
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap test as onMeasure, including the x > 0 guard for an oversized first child.
            if (x + w > maxWidth && x > 0) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            // In RTL, x counts from the right padding edge. With width 400, no padding, x 0,
            // measured width 80 and margins 10, left is 400-0-100+10 = 310, so the child spans 310
            // to 390; in LTR it spans 10 to 90.
            int left = rtl ? width - getPaddingRight() - x - w + lp.leftMargin : getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // The cursor advances by the full width with margins, so margins separate neighbours.
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * Both passes cast every child's params to MarginLayoutParams, so every path that creates
     * params returns that type.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Returning false for other params makes the framework convert them through
     * generateLayoutParams(LayoutParams).
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
