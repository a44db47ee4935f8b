/*
 * Base holder for the app's list adapters. It is built either from a ready item view or by
 * inflating a layout into the parent, and receives its row through setData. dataPosition is the
 * row's index in the adapter's data, without the header rows of a RecyclerArrayAdapter.
 */
package in.lanrelin.liveher.widget.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /** Binds one row; the default shows nothing. */
    public void setData(M data) {
    }

    /** Called when the holder goes back to the pool, to release what setData started. */
    public void onRecycle() {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(@IdRes int id) {
        return (T) itemView.findViewById(id);
    }

    /** A view of the row by id, as the rows' own lookups write it. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(@IdRes int id) {
        return (T) itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /** The adapter this holder is bound to, or null when it is not bound. */
    @Nullable
    public RecyclerView.Adapter<?> getOwnerAdapter() {
        return getBindingAdapter();
    }

    /** Position among the data rows: the binding position less the header rows. */
    public int getDataPosition() {
        RecyclerView.Adapter<?> adapter = getOwnerAdapter();
        int position = getBindingAdapterPosition();
        if (adapter instanceof RecyclerArrayAdapter) {
            return position - ((RecyclerArrayAdapter<?>) adapter).getHeaderCount();
        }
        return position;
    }
}
