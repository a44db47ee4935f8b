/*
 * The unique (pretty) ids on sale in the store's unique-id page, one UniqueHolder each.
 */
package in.lanrelin.liveher.mall.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import in.lanrelin.liveher.mall.model.UniqueListBean;
import in.lanrelin.liveher.mall.ui.holder.UniqueHolder;
import in.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder;
import in.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Holds UniqueListBean.UniqueBean items and creates a UniqueHolder for every position, whatever
 * the view type. All binding is left to UniqueHolder.
 */
public class UniqueFragmentAdapter extends RecyclerArrayAdapter<UniqueListBean.UniqueBean> {

    public UniqueFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The raw BaseViewHolder return type lets the holder be returned without a type argument.
        return new UniqueHolder(parent);
    }
}
