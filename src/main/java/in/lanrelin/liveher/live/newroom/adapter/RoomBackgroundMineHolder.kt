/*
 * Binds one Background the user already owns. It loads a rounded preview with a placeholder chosen
 * by night mode, shows the name for the layout direction and a days-remaining line, and toggles
 * the in-use, locked and activity markers. The show and preview views both forward the position,
 * the item and the tapped view to the listener. Each flag is an Int, and only the exact value 1
 * reveals its marker.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomBackgroundMineBinding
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

class RoomBackgroundMineHolder(p: ViewGroup, val listener:
InnerItemOnclickListener<Background>) :
        BaseViewHolder<Background>(p, R.layout.item_room_background_mine) {

    override fun setData(data: Background) {
        val binding = ItemRoomBackgroundMineBinding.bind(itemView)
        binding.imgPreview.loadImage(data.preview, context = context) {
            transform(CenterCropRoundCornerTransform(8.getDp()))
            placeholder(
                if (NightModeUtil.getNightMode()) R
                    .drawable.shape_place_holder_dark_10
                else
                    R.drawable.shape_place_holder_10
            )
        }
        binding.txtName.text = if (SystemUtils.isRTL()) data.bgNameAr else data.bgName
        // placeholderDayTransform picks the format resource from validDate, which is also its only
        // argument. This text is filled in even when it ends up hidden further down.
        binding.txtTime.text = context.getString(
            ArLanguageUtil.placeholderDayTransform(data.validDate),
            data.validDate.toString()
        )
        binding.imgShow.setOnClickListenerDebounced {
            listener.innerClick(bindingAdapterPosition, data, binding.imgShow)
        }
        binding.imgPreview.setOnClickListenerDebounced {
            listener.innerClick(bindingAdapterPosition, data, binding.imgPreview)
        }
        // Any value other than 1, such as 0 or 2, sets GONE, so the marker takes no space in the
        // layout.
        binding.imgUsing.visibility = if (data.isUsing == 1) View.VISIBLE else View.GONE
        binding.imgLock.visibility = if (data.lock == 1) View.VISIBLE else View.GONE
        binding.txtActivity.visibility = if (data.isActivity == 1) View
            .VISIBLE else View.GONE
        // A validDate of zero or less hides the days line. For example, validDate 0 hides it,
        // while 3 shows it formatted with 3.
        binding.txtTime.visibility = if (data.validDate <= 0) View.GONE else View.VISIBLE

    }
}
