/*
 * Fills a game option row with its localized name and icon, and marks the row selected when
 * data.selected is true.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutCreateGameItemBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.response.RoomGameData
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class CreateGameItemHolder(itemView: ViewGroup) :
    BaseViewHolder<RoomGameData>(itemView, R.layout.layout_create_game_item) {

    @SuppressLint("CheckResult")
    override fun setData(data: RoomGameData) {
        val binding = LayoutCreateGameItemBinding.bind(itemView)

        // nameAr is shown when the layout direction is right-to-left; otherwise name is shown.
        binding.mName.text=if (SystemUtils.isRTL()) data.nameAr else data.name

        binding.mIcon.loadImage(data.iconUrl,context)

        // Selection is set on every bind, so a recycled row drops the previous item's state.
        binding.root.isSelected=data.selected
    }
}
