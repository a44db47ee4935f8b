/*
 * The rewards in the lucky-gift popup: each reward's icon, name and value.
 */
package `in`.lanrelin.liveher.gift_anim.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.gift_anim.R
import `in`.lanrelin.liveher.gift_anim.databinding.ItemLuckygiftRewardBinding
import `in`.lanrelin.liveher.gift_anim.model.LuckyGiftRewardBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Binds each reward with the same row layout and binding as LuckyGiftRewardV2Adapter.
 */
class LuckyGiftRewardAdapter(context: Context) : RecyclerArrayAdapter<LuckyGiftRewardBean>(context) {

    /**
     * One view type only; viewType is ignored.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        object : BaseViewHolder<LuckyGiftRewardBean>(parent, R.layout.item_luckygift_reward) {
            override fun setData(data: LuckyGiftRewardBean) {
                ItemLuckygiftRewardBinding.bind(itemView).apply {
                    // The empty block adds no image options.
                    imgLuckygiftRewardIcon.loadImage(data.icon, context) {}
                    txtLuckygiftRewardName.text = data.name
                    // The value gets an x prefix: a value of 5 shows as "x5".
                    txtLuckygiftRewardValue.text = "x${data.value}"
                }
            }
        }
}
