/*
 * Binds one purchasable Background row. It loads a rounded preview with a placeholder chosen by
 * night mode, shows the name for the layout direction and a price-per-validity line, and picks the
 * currency icon. The show and buy views both report to the same InnerItemOnclickListener with the
 * position, the item and the clicked view, so the listener tells the two actions apart by the view
 * it receives.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomBackgroundBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.response.Background
import `in`.lanrelin.liveher.utils.ArLanguageUtil
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomBackgroundListHolder(p: ViewGroup, val listener:
InnerItemOnclickListener<Background>) :
        BaseViewHolder<Background>(
            p,
            R.layout.item_room_background
        ) {

    override fun setData(data: Background) {
        // ItemRoomBackgroundMineBinding-style bind is re-run on every setData; ViewBinding.bind
        // only looks up child views that already exist in itemView.
        val binding = ItemRoomBackgroundBinding.bind(itemView)
        binding.imgPreview.loadImage(data.preview, context = context) {
            transform(CenterCropRoundCornerTransform(8.getDp()))
            placeholder(
                if (NightModeUtil.getNightMode()) R
                    .drawable.shape_place_holder_dark_10
                else
                    R.drawable.shape_place_holder_10
            )
        }
        // When the layout is right-to-left the Arabic name bgNameAr is shown; otherwise bgName is
        // shown.
        binding.txtName.text = if (SystemUtils.isRTL()) data.bgNameAr else data.bgName
        // placeholderPerDayTransform picks the format resource from validDate. price fills the
        // first argument and validDate the second.
        binding.txtPrice.text = context.getString(
            ArLanguageUtil.placeholderPerDayTransform(data.validDate),
            data.price.toString(), data.validDate.toString()
        )
        binding.imgShow.setOnClickListenerDebounced {
            // bindingAdapterPosition is read when the click fires, not at bind time, so it
            // reflects the row's position at the moment of the tap.
            listener.innerClick(bindingAdapterPosition, data, binding.imgShow)
        }
        binding.imgDiamond.setImageResource(
            when (data.currencyType) {
                0 -> R.drawable.ic_gold_v3
                else -> R.drawable.ic_gem_s2
            }
        )
        binding.txtBuy.setOnClickListenerDebounced {
            listener.innerClick(bindingAdapterPosition, data, binding.txtBuy)
        }
    }
}
