/*
 * Renders a like notice in the room chat whose sender name acts as a link. The notice text comes
 * from a string resource filled with the sender name. A ClickableSpan over that name posts an
 * OpenInfoCardEvent carrying the sender's id, name and avatar.
 */
package `in`.lanrelin.liveher.live.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.RoomLikeMsgItemBinding
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

import org.greenrobot.eventbus.EventBus

class RoomLikeMsgHolder(@JvmField val parent: ViewGroup) :
    BaseViewHolder<ZegoRoomMessage>(parent, R.layout.room_like_msg_item) {
    override fun setData(data: ZegoRoomMessage) {
        val binding = RoomLikeMsgItemBinding.bind(itemView)
        val content = itemView.context.getString(
            R.string.room_like_tips,
            data.fromUserName
        )
        val span: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val info = OpenInfoCardEvent()
                info.aid = data.fromUserID
                info.name = data.fromUserName
                info.head = data.fromUserHead
                EventBus.getDefault().post(info)
            }

            // Overrides the usual link look, so the name keeps the fixed colour 0xffb8b8bf
            // whatever the theme.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //去下划线
                ds.isUnderlineText = false
                ds.color = getColor(0xffb8b8bf)
            }
        }
        val style = SpannableStringBuilder(content)
        // The span covers only the first occurrence of the name, with the end exclusive; for a
        // name "Ann" at the start of the text it spans 0 to 3.
        style.setSpan(
            span,
            content.indexOf(data.fromUserName),
            content.indexOf(data.fromUserName) + data.fromUserName.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.mContentView.text = style
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        binding.mContentView.movementMethod = LinkMovementMethod.getInstance()
    }

}
