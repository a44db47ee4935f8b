/*
 * Renders a rocket-award chat row from a JSON payload in the message content, showing the sender's
 * avatar and a line of text in which the sender's name is coloured. setData parses the payload,
 * binds the avatar and its click handler, then sets the description through spannableString. Any
 * failure, whether a missing JSON key or a name that cannot be found in the text, is caught, so
 * the row is left partly bound and no exception is thrown.
 */
package `in`.lanrelin.liveher.live.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRocketAwardItemBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import `in`.lanrelin.liveher.event.OpenInfoCardEvent

class RoomRocketAwardMsgHolder(parent: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(parent, R.layout.item_rocket_award_item) {
    override fun setData(data: ZegoRoomMessage) {
        val binder = ItemRocketAwardItemBinding.bind(itemView)
        try {
            // The content must be a JSON object with all four string keys; getString throws on a
            // missing key, which jumps straight to the catch.
            val jobj = JSONObject(data.content)
            val userName = jobj.getString("userName")
            val uid = jobj.getString("uid")
            val userImg = jobj.getString("userHead")
            val descStr = jobj.getString("text")
            binder.mHeadImg.loadImage(userImg, context) {
                circleCrop()
                placeholder(R.drawable.default_avatar_male)
            }
            // Tapping the avatar posts an OpenInfoCardEvent on the default EventBus, carrying the
            // uid and avatar URL read from the payload.
            binder.mHeadImg.setOnClickListenerDebounced {
                val event = OpenInfoCardEvent().apply {
                    aid = uid
                    this.head = userImg
                }
                EventBus.getDefault().post(event)
            }
            binder.mDescView.text = spannableString(descStr, userName)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Colours only the first occurrence of num inside format; for example, format "Amy won" with
     * num "Amy" spans 0..3. If num is absent, indexOf gives -1 and setSpan throws, which the
     * caller's catch absorbs.
     */
    private fun spannableString(format: String, num: String): SpannableString {
        val spannableString = SpannableString(format)
        val startIndex = format.indexOf(num)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FFFFF66A"))
        spannableString.setSpan(colorSpan, startIndex, startIndex + num.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
