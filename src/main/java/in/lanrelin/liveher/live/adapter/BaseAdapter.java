/*
 * A plain RecyclerView adapter with one item click listener, for lists that bind their own rows.
 * Subclasses call mOnItemClickLitener when a row is tapped.
 */
package in.lanrelin.liveher.live.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    /** Gets the tapped row's view, its item and its position. */
    public interface OnItemClickLitener<T> {
        void onItemClick(View view, T t, int position);
    }

    protected OnItemClickLitener<T> mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener<T> listener) {
        mOnItemClickLitener = listener;
    }
}
