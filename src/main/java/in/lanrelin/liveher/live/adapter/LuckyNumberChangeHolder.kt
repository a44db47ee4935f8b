/*
 * Renders a room chat message announcing a lucky-number change. setData parses the message content
 * as JSON, picks the owner or third-party string template depending on who made the change,
 * formats it, and passes the text to spannableString so the number stands out.
 */
package `in`.lanrelin.liveher.live.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LuckyNumChangeMsgHolderBinding
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

import org.json.JSONObject

class LuckyNumberChangeHolder(p: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(p, R.layout.lucky_num_change_msg_holder) {
    override fun setData(data: ZegoRoomMessage?) {
        // The view is bound before the null checks, so a null message or null content returns
        // early and leaves the previous text on a recycled view.
        val binding = LuckyNumChangeMsgHolderBinding.bind(itemView)
        data ?: return
        val contentJson = JSONObject(data.content ?: return)
        // JSONObject.getString throws if a key is absent, so content without opt_user_id or num
        // fails here rather than rendering.
        val userId = contentJson.getString("opt_user_id")
        val luckyNumber = contentJson.getString("num")
        // The owner template takes only the number; the other template also needs the operator's
        // name, which is read only in that branch.
        if (RoomBizV2.instance.isOwner(userId)) {
            val tJson = context.getString(R.string.owner_update_lucky_num_holder)
            val text = String.format(tJson, luckyNumber)
            binding.contentTv.text = spannableString(text, luckyNumber)
        } else {
            val userName = contentJson.getString("opt_user_name")
            val tJson = context.getString(R.string.third_update_lucky_num_holder)
            val text = String.format(tJson, userName, luckyNumber)
            binding.contentTv.text = spannableString(text, luckyNumber)
        }

    }

    fun spannableString(pre: String, number: String): SpannableString {
        val span = SpannableString(pre)
        // lastIndexOf styles the final occurrence, so in a text like "7 set lucky number 7" only
        // the trailing 7 is enlarged, which matters when a name or template also holds those
        // digits.
        val start = pre.lastIndexOf(number)
        // Both spans cover the same range and are exclusive at both ends, so text later inserted
        // at either edge is not styled.
        val sizeSpan = AbsoluteSizeSpan(ScreenUtils.sp2px(18f))
        span.setSpan(sizeSpan, start, start + number.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val fontColorSpan = ForegroundColorSpan(Color.parseColor("#FFFFF66A"))
        span.setSpan(fontColorSpan, start, start + number.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
