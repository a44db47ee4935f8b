/*
 * Renders a chat-list message announcing the wheel game, using the same view ids as the truth-game
 * holder and ignoring the message data and name bean. Each bind sets a fixed image and hint text.
 * A debounced tap on mClick posts OpenGameEvent with argument 1 to the default EventBus for a
 * subscriber to act on.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.OpenGameEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.tycoon.model.NameBean
import org.greenrobot.eventbus.EventBus

class RoomCreateWheelMsgHolder(itemView: View) : RoomMsgHolder(itemView) {

    @SuppressLint("CheckResult")
    override fun setData(data: ZegoRoomMessage, bean: NameBean) {
        itemView.findViewById<ImageView>(R.id.mImg).loadImage(R.drawable.live_wheel_bg, itemView.context)
        itemView.findViewById<TextView>(R.id.mContent).text =
                itemView.context.getString(R.string.wheel_open_hint)
        itemView.findViewById<View>(R.id.mClick).setOnClickListenerDebounced {
            EventBus.getDefault().post(OpenGameEvent(1))
        }
    }
}
