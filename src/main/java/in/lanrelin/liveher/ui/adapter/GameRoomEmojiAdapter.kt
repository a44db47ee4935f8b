/*
 * The emojis of the game room emoji panel, one GameRoomEmojiHolder per emoji.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.ui.holder.GameRoomEmojiHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * There is only one view type, so every emoji gets a GameRoomEmojiHolder.
 */
class GameRoomEmojiAdapter(context: Context) : RecyclerArrayAdapter<EmojiApi.EmojiBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // The not-null assertion throws a NullPointerException when parent is null.
        return GameRoomEmojiHolder(parent!!)
    }
}
