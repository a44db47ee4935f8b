/*
 * Array-backed RecyclerView adapter of BaseViewHolder rows with optional header and footer views.
 * Data positions exclude the headers: OnCreateViewHolder and getViewType see the data rows only,
 * and the item click listeners receive the data position. The list operations lock mLock and
 * notify the RecyclerView unless setNotifyOnChange(false) was called. A preload listener, when
 * set, is told once per page when a row near the end of the data is bound.
 */
package in.lanrelin.liveher.widget.easyrecyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holders are raw BaseViewHolder, so each data holder's own row type must match T for the
 * unchecked setData in OnBindViewHolder.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** A header or footer view: created once per holder, bound at each bind. */
    public interface ItemView {
        /**
         * A null result is replaced by an empty FrameLayout, which is then the view passed to
         * onBindView.
         */
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        /**
         * The position is a data index: the adapter position less the headers.
         */
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        /**
         * Returning true consumes the long press.
         */
        boolean onItemLongClick(View v, int position);
    }


    /** Told when a row close to the end of the data is bound, to fetch the next page early. */
    public interface OnPreloadListener {
        void onPreload();
    }

    /** Rows left below the bound one when the preload listener fires. */
    private static final int PRELOAD_DISTANCE = 3;

    /**
     * Header i gets view type -1000 - i and footer i gets -2000 - i, so header 2 is -1002 and
     * footer 1 is -2001; onCreateViewHolder reverses this, so data view types must stay above
     * -1000.
     */
    private static final int TYPE_HEADER_BASE = -1000;
    private static final int TYPE_FOOTER_BASE = -2000;

    /**
     * The list passed to the constructor is held as is, not copied.
     */
    protected List<T> mObjects;
    /**
     * Told only by add, addAll and clear; insert, update and remove do not report to it.
     */
    @Nullable
    protected EventDelegate mEventDelegate;
    /**
     * Header order gives the adapter positions 0 to headers.size() - 1; footers follow the data
     * rows in their own order.
     */
    protected final ArrayList<ItemView> headers = new ArrayList<>();
    protected final ArrayList<ItemView> footers = new ArrayList<>();

    protected OnItemClickListener mItemClickListener;
    protected OnItemLongClickListener mItemLongClickListener;
    private OnPreloadListener mPreloadListener;
    /** Data size at the last preload call, so one page asks only once. */
    private int mPreloadedAt = -1;

    /**
     * Guards writes to mObjects; getCount, getItem and the adapter callbacks read it without the
     * lock.
     */
    protected final Object mLock = new Object();
    /**
     * When false, list changes send no notification and the caller must notify the RecyclerView
     * itself.
     */
    private boolean mNotifyOnChange = true;
    private final Context mContext;
    /** Most rows kept by add; the oldest go first. 0 keeps all. */
    protected int limit = 0;
    protected final String TAG = getClass().getSimpleName();

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerArrayAdapter(Context context, T[] objects) {
        // Arrays.asList alone is fixed-size, so it is copied into an ArrayList that add and remove
        // can grow and shrink.
        this(context, new ArrayList<>(Arrays.asList(objects)));
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        mContext = context;
        mObjects = objects;
    }

    public Context getContext() {
        return mContext;
    }

    // ---------------------------------------------------------------- headers / footers

    public void addHeader(ItemView view) {
        if (view == null) throw new NullPointerException("ItemView can't be null");
        headers.add(view);
        // The new header is the last one, so with two headers already it is inserted at position
        // 2.
        notifyItemInserted(headers.size() - 1);
    }

    public void addFooter(ItemView view) {
        if (view == null) throw new NullPointerException("ItemView can't be null");
        footers.add(view);
        // The new footer's position: with 1 header, 5 rows and now 2 footers it is 1 + 5 + 2 - 1 =
        // 7.
        notifyItemInserted(headers.size() + getCount() + footers.size() - 1);
    }

    public void removeAllHeader() {
        int count = headers.size();
        headers.clear();
        // Headers occupy positions from 0, so the removed range starts there.
        notifyItemRangeRemoved(0, count);
    }

    public void removeAllFooter() {
        int count = footers.size();
        footers.clear();
        notifyItemRangeRemoved(headers.size() + getCount(), count);
    }

    public ItemView getHeader(int index) {
        return headers.get(index);
    }

    public ItemView getFooter(int index) {
        return footers.get(index);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    public void removeHeader(ItemView view) {
        int position = headers.indexOf(view);
        if (position < 0) return;
        headers.remove(position);
        // A header's list index is also its adapter position.
        notifyItemRemoved(position);
    }

    public void removeFooter(ItemView view) {
        int position = footers.indexOf(view);
        if (position < 0) return;
        footers.remove(position);
        // A footer's adapter position is its index shifted past the headers and data rows.
        notifyItemRemoved(headers.size() + getCount() + position);
    }

    // ---------------------------------------------------------------- data

    public void add(T object) {
        // The delegate hears 0 for a null object, which is neither stored nor notified.
        if (mEventDelegate != null) mEventDelegate.addData(object == null ? 0 : 1);
        if (object != null) {
            synchronized (mLock) {
                mObjects.add(object);
            }
        }
        // The appended row is the last data row, at headers plus count less one.
        if (object != null && mNotifyOnChange) notifyItemInserted(headers.size() + getCount() - 1);
        // Trimming runs after the insert notification, so the RecyclerView sees the add and then
        // the removal.
        trimToMaxItemCount();
    }

    /** Caps the rows that add keeps: past count, the oldest rows are removed. 0 keeps all. */
    public void setMaxItemCount(int count) {
        limit = count;
        trimToMaxItemCount();
    }

    private void trimToMaxItemCount() {
        // A limit of 0 or less keeps every row.
        if (limit <= 0) return;
        int over;
        synchronized (mLock) {
            over = mObjects.size() - limit;
            // Clearing the head sublist drops the oldest rows in place: with a limit of 50 and 52
            // rows, over is 2 and rows 0 and 1 go.
            if (over > 0) mObjects.subList(0, over).clear();
        }
        if (over > 0 && mNotifyOnChange) notifyItemRangeRemoved(headers.size(), over);
    }

    /** Inserts the object at the data index. */
    public void add(T object, int index) {
        insert(object, index);
    }

    public void addAll(Collection<? extends T> collection) {
        // The delegate hears the full size of the collection, 0 for null.
        if (mEventDelegate != null) mEventDelegate.addData(collection == null ? 0 : collection.size());
        if (collection != null && !collection.isEmpty()) {
            synchronized (mLock) {
                mObjects.addAll(collection);
            }
        }
        int dataCount = collection == null ? 0 : collection.size();
        // The new range starts where the old data ended: 1 header, 10 rows and 5 added give count
        // 15, so positions 11 to 15; a null or empty collection notifies a range of 0.
        if (mNotifyOnChange) notifyItemRangeInserted(headers.size() + getCount() - dataCount, dataCount);
    }

    @SafeVarargs
    public final void addAll(T... items) {
        // A null array becomes a null collection, which adds nothing and reports 0.
        addAll(items == null ? null : Arrays.asList(items));
    }

    /** Appends the objects of the collection that the list does not hold yet (by equals). */
    public void addAllWithoutRepeat(Collection<? extends T> collection) {
        if (collection == null || collection.isEmpty()) return;
        List<T> fresh = new ArrayList<>();
        synchronized (mLock) {
            for (T object : collection) {
                // Checking the batch as well as the list drops repeats inside the collection too;
                // both checks use equals and scan linearly.
                if (!mObjects.contains(object) && !fresh.contains(object)) fresh.add(object);
            }
        }
        // Goes through addAll, so the delegate hears only the count of new objects, possibly 0.
        addAll(fresh);
    }

    public void insert(T object, int index) {
        synchronized (mLock) {
            // The index is a data index from 0 to getCount(); outside that List.add throws before
            // any notification.
            mObjects.add(index, object);
        }
        if (mNotifyOnChange) notifyItemInserted(headers.size() + index);
    }

    public void insertAll(Collection<? extends T> collection, int index) {
        synchronized (mLock) {
            mObjects.addAll(index, collection);
        }
        // The range starts at the data index shifted past the headers and is as long as the
        // collection.
        if (mNotifyOnChange) notifyItemRangeInserted(headers.size() + index, collection.size());
    }

    /** Replaces the object at the data index. */
    public void update(T object, int pos) {
        synchronized (mLock) {
            // Throws for a position outside the data before any notification.
            mObjects.set(pos, object);
        }
        if (mNotifyOnChange) notifyItemChanged(headers.size() + pos);
    }

    /** Redraws the row of the data index after its object changed in place. */
    public void updateItem(int pos) {
        // Notifies even when notify-on-change is off.
        notifyItemChanged(headers.size() + pos);
    }

    public void remove(T object) {
        // Finds the first equal object; the lookup runs outside the lock.
        int position = mObjects.indexOf(object);
        if (position < 0) return;
        synchronized (mLock) {
            mObjects.remove(position);
        }
        if (mNotifyOnChange) notifyItemRemoved(headers.size() + position);
    }

    /** Removes and returns the object at the data index. */
    public T remove(int position) {
        T removed;
        synchronized (mLock) {
            // For an Integer adapter, a primitive int argument selects this overload rather than
            // remove(T).
            removed = mObjects.remove(position);
        }
        if (mNotifyOnChange) notifyItemRemoved(headers.size() + position);
        return removed;
    }

    public void clear() {
        // The size is taken before clearing so the removed range covers every old row.
        int count = mObjects.size();
        if (mEventDelegate != null) mEventDelegate.clear();
        synchronized (mLock) {
            mObjects.clear();
        }
        // Resetting the marker lets the next page fire preload even when it reaches a size already
        // seen.
        mPreloadedAt = -1;
        if (mNotifyOnChange) notifyItemRangeRemoved(headers.size(), count);
    }

    public void sort(Comparator<? super T> comparator) {
        synchronized (mLock) {
            Collections.sort(mObjects, comparator);
        }
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    public List<T> getAllData() {
        // A copy: changing it does not change the adapter.
        return new ArrayList<>(mObjects);
    }

    /** Number of data rows, without headers and footers. */
    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getPosition(T item) {
        return mObjects.indexOf(item);
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    public void setOnPreloadListener(OnPreloadListener listener) {
        mPreloadListener = listener;
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public final int getItemCount() {
        return headers.size() + mObjects.size() + footers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < headers.size()) return TYPE_HEADER_BASE - position;
        int footerIndex = position - headers.size() - mObjects.size();
        if (footerIndex >= 0) return TYPE_FOOTER_BASE - footerIndex;
        // Data rows are typed by the subclass with their data index.
        return getViewType(position - headers.size());
    }

    /** View type of the data row at the data position. */
    public int getViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public final BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types from -1000 down to -1999 are headers: -1002 gives index 2.
        if (viewType <= TYPE_HEADER_BASE && viewType > TYPE_FOOTER_BASE) {
            return new StateViewHolder(createItemView(parent, headers.get(TYPE_HEADER_BASE - viewType)));
        }
        if (viewType <= TYPE_FOOTER_BASE) {
            // Types from -2000 down are footers: -2001 gives index 1.
            return new StateViewHolder(createItemView(parent, footers.get(TYPE_FOOTER_BASE - viewType)));
        }
        final BaseViewHolder viewHolder = OnCreateViewHolder(parent, viewType);
        // The listener is attached when the holder is created, so one set later reaches only
        // holders made after it.
        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(v -> {
                // The position is read at click time, so it follows moves since the bind;
                // NO_POSITION or a header gives a negative index and a footer one past the data,
                // and both are ignored.
                int position = viewHolder.getBindingAdapterPosition() - headers.size();
                if (mItemClickListener != null && position >= 0 && position < mObjects.size()) {
                    mItemClickListener.onItemClick(position);
                }
            });
        }
        if (mItemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(v -> {
                int position = viewHolder.getBindingAdapterPosition() - headers.size();
                // Outside the data rows the long press is not consumed.
                return mItemLongClickListener != null && position >= 0 && position < mObjects.size()
                        && mItemLongClickListener.onItemLongClick(v, position);
            });
        }
        return viewHolder;
    }

    private View createItemView(ViewGroup parent, ItemView itemView) {
        View view = itemView.onCreateView(parent);
        if (view == null) view = new FrameLayout(parent.getContext());
        // Without layout params the view gets full width and its own height.
        if (view.getLayoutParams() == null) view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView.LayoutManager manager = parent instanceof RecyclerView
                ? ((RecyclerView) parent).getLayoutManager() : null;
        // In a staggered grid the header or footer is given full span so it runs across every
        // column; existing params are copied, not lost.
        if (manager instanceof StaggeredGridLayoutManager) {
            ViewGroup.LayoutParams old = view.getLayoutParams();
            StaggeredGridLayoutManager.LayoutParams params = old == null
                    ? new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new StaggeredGridLayoutManager.LayoutParams(old);
            params.setFullSpan(true);
            view.setLayoutParams(params);
        }
        return view;
    }

    /** Creates the holder of a data row. */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (position < headers.size()) {
            // Header and footer views are bound through their ItemView with the holder's view.
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        int dataPosition = position - headers.size();
        if (dataPosition >= mObjects.size()) {
            footers.get(dataPosition - mObjects.size()).onBindView(holder.itemView);
            return;
        }
        OnBindViewHolder(holder, dataPosition);
        checkPreload(dataPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads are ignored; every partial bind becomes a full bind.
        onBindViewHolder(holder, position);
    }

    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        // Unchecked: the holder receives getItem's object as its own row type.
        holder.setData(getItem(position));
    }

    private void checkPreload(int dataPosition) {
        int size = mObjects.size();
        // With 20 rows and a distance of 3, binding data index 17, 18 or 19 fires once and records
        // 20; nothing fires again until the size changes.
        if (mPreloadListener != null && size > 0 && dataPosition >= size - PRELOAD_DISTANCE
                && mPreloadedAt != size) {
            mPreloadedAt = size;
            mPreloadListener.onPreload();
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Runs when the adapter is set, so a GridLayoutManager set after setAdapter does not get
        // this lookup.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int dataPosition = position - headers.size();
                    // Headers and footers take the whole row of spans.
                    if (dataPosition < 0 || dataPosition >= mObjects.size()) return grid.getSpanCount();
                    // Data rows keep the earlier lookup's size, which is given the adapter
                    // position including headers; without one they take 1 span.
                    return previous == null ? 1 : previous.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so it follows the slot, not the object in it.
        return position;
    }

    /** Holder of a header or footer view. */
    private static class StateViewHolder extends BaseViewHolder<Object> {
        /**
         * setData is never called on it; header and footer views are bound through their ItemView
         * instead.
         */
        StateViewHolder(View itemView) {
            super(itemView);
        }
    }
}
