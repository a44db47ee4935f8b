/*
 * Binds one uploaded background tile. It loads a rounded preview with a placeholder chosen by
 * night mode and shows only the in-use and locked markers; it has no name or time text. Taps on
 * the menu view and the preview both reach the shared listener with the position, the item and the
 * clicked view.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomBackgroundUploadBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.response.Background
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomBackgroundMineUpHolder(p: ViewGroup, val listener:
InnerItemOnclickListener<Background>) :
        BaseViewHolder<Background>(p,
            R.layout.item_room_background_upload
        ) {

    override fun setData(data: Background) {
        val binding = ItemRoomBackgroundUploadBinding.bind(itemView)
        binding.imgPreview.loadImage(data.preview, context = context) {
            transform(CenterCropRoundCornerTransform(8.getDp()))
            // Night mode is checked on every bind, so rows bound after a mode change get the
            // matching placeholder.
            placeholder(
                if (NightModeUtil.getNightMode()) R
                    .drawable.shape_place_holder_dark_10
                else
                    R.drawable.shape_place_holder_10
            )
        }
        binding.imgMenu.setOnClickListenerDebounced {
            // The listener receives imgMenu here and imgPreview below, and it tells the two
            // actions apart by that view.
            listener.innerClick(bindingAdapterPosition, data, binding.imgMenu)
        }
        binding.imgPreview.setOnClickListenerDebounced {
            listener.innerClick(bindingAdapterPosition, data, binding.imgPreview)
        }
        // Only a value of exactly 1 shows a marker; any other value sets GONE.
        binding.imgUsing.visibility = if (data.isUsing == 1) View.VISIBLE else View.GONE
        binding.imgLock.visibility = if (data.lock == 1) View.VISIBLE else View.GONE


    }
}
