/*
 * Binds a text-only emoji entry whose layout root is itself the text view, showing the emoji name
 * and rounding the view through toRoundRect.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.databinding.HolderGameRoomEmoji2Binding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class GameRoomEmojiTextHolder(parent: ViewGroup) :
    BaseViewHolder<EmojiApi.EmojiBean>(parent, R.layout.holder_game_room_emoji2) {

    @SuppressLint("CheckResult")
    override fun setData(data_: EmojiApi.EmojiBean) {
        HolderGameRoomEmoji2Binding.bind(itemView).apply {
            root.text = data_.name
            // The 6 dp value is turned into a Float before it is passed as the radius.
            root.toRoundRect(6.dp.toFloat())
        }
    }
}
