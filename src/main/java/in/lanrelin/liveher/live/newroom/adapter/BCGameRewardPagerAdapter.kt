/*
 * Binds one banner page showing one or two rewards side by side, where the second reward in the
 * pair may be null. Each reward gets its icon loaded at 110dp square and a single label, which is
 * its price with a currency icon when the price is positive, otherwise a day-length text or a
 * "×count" text. The second slot is hidden whenever its reward is missing.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.databinding.ItemBcGameRewardBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setCurrencyIcon
import `in`.lanrelin.liveher.model.PopUpReward
import `in`.lanrelin.liveher.utils.ArLanguageUtil
import `in`.lanrelin.liveher.widget.banner.adapter.BannerAdapter

class BCGameRewardPagerAdapter : BannerAdapter<Pair<PopUpReward, PopUpReward?>, RecyclerView.ViewHolder>() {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBcGameRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The anonymous holder keeps no binding, so onBindView binds the item view again on every
        // call.
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        data: Pair<PopUpReward, PopUpReward?>,
        position: Int,
        size: Int
    ) {
        val binding = ItemBcGameRewardBinding.bind(holder.itemView)
        val item1 = data.first
        val item2 = data.second
        binding.mRewardIcon1.loadImage(item1.icon, binding.root.context) {
            override(110.getDp(), 110.getDp())
        }
        // Label choice, for example: price 0, time 7 and resourceType 2 give the day text; the
        // same values with resourceType 4 give "×number"; any positive price wins over both.
        if (item1.price > 0) {
            binding.mRewardPriceTv1.setCurrencyIcon(0, 16.getDp())
            binding.mRewardPriceTv1.text = "${item1.price}"
        } else {
            // Pages are recycled, so this clears a currency icon that an earlier priced reward may
            // have left on this text view.
            binding.mRewardPriceTv1.setCompoundDrawablesRelative(null, null, null, null)
            binding.mRewardPriceTv1.text = if (item1.time > 0 && item1.resourceType != 4) {
                ArLanguageUtil.getDayTransform(binding.root.context, item1.time)
            } else {
                "×${item1.number}"
            }
        }

        // Visibility is set before the null check so a recycled page that showed two rewards hides
        // its second slot.
        binding.mReward2Layout.isVisible = item2 != null
        if (item2 != null) {
            binding.mRewardIcon2.loadImage(item2.icon, binding.root.context) {
                override(110.getDp(), 110.getDp())
            }
            if (item2.price > 0) {
                binding.mRewardPriceTv2.setCurrencyIcon(0, 16.getDp())
                binding.mRewardPriceTv2.text = "${item2.price}"
            } else {
                binding.mRewardPriceTv2.setCompoundDrawablesRelative(null, null, null, null)
                binding.mRewardPriceTv2.text =  if (item2.time > 0 && item2.resourceType != 4) {
                    ArLanguageUtil.getDayTransform(binding.root.context, item2.time)
                } else {
                    "×${item2.number}"
                }
            }
        }
    }
}
