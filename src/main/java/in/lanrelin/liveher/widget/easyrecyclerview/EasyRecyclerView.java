/*
 * A RecyclerView inside a SmartRefreshLayout: pull down to refresh, and load the next page when the
 * list reaches its end. Both gestures stay off until a listener is set. The list itself is
 * reached through getRecyclerView; the adapter, layout manager, decorations and scroll calls are
 * passed on to it. setRefreshing shows or hides the refresh header without calling the listener,
 * and setNoMoreLayout marks the last page so the footer says there is nothing more.
 */
package in.lanrelin.liveher.widget.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import in.lanrelin.liveher.widget.HintView;
import in.lanrelin.liveher.widget.LoadStatus;
import in.lanrelin.liveher.widget.refreshlayout.YsRefreshFooter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EasyRecyclerView extends SmartRefreshLayout {

    protected RecyclerView mRecycler;

    /** The loading, empty and error hint over the list; hidden until a show call. */
    protected HintView mHintView;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycler = new RecyclerView(context);
        mRecycler.setId(android.R.id.list);
        mRecycler.setOverScrollMode(OVER_SCROLL_NEVER);
        mRecycler.setClipToPadding(false);
        // The list and its hint share the refresh layout's one content view.
        FrameLayout content = new FrameLayout(context);
        content.addView(mRecycler, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mHintView = new HintView(context, null);
        content.addView(mHintView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setRefreshHeader(new MaterialHeader(context));
        setRefreshFooter(new YsRefreshFooter(context));
        setEnableRefresh(false);
        setEnableLoadMore(false);
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    /** The refresh layout around the list, which is this view. */
    public SmartRefreshLayout getSwipeToRefresh() {
        return this;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecycler.getAdapter();
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecycler.getLayoutManager();
    }

    public void setRefreshListener(OnRefreshListener listener) {
        setOnRefreshListener(listener);
        setEnableRefresh(listener != null);
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        setOnLoadMoreListener(listener);
        setEnableLoadMore(listener != null);
    }

    /** Shows (true) the refresh header without calling the listener, or ends the refresh. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!isRefreshing()) autoRefreshAnimationOnly();
        } else {
            finishRefresh();
        }
    }

    /** Ends a running load or refresh and tells the footer whether the last page has been reached. */
    public void setNoMoreLayout(boolean noMore) {
        finishLoadMore();
        setNoMoreData(noMore);
    }

    public HintView getHintView() {
        return mHintView;
    }

    public void showLoading() {
        mHintView.showLoading();
    }

    /** Shows the empty-list hint. */
    public void showHint() {
        mHintView.showHint();
    }

    public void showError() {
        mHintView.showError();
    }

    /** Hides the hint so the list shows. */
    public void showNothing() {
        mHintView.showNothing();
    }

    public void showByStatus(LoadStatus status) {
        mHintView.showByStatus(status);
    }

    public void setHintText(String text) {
        mHintView.setHintText(text);
    }

    public void setHintSrcId(int resId) {
        mHintView.setHintSrcId(resId);
    }

    /** The error panel's retry button runs the action with the hint view. */
    public void setOnTryAgainClick(Function1<HintView, Unit> action) {
        mHintView.setOnTryAgainClick(action);
    }

    public void addItemDecoration(@NonNull RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    public void removeItemDecoration(@NonNull RecyclerView.ItemDecoration decoration) {
        mRecycler.removeItemDecoration(decoration);
    }

    public void addOnItemTouchListener(@NonNull RecyclerView.OnItemTouchListener listener) {
        mRecycler.addOnItemTouchListener(listener);
    }

    public void addOnScrollListener(@NonNull RecyclerView.OnScrollListener listener) {
        mRecycler.addOnScrollListener(listener);
    }

    @SuppressWarnings("deprecation")
    public void setOnScrollListener(@Nullable RecyclerView.OnScrollListener listener) {
        mRecycler.setOnScrollListener(listener);
    }

    public void removeOnScrollListener(@NonNull RecyclerView.OnScrollListener listener) {
        mRecycler.removeOnScrollListener(listener);
    }

    public void removeAllOnScrollListeners() {
        mRecycler.clearOnScrollListeners();
    }

    public void scrollToPosition(int position) {
        mRecycler.scrollToPosition(position);
    }

    public void smoothScrollToPosition(int position) {
        mRecycler.smoothScrollToPosition(position);
    }

    public RecyclerView.ItemAnimator getItemAnimator() {
        return mRecycler.getItemAnimator();
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        mRecycler.setItemAnimator(animator);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mRecycler.canScrollVertically(direction);
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        mRecycler.setVerticalScrollBarEnabled(enabled);
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean enabled) {
        mRecycler.setHorizontalScrollBarEnabled(enabled);
    }

    /** Pads the list content, not the refresh layout, so rows scroll through the padding. */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (mRecycler == null) {
            super.setPadding(left, top, right, bottom);
        } else {
            mRecycler.setPadding(left, top, right, bottom);
        }
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        if (mRecycler == null) {
            super.setClipToPadding(clipToPadding);
        } else {
            mRecycler.setClipToPadding(clipToPadding);
        }
    }
}
