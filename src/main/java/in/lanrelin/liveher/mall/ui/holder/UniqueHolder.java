/*
 * Binds one UniqueListBean.UniqueBean to a small card row in a recycler list. The constructor
 * inflates the layout and caches both text views once, and setData refills them each time the row
 * is reused.
 */
package in.lanrelin.liveher.mall.ui.holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import in.lanrelin.liveher.mall.R_2;
import in.lanrelin.liveher.mall.StoreResManager;
import in.lanrelin.liveher.mall.model.UniqueListBean;
import in.lanrelin.liveher.utils.ScreenUtils;
import in.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder;

public class UniqueHolder extends BaseViewHolder<UniqueListBean.UniqueBean> {
    TextView tv_id;
    TextView tv_id_status;
    public UniqueHolder(ViewGroup parent){
        super(parent, R_2.layout.list_item_card_small);
        tv_id = (TextView) findViewById(R_2.id.tvId);
        tv_id_status = (TextView) findViewById(R_2.id.tvIdStatus);
    }

    @Override
    public void setData(UniqueListBean.UniqueBean data) {
        super.setData(data);
        // The rid is drawn through the shared StoreResManager singleton, with 20 dp converted to
        // pixels for the current screen.
        StoreResManager.getInstance().setRid(this.tv_id, data.getRid(), 1, 10, ScreenUtils.dp2px(20.0f));
        // Only status 1 gets the purchase label and color, then returns early. Every other value,
        // including 0 or an unknown one, falls through to the in-use label.
        if (data.getStatus() == 1){
            this.tv_id_status.setText(R_2.string.purchase);
            this.tv_id_status.setTextColor(Color.parseColor("#F9BC01"));
            return;
        }
        this.tv_id_status.setText(R_2.string.mall_unique_in_use);
        this.tv_id_status.setTextColor(Color.parseColor("#BAC2D5"));
    }
}
