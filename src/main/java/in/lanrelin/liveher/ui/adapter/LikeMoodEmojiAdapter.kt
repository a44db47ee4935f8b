/*
 * The mood emojis a chat message can be liked with, one cell each: the emoji's icon when it has
 * one, else its text.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.sj.emoji.EmojiBean
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemLikeMoodEmojiBinding
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class LikeMoodEmojiAdapter(context: Context) : RecyclerArrayAdapter<EmojiBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return EmojiHolder(parent!!)
    }

    /**
     * Each cell inflates item_like_mood_emoji once, and setData binds it again every time the cell
     * is reused for another emoji.
     */
    class EmojiHolder(parent: ViewGroup) : BaseViewHolder<EmojiBean>(parent, R.layout.item_like_mood_emoji) {
        override fun setData(data: EmojiBean) {
            // bind only looks up views in the already inflated itemView, so doing it on each
            // setData builds no new views.
            val binding = ItemLikeMoodEmojiBinding.bind(itemView)
            // An icon of 0 means no drawable resource, so the text emoji is shown instead; both
            // branches set both visibilities because a reused cell may still show the other view
            // from its last emoji.
            if (data.icon != 0) {
                binding.imgEmoji.visibility = View.VISIBLE
                binding.txtEmoji.visibility = View.GONE
                binding.imgEmoji.setImageResource(data.icon)
            } else {
                binding.imgEmoji.visibility = View.GONE
                binding.txtEmoji.visibility = View.VISIBLE
                binding.txtEmoji.text = data.emoji
            }
        }
    }
}
