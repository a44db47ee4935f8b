/*
 * The pit-location variants of a gift under the gift panel's banner; the chosen variant's id
 * (selectPitLocationGiftId, -1 none) marks its row.
 */
package in.lanrelin.liveher.gift_anim.adapter;

import android.content.Context;
import android.view.ViewGroup;
import in.lanrelin.liveher.gift_anim.model.GiftListBean;
import in.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder;
import in.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PitLocationGiftAdapter extends RecyclerArrayAdapter<GiftListBean> {

    private int selectPitLocationGiftId = -1;

    public PitLocationGiftAdapter(Context context) {
        super(context);
    }

    public int getSelectPitLocationGiftId() {
        return selectPitLocationGiftId;
    }

    public void setSelectPitLocationGiftId(int selectPitLocationGiftId) {
        this.selectPitLocationGiftId = selectPitLocationGiftId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PitLocationGiftHolder(parent);
    }
}
