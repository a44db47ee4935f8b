/*
 * Fills one player's row in the domino game-over list for a drawn game, using the shared result
 * layout. setData reads the logged-in user's uid from the MMKV store and compares it with the
 * player's uid to choose the self-draw or other background. It then loads the avatar, name, award
 * text and gender icon. The draw icon is always shown, whatever the player's isWin value.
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

class RoomGameDrawHolder(p: ViewGroup): BaseViewHolder<DominoGameOverPlayerInfo>(p, R.layout.item_room_game_result) {
    override fun setData(data: DominoGameOverPlayerInfo) {
        val binding = ItemRoomGameResultBinding.bind(itemView)
        // uid of the logged-in user, empty when the store is not ready
        val key = YSPreferencesManager.prefix.getKey("uid")
        val selfUid = YSPreferencesManager.getMMMKV()?.getString(key, "") ?: ""
        binding.viewBg.setBackgroundResource(
            if (data.uid == selfUid) R.drawable.shape_result_bg_self_draw else R.drawable.shape_result_bg_other
        )
        // The avatar is cropped to a circle, and the default head shows until the image loads.
        binding.imgHead.loadImage(data.head, context){ circleCrop();placeholder(R.drawable.ic_default_head)}
        binding.txtName.text = data.name

        binding.txtWinText.text = data.awardValue
        // Only gender 2 gets the female icon; every other value, including unknown ones, falls
        // back to male.
        binding.mGender.setImageResource(
            if(data.gender == 2) R.drawable.icon_gender_female else R.drawable.icon_gender_male
        )
        binding.imgWin.setBackgroundResource(R.drawable.ic_draw)
    }
}
