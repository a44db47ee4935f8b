/*
 * Shows a game award notice, replacing the {{Diamonds}} marker in its text with a small diamond
 * icon.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

import androidx.core.content.ContextCompat

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemGameAwardMsgBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.model.RoomNoticificationMessageBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

import android.view.ViewGroup

class GameAwardMessageHolder(p: ViewGroup) : BaseViewHolder<RoomNoticificationMessageBean>(p, R.layout.item_game_award_msg) {
    /**
     * Marker text searched for in the message; the icon span covers its whole length.
     */
    val placeholders = "{{Diamonds}}"
    @SuppressLint("CheckResult")
    override fun setData(data: RoomNoticificationMessageBean) {
        super.setData(data)

        val binding = ItemGameAwardMsgBinding.bind(this.itemView)
        val spannableString = SpannableString(data.text)
        ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_diamond)!!.let { drawable ->
            drawable.bounds = Rect(0, 0, 13.getDp(), 13.getDp())
            val imageSpan = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
            // Only the first occurrence of the marker is replaced; any later ones stay plain text.
            var index = spannableString.indexOf(placeholders)
            if (index >= 0) {
                spannableString.setSpan(imageSpan, index, index + placeholders.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            binding.tvDesc.text = spannableString
        }
    }
}
