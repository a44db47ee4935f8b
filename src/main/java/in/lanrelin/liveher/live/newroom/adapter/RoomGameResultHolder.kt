/*
 * Fills one player's row in the domino game-over list when the game has a result, using the same
 * layout and steps as the draw row. The player whose uid matches the stored logged-in uid gets the
 * plain self background. The icon beside the name comes from isWin instead of being fixed.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.ViewGroup

import com.brarimex.game.domino.model.DominoGameOverPlayerInfo

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomGameResultBinding
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomGameResultHolder(p: ViewGroup): BaseViewHolder<DominoGameOverPlayerInfo>(p, R.layout.item_room_game_result) {
    override fun setData(data: DominoGameOverPlayerInfo) {
        // The binding is rebuilt on every setData call instead of being cached, so each bind reads
        // the recycled itemView afresh.
        val binding = ItemRoomGameResultBinding.bind(itemView)
        // uid of the logged-in user, empty when the store is not ready
        val key = YSPreferencesManager.prefix.getKey("uid")
        val selfUid = YSPreferencesManager.getMMMKV()?.getString(key, "") ?: ""
        binding.viewBg.setBackgroundResource(
            if (data.uid == selfUid) R.drawable.shape_result_bg_self else R.drawable.shape_result_bg_other
        )
        binding.imgHead.loadImage(data.head, context){ circleCrop();placeholder(R.drawable.ic_default_head)}
        binding.txtName.text = data.name

        binding.txtWinText.text = data.awardValue
        // Gender 2 maps to female; any other value shows the male icon.
        binding.mGender.setImageResource(
            if(data.gender == 2) R.drawable.icon_gender_female else R.drawable.icon_gender_male
        )
        // Only isWin equal to 2 counts as a win, so 0, 1 or any other value shows the loss icon.
        binding.imgWin.setBackgroundResource(
            if (data.isWin == 2) R.drawable.ic_win_big else R.drawable.ic_loss_big
        )

    }
}
