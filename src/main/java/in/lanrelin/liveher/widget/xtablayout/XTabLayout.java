/*
 * A row of tabs with a line under the selected one. setupWithViewPager makes one tab per page,
 * titled by the adapter, and keeps tab and page in step both ways. A tab may show a custom view
 * instead of its title. With MODE_SCROLLABLE the row scrolls; with MODE_FIXED the tabs share the
 * width equally. The listener hears selection, unselection and reselection.
 */
package in.lanrelin.liveher.widget.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll view whose only child is the strip of tab views; the tabs list and the strip's children
 * stay in the same order, so index i names the same tab in both, and selectedPosition indexes into
 * the list.
 */
public class XTabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    /**
     * selectTab calls onTabUnselected for the old tab before onTabSelected for the new one; a
     * second selection of the current tab calls only onTabReselected.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * Each tab owns a frame holding its title view and, optionally, one custom view; a click on
     * the frame goes through the parent's selectTab, so clicking the current tab reports a
     * reselection.
     */
    public static class Tab {
        private final XTabLayout parent;
        private final FrameLayout view;
        private final TextView textView;
        private View customView;
        /**
         * Index in the parent's list: newTab sets it to the current count, and addTab sets it
         * again, so isSelected and selectTab compare it with selectedPosition.
         */
        private int position;

        Tab(XTabLayout parent, int position) {
            this.parent = parent;
            this.position = position;
            Context context = parent.getContext();
            view = new FrameLayout(context);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(15);
            view.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            view.setOnClickListener(v -> parent.selectTab(this));
        }

        public int getPosition() {
            return position;
        }

        public Tab setText(CharSequence text) {
            textView.setText(text);
            return this;
        }

        public CharSequence getText() {
            return textView.getText();
        }

        @Nullable
        public View getCustomView() {
            return customView;
        }

        public void setCustomView(@Nullable View customView) {
            // The previous custom view leaves the frame first, so at most one custom view sits
            // over the title.
            if (this.customView != null) view.removeView(this.customView);
            this.customView = customView;
            // A null view brings the title back; any other view hides it with GONE, so the title
            // takes no space.
            textView.setVisibility(customView == null ? View.VISIBLE : View.GONE);
            if (customView != null) {
                // A view can belong to one parent only, and addView throws if it still has one, so
                // it is detached from any earlier parent.
                if (customView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) customView.getParent()).removeView(customView);
                }
                view.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            }
            // A newly added custom view starts unselected, so the current state is applied to it.
            updateSelected(isSelected());
        }

        public boolean isSelected() {
            return parent.selectedPosition == position;
        }

        public void select() {
            parent.selectTab(this);
        }

        void updateSelected(boolean selected) {
            // The text colour marks the selected tab, and setSelected lets state-list backgrounds
            // on the frame and the custom view follow it.
            textView.setTextColor(selected ? Color.parseColor("#FF222222") : Color.parseColor("#FF999999"));
            view.setSelected(selected);
            if (customView != null) customView.setSelected(selected);
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    /**
     * -1 means no tab is selected, as after construction or removeAllTabs; drawIndicator and
     * selectTab range-check it before use.
     */
    private int selectedPosition = -1;
    private int tabMode = MODE_FIXED;
    private OnTabSelectedListener listener;
    /**
     * Set only once setupWithViewPager has built its tabs; while it is set, selectTab moves the
     * pager along.
     */
    private ViewPager viewPager;
    /**
     * Kept so the next setupWithViewPager can take it off the old pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * setFillViewport stretches the strip to the view's width, which MODE_FIXED needs for its
     * equal shares. The strip draws the indicator after its children, so the line is painted over
     * them.
     */
    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                drawIndicator(canvas);
            }
        };
        strip.setWillNotDraw(false);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#FF7C4DFF"));
    }

    /**
     * Draws a bar 16dp wide and 3dp tall at the strip's bottom, centred under the selected tab, in
     * strip coordinates. At density 2, a tab at left 100 and 180 wide has its centre at 190, so
     * the bar runs from 174 to 206 and covers the bottom 6 px.
     */
    private void drawIndicator(Canvas canvas) {
        if (selectedPosition < 0 || selectedPosition >= tabs.size()) return;
        View view = tabs.get(selectedPosition).view;
        float density = getResources().getDisplayMetrics().density;
        float lineWidth = 16 * density;
        float center = view.getLeft() + view.getWidth() / 2f;
        float bottom = strip.getHeight();
        canvas.drawRect(center - lineWidth / 2, bottom - 3 * density, center + lineWidth / 2, bottom, indicatorPaint);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public int getTabMode() {
        return tabMode;
    }

    /**
     * Existing tabs get new layout params at once; any value other than MODE_FIXED lays them out
     * as scrollable.
     */
    public void setTabMode(int mode) {
        tabMode = mode;
        for (Tab tab : tabs) tab.view.setLayoutParams(tabLayoutParams());
    }

    /**
     * In fixed mode each tab has width 0 and weight 1, so all tabs split the width equally. In
     * scrollable mode a tab wraps its content, with a 14dp margin on each side (28 px at density
     * 2).
     */
    private LinearLayout.LayoutParams tabLayoutParams() {
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params;
        if (tabMode == MODE_FIXED) {
            params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMarginStart(pad);
            params.setMarginEnd(pad);
        }
        return params;
    }

    public int getTabCount() {
        return tabs.size();
    }

    @Nullable
    public Tab getTabAt(int index) {
        // An index out of range gives null instead of throwing; onPageSelected and
        // setupWithViewPager rely on this.
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    @NonNull
    public Tab newTab() {
        return new Tab(this, tabs.size());
    }

    /**
     * The first tab added while nothing is selected becomes selected, which fires the listener and
     * may move a linked pager. Later tabs only get the unselected look.
     */
    public void addTab(@NonNull Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, tabLayoutParams());
        if (selectedPosition < 0) selectTab(tab);
        else tab.updateSelected(false);
    }

    /**
     * Clears the selection without calling the listener and keeps any pager link.
     */
    public void removeAllTabs() {
        tabs.clear();
        strip.removeAllViews();
        selectedPosition = -1;
    }

    /**
     * For example, going from 0 to 2: tab 0 gets the unselected look and is reported, tab 2 gets
     * the selected look, the indicator is redrawn, the row scrolls, onTabSelected fires, and the
     * pager moves to page 2 if it is elsewhere.
     */
    void selectTab(Tab tab) {
        int previous = selectedPosition;
        if (previous == tab.position) {
            if (listener != null) listener.onTabReselected(tab);
            return;
        }
        // Updated before any callback, so a listener that calls isSelected on the old tab already
        // gets false.
        selectedPosition = tab.position;
        if (previous >= 0 && previous < tabs.size()) {
            Tab old = tabs.get(previous);
            old.updateSelected(false);
            if (listener != null) listener.onTabUnselected(old);
        }
        tab.updateSelected(true);
        strip.invalidate();
        // Scrolls so the tab is centred, but never below 0. With a 720 px view, a tab at left 900
        // and 200 wide gives 900 - 260 = 640.
        smoothScrollTo(Math.max(0, tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2), 0);
        if (listener != null) listener.onTabSelected(tab);
        // This guard and the one in onPageSelected stop the tab and the pager from selecting each
        // other in a loop.
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position, true);
        }
    }

    /**
     * A null pager leaves no tabs and no link. Titles are read from the adapter once, here; a
     * missing adapter gives no tabs.
     */
    public void setupWithViewPager(@Nullable ViewPager pager) {
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = null;
        // The pager stays unlinked while tabs are added, so addTab's automatic selection of tab 0
        // cannot move any pager.
        viewPager = null;
        removeAllTabs();
        if (pager == null) return;
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            Tab tab = newTab();
            tab.setText(adapter.getPageTitle(i));
            addTab(tab);
        }
        viewPager = pager;
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && selectedPosition != position) selectTab(tab);
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        // Tab 0 is selected at this point. If the pager shows another page, for example 2, tab 2
        // is selected instead; setCurrentItem is skipped because the pager is already on that
        // page.
        Tab current = getTabAt(pager.getCurrentItem());
        if (current != null && selectedPosition != current.position) selectTab(current);
    }
}
