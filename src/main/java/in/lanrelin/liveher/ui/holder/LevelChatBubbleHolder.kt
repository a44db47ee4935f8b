/*
 * Binds a chat bubble level entry by showing its preview image, name and lock state. Behind the
 * preview it draws a gradient background built from the item's start and end colors.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListLevelChatBubbleBinding
import `in`.lanrelin.liveher.expansion.gradientDrawable
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.response.LevelChatBabbleBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class LevelChatBubbleHolder(p: ViewGroup) : BaseViewHolder<LevelChatBabbleBean>(p,
    R.layout.item_list_level_chat_bubble) {

    /**
     * The Range lint check is suppressed for this method.
     */
    @SuppressLint("Range")
    override fun setData(data: LevelChatBabbleBean) {
        ItemListLevelChatBubbleBinding.bind(itemView).apply {
            imgLevelChatBubbleItemPreview.loadImage(data.icon, context)
            // The eight radius values give 12dp to the first four entries and zero to the last
            // four. Each color falls back to a fixed hex value when its string is empty.
            // Color.parseColor throws IllegalArgumentException for any non-empty string it cannot
            // parse, so a bad color fails the whole bind.
            viewLevelChatBubbleItemBg.background = gradientDrawable(
                floatArrayOf(
                    12.getDp().toFloat(),
                    12.getDp().toFloat(),
                    12.getDp().toFloat(),
                    12.getDp().toFloat(),
                    0f,
                    0f,
                    0f,
                    0f
                ),
                Color.parseColor(
                    if (data.startColor.isEmpty()) "#BF317A" else data.startColor
                ),
                Color.parseColor(if (data.endColor.isEmpty()) "#F7767C" else data.endColor)
            )

            txtLevelChatBubbleItemTitle.text = data.name
            // As with level badges, the lock hides only when status is 1.
            imgLevelChatBubbleItemLock.visibility = if (data.status == 1) View.GONE else View.VISIBLE
        }


    }

}
