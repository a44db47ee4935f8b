/*
 * An auto-playing carousel: a ViewPager2 showing the pages of a BannerAdapter that moves to the
 * next page every loopTime milliseconds (wrapping to the first) while its lifecycle owner is
 * started and the user is not touching it. A tap on a page reports the item and its position; an
 * attached Indicator follows the current page.
 */
package in.lanrelin.liveher.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import in.lanrelin.liveher.widget.banner.adapter.BannerAdapter;
import in.lanrelin.liveher.widget.banner.indicator.Indicator;
import in.lanrelin.liveher.widget.banner.listener.OnBannerListener;

/**
 * The pager is built in code and fills the banner; every page move, automatic or by swipe, goes
 * through it, and its page callback keeps the indicator in step.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Banner<T, BA extends BannerAdapter> extends FrameLayout {

    private final ViewPager2 viewPager;
    private BA adapter;
    // Delay in milliseconds between automatic moves; zero or below keeps restartLoop from
    // scheduling anything.
    private long loopTime = 3000;
    private boolean autoLoop = true;
    // True between a lifecycle owner's onStart and onStop, or after start(); autoLoop, started and
    // a positive loopTime must all hold before a tick is scheduled.
    private boolean started;
    private View indicatorView;
    private OnBannerListener<T> bannerListener;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            // With count 3 and page 2 current, (2 + 1) % 3 gives 0, so the carousel wraps to the
            // first page; with one page or none it stays put.
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            // The task reposts itself after every tick, even when it did not move, so ticks
            // continue until removeCallbacks stops them.
            postDelayed(this, loopTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public ViewPager2 getViewPager2() {
        return viewPager;
    }

    public BA getAdapter() {
        return adapter;
    }

    public void setAdapter(BA adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        // A data change reaches the indicator through this observer, since setDatas alters the
        // count without selecting a new page.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateIndicator();
            }
        });
        attachClicks();
        updateIndicator();
        // restartLoop clears any pending tick first, so only one loopTask is queued and the first
        // move comes a full loopTime after the adapter is set.
        restartLoop();
    }

    private void attachClicks() {
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child; clicks are wired
        // only when that child is found.
        View child = viewPager.getChildAt(0);
        if (!(child instanceof RecyclerView)) return;
        RecyclerView recycler = (RecyclerView) child;
        recycler.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Each page view gets its listener when it is attached, and the position is read
                // at click time, because recycled views move between positions.
                view.setOnClickListener(v -> {
                    int position = recycler.getChildAdapterPosition(v);
                    // getChildAdapterPosition gives -1 for a view that is no longer bound, and
                    // this range check drops that along with positions past the item list.
                    if (bannerListener != null && adapter != null && position >= 0 && position < adapter.getRealCount()) {
                        bannerListener.OnBannerClick((T) adapter.getData(position), position);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    public void setIndicator(View indicator, boolean attachToBanner) {
        indicatorView = indicator;
        // A view has at most one parent, so it is added here only when it has none; an indicator
        // placed in a layout elsewhere is just tracked.
        if (attachToBanner && indicator != null && indicator.getParent() == null) {
            addView(indicator);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        // Views that do not implement Indicator are kept but never updated.
        if (indicatorView instanceof Indicator) {
            int count = adapter == null ? 0 : adapter.getItemCount();
            ((Indicator) indicatorView).onPageChanged(count, viewPager.getCurrentItem());
        }
    }

    public long getLoopTime() {
        return loopTime;
    }

    public void setLoopTime(long loopTime) {
        this.loopTime = loopTime;
        restartLoop();
    }

    public void isAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        restartLoop();
    }

    public void setOnBannerListener(OnBannerListener<T> listener) {
        bannerListener = listener;
    }

    public void addBannerLifecycleObserver(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                started = true;
                restartLoop();
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                started = false;
                removeCallbacks(loopTask);
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                started = false;
                removeCallbacks(loopTask);
            }
        });
        // Registration also reads the current state, so a banner given an owner that is already
        // started begins looping at once.
        started = owner.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
        restartLoop();
    }

    /** Starts the automatic paging now, without waiting for a lifecycle owner to reach STARTED. */
    public void start() {
        started = true;
        restartLoop();
    }

    private void restartLoop() {
        removeCallbacks(loopTask);
        if (autoLoop && started && loopTime > 0) postDelayed(loopTask, loopTime);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A press cancels the pending tick so the page does not move under the finger; lifting
            // or cancelling schedules a fresh full delay.
            removeCallbacks(loopTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending ticks are dropped on detach and rescheduled by onAttachedToWindow, so a banner
        // off screen posts no work.
        removeCallbacks(loopTask);
    }
}
