/*
 * Renders an activity-rank chat message: the sender name is shortened, one of two HTML templates
 * is filled with the name, a phrase chosen by messageID and the content, and the avatar is loaded
 * from the message's other field.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ViewRoomActivityRankMsgBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomActivityRankMsgHolder(p: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(p, R.layout.view_room_activity_rank_msg) {

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    override fun setData(data: ZegoRoomMessage) {
        val binding = ViewRoomActivityRankMsgBinding.bind(itemView)

        // Names over 20 characters become their first 17 plus "...", exactly 20. A 25-character
        // name ends up 20 long. The model itself is overwritten, so the shortened name persists.
        if (data.fromUserName.length > 20) {
            data.fromUserName = "${data.fromUserName.substring(0, 17)}..."
        }

        // typeForCheck 1 picks the first template and any other value the second; messageID 1 or 2
        // picks a specific phrase, anything else the default one.
        binding.txtTitle.text = Html.fromHtml(context.getString(if (data.typeForCheck == 1)
            R.string.mly_web_float_rank_msg5 else R.string.mly_web_float_rank_msg8,
            data.fromUserName,
            when (data.messageID) {
                1 -> context.getString(R.string.mly_web_float_rank_msg2)
                2 -> context.getString(R.string.mly_web_float_rank_msg6)
                else -> context.getString(R.string.mly_web_float_rank_msg1)
            }, data.content))

        // The image is cropped to a circle and shows the default head image as a placeholder.
        binding.imgHead.loadImage(data.other, context) {
            circleCrop()
            placeholder(R.drawable.default_img_head_male)
        }

        binding.root.setOnClickListenerDebounced {

        }
    }
}
