/*
 * Fills one player's row in the domino game-over list, matching the result holder except for the
 * self background. A row whose uid equals the stored logged-in uid gets the loss variant of that
 * background. The win or loss icon still follows isWin, so this background and the icon are chosen
 * independently.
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

class RoomGameResultLossHolder(p: ViewGroup): BaseViewHolder<DominoGameOverPlayerInfo>(p, R.layout.item_room_game_result) {
    override fun setData(data: DominoGameOverPlayerInfo) {
        val binding = ItemRoomGameResultBinding.bind(itemView)
        // uid of the logged-in user, empty when the store is not ready
        val key = YSPreferencesManager.prefix.getKey("uid")
        val selfUid = YSPreferencesManager.getMMMKV()?.getString(key, "") ?: ""
        // Only the current user's own row is tinted; every other player gets the shared other
        // background.
        binding.viewBg.setBackgroundResource(
            if (data.uid == selfUid) R.drawable.shape_result_bg_self_loss else R.drawable.shape_result_bg_other
        )
        binding.imgHead.loadImage(data.head, context){ circleCrop();placeholder(R.drawable.ic_default_head)}
        binding.txtName.text = data.name

        binding.txtWinText.text = data.awardValue
        binding.mGender.setImageResource(
            if(data.gender == 2) R.drawable.icon_gender_female else R.drawable.icon_gender_male
        )
        // isWin 2 shows the big win icon, and any other value shows the big loss icon.
        binding.imgWin.setBackgroundResource(
            if (data.isWin == 2) R.drawable.ic_win_big else R.drawable.ic_loss_big
        )
    }
}
