/*
 * The mood likes of a chat message, one row per like: the liker's head and name and the emoji. The
 * user's own like is marked as removable (a tap on it removes it).
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemLikeMoodEmojiDeleteBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.LikeBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class LikeMoodEmojiDeleteAdapter(context: Context) : RecyclerArrayAdapter<LikeBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return LikeHolder(parent!!)
    }

    class LikeHolder(parent: ViewGroup) : BaseViewHolder<LikeBean>(parent, R.layout.item_like_mood_emoji_delete) {
        override fun setData(data: LikeBean) {
            val binding = ItemLikeMoodEmojiDeleteBinding.bind(itemView)
            binding.imgHead.loadImage(data.head, context) {
                circleCrop()
                placeholder(R.drawable.uilists_default_head)
            }
            binding.txtName.text = data.name
            binding.txtEmoji.text = data.emoji
            binding.txtRemove.visibility =
                if (RoomBizV2.getInstance().myUid == data.uid) View.VISIBLE else View.GONE
        }
    }
}
