/*
 * Renders a chat-list message announcing that the truth game is opened, and ignores both the
 * message data and the name bean. Each bind sets a fixed image and a fixed text. A debounced tap
 * on mClick posts an OpenTruthGameEvent to the default EventBus, so a registered subscriber can
 * open the game.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.OpenTruthGameEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.tycoon.model.NameBean
import org.greenrobot.eventbus.EventBus

class RoomCreateTruthMsgHolder(itemView: View) : RoomMsgHolder(itemView) {

    @SuppressLint("CheckResult")
    override fun setData(data: ZegoRoomMessage, bean: NameBean) {
        itemView.findViewById<ImageView>(R.id.mImg).loadImage(R.drawable.live_game_bg, itemView.context)
        itemView.findViewById<TextView>(R.id.mContent).text =
                itemView.context.getString(R.string.live_truth_game_open)
        itemView.findViewById<View>(R.id.mClick).setOnClickListenerDebounced {
            EventBus.getDefault().post(OpenTruthGameEvent())
        }
    }
}
