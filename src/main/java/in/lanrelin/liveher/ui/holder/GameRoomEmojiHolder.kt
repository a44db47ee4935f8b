/*
 * Binds one emoji cell in the game room picker: the icon is loaded into imgHead and the emoji's
 * name is set on mNameTv.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.databinding.ItemGameRoomEmojiBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class GameRoomEmojiHolder(parent: ViewGroup) :
    BaseViewHolder<EmojiApi.EmojiBean>(parent, R.layout.item_game_room_emoji) {

    @SuppressLint("CheckResult")
    override fun setData(data: EmojiApi.EmojiBean) {
        ItemGameRoomEmojiBinding.bind(itemView).apply {
            imgHead.loadImage(data.icon, context) {
                // While the icon loads, a skeleton drawable fills the slot: the light one when
                // getNightMode() is true, the dark one otherwise.
                placeholder(if (NightModeUtil.getNightMode()) R.drawable.emoji_skeleton_light else R.drawable.emoji_skeleton_dark)
            }
            mNameTv.text = data.name
        }
    }
}
