/*
 * Dots under a banner, one per page; the current page's dot is white, the others translucent.
 */
package in.lanrelin.liveher.widget.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleIndicator extends View implements Indicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count;
    private int position;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    @Override
    public void onPageChanged(int count, int position) {
        this.count = count;
        this.position = position;
        // With one page or none the dots take no space; the count can change the width, hence
        // requestLayout before redrawing.
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    /** Marks the dot at position as the current one, keeping the number of dots. */
    public void onPageSelected(int position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is count dots of diameter 2 × radius plus count − 1 gaps: at density 2 the radius
        // is 6 px and the gap 12 px, so three dots need 36 + 24 = 60 px plus padding, and zero
        // dots give 0.
        int width = (int) (count * radius * 2 + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * radius * 2 + Math.max(0, count - 1) * gap;
        // x starts at the centre of the first dot, placed so the row sits centred when the view is
        // wider than the dots.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // Only the dot whose index equals position is opaque white; a position outside 0 to
            // count − 1 leaves every dot translucent.
            paint.setColor(i == position ? Color.WHITE : Color.parseColor("#66FFFFFF"));
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
