/*
 * A row of page markers: one image per page, showing its active drawable for the current page and
 * its inactive drawable for the others. addMarkers appends markers (optionally clearing first and
 * sizing them), setActiveMarker moves the highlight, removeAllMarkers clears the row.
 */
package in.lanrelin.liveher.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PageIndicator extends LinearLayout {

    /** The two drawables of one marker; 0 uses a plain white (active) or grey (inactive) dot. */
    public static class PageMarkerResources {
        public final int activeRes;
        public final int inactiveRes;

        public PageMarkerResources() {
            this(0, 0);
        }

        public PageMarkerResources(int activeRes, int inactiveRes) {
            this.activeRes = activeRes;
            this.inactiveRes = inactiveRes;
        }
    }

    private final List<PageMarkerResources> markers = new ArrayList<>();
    /**
     * -1 means no page is current, so refresh draws every marker with its inactive drawable.
     */
    private int active = -1;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void addMarkers(List<PageMarkerResources> resources, boolean clearFirst, boolean show) {
        // Markers default to 6 dp squares.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        addMarkers(resources, clearFirst, show, size, size);
    }

    public void addMarkers(List<PageMarkerResources> resources, boolean clearFirst, boolean show, int width, int height) {
        if (clearFirst) removeAllMarkers(false);
        int gap = (int) (3 * getResources().getDisplayMetrics().density);
        for (PageMarkerResources res : resources) {
            // A null entry falls back to the plain dot pair, so every marker has resources.
            PageMarkerResources marker = res == null ? new PageMarkerResources() : res;
            markers.add(marker);
            ImageView view = new ImageView(getContext());
            LayoutParams params = new LayoutParams(width, height);
            params.setMargins(gap, 0, gap, 0);
            // markers and child views are added in step, so entry i describes child i. refresh
            // depends on this pairing.
            addView(view, params);
        }
        // show sets visibility even when the list was empty and no marker was added.
        setVisibility(show ? VISIBLE : GONE);
        refresh();
    }

    public void setActiveMarker(int position) {
        // The position is not range-checked. A value outside the markers leaves every marker drawn
        // inactive.
        active = position;
        refresh();
    }

    public void removeAllMarkers(boolean hide) {
        markers.clear();
        removeAllViews();
        active = -1;
        if (hide) setVisibility(GONE);
    }

    private void refresh() {
        // Stops at the shorter of the child list and the marker list, so a mismatch does not index
        // past either one.
        for (int i = 0; i < getChildCount() && i < markers.size(); i++) {
            ImageView view = (ImageView) getChildAt(i);
            PageMarkerResources res = markers.get(i);
            boolean selected = i == active;
            int drawable = selected ? res.activeRes : res.inactiveRes;
            // A resource of 0 means none was given, so a round dot is drawn instead: opaque white
            // for the current page and white at alpha 0x66 for the others.
            if (drawable != 0) {
                view.setImageResource(drawable);
            } else {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(selected ? 0xFFFFFFFF : 0x66FFFFFF);
                view.setImageDrawable(dot);
            }
        }
    }
}
