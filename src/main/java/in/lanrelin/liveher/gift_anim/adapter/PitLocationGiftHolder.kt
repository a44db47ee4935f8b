/*
 * Binds one gift entry into a list row. The row background is highlighted when the gift's rid
 * equals the selection held by the owning PitLocationGiftAdapter, then the name, icon and price
 * with a currency icon are filled in. The holder keeps no state of its own.
 */
package `in`.lanrelin.liveher.gift_anim.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup

import `in`.lanrelin.liveher.ResourceDownload2Manager
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setCurrencyIcon
import `in`.lanrelin.liveher.gift_anim.R
import `in`.lanrelin.liveher.gift_anim.databinding.ItemPitLocationGiftBinding
import `in`.lanrelin.liveher.gift_anim.model.GiftListBean
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class PitLocationGiftHolder(itemview: ViewGroup) : BaseViewHolder<GiftListBean>(itemview, R.layout.item_pit_location_gift) {

    @SuppressLint("CheckResult")
    override fun setData(data: GiftListBean) {
        // The binding is rebuilt from itemView on every call rather than cached.
        val binding = ItemPitLocationGiftBinding.bind(itemView)
        // Falls back to -1 when the adapter is missing or of another type, so no row is
        // highlighted unless its rid is -1.
        val selectPitLocationGiftId = (bindingAdapter as? PitLocationGiftAdapter)?.selectPitLocationGiftId ?: -1
        binding.mRootBg.setBackgroundResource(
            if (selectPitLocationGiftId == data.rid) {
                R.drawable.shape_bg_pit_location_gift_sed
            } else {
                R.drawable.shape_bg_pit_location_gift
            }
        )
        binding.mGiftNameTv.text = data.gname
        // Plain concatenation with no separator inserted, so the base URL and gicon must already
        // join correctly.
        val url = ResourceDownload2Manager.getInstance().gift_res_base_url + data.gicon
        binding.mGiftIconIv.loadImage(url, context) {
            placeholder(R.drawable.giftstore_list_item_download_icon2)
        }

        // A gtype of 1 selects currency icon 0, and any other gtype selects 2. The 10dp icon sits
        // at the end in RTL layouts and at the start otherwise.
        binding.mDiamondTv.setCurrencyIcon(
            if (data.gtype == 1) {
                0
            } else {
                2
            }, 10.dp, gravity = if (SystemUtils.isRTL()) Gravity.END else Gravity.START
        )
        // The price is shown with toString only, without grouping or formatting.
        binding.mDiamondTv.text = data.price.toString()
    }
}
