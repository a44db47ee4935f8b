/*
 * Adapter of a Banner: holds the banner items and binds each page through onCreateHolder and
 * onBindView, which also receives the number of items.
 */
package in.lanrelin.liveher.widget.banner.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The adapter keeps its own list: setDatas copies the given items in, and null leaves it
     * empty.
     */
    protected final List<T> mDatas = new ArrayList<>();

    public void setDatas(List<T> datas) {
        mDatas.clear();
        if (datas != null) mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public T getData(int position) {
        return mDatas.get(position);
    }

    /**
     * Equal to getItemCount, as no extra pages are added; Banner uses it to bound click positions,
     * so each position maps one to one onto an item.
     */
    public int getRealCount() {
        return mDatas.size();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The size lets a page show its place in the set, for example 2 of 5.
        onBindView(holder, mDatas.get(position), position, mDatas.size());
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);
}
