/*
 * Binds a room chat row that invites the viewer to act, in one of two modes chosen by type. With
 * type 1 the row shows a fixed avatar and title, and its button asks the shared RoomViewModel for
 * vote data. Otherwise it shows the sender's avatar from data.other, and its button posts an
 * OpenGameEvent. The view models are looked up from the item's context, so they are the instances
 * that context already holds.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.OpenGameEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.tycoon.model.NameBean
import `in`.lanrelin.liveher.viewmodel.RoomDialogViewModel

import org.greenrobot.eventbus.EventBus

/**
 *描述：加入游戏提示
 */
class RoomJoinGameMsgHolder(itemView: View, val type: Int = 0) :
    RoomMsgHolder(itemView) {
    @JvmField
    var roomViewModel: RoomViewModel? = null
    @JvmField
    var roomDialogViewModel: RoomDialogViewModel? = null

    @SuppressLint("CheckResult")
    override fun setData(data: ZegoRoomMessage, bean: NameBean) {
        val context = itemView.context
        val contentObj = data.contentObj

        if (type == 1) {
            itemView.findViewById<ImageView>(R.id.mHead)
                .loadImage(R.drawable.head_default_ai_4, context)
            // Only a context that owns a ViewModelStore yields the view models; otherwise they are
            // not set here, and the type-1 button does nothing while roomViewModel is null.
            if (context is ViewModelStoreOwner) {
                roomViewModel = ViewModelProvider(context)
                    .get(
                        RoomViewModel::class.java
                    )
                roomDialogViewModel = ViewModelProvider(context)
                    .get(
                        RoomDialogViewModel::class.java
                    )
            }
            itemView.findViewById<TextView>(R.id.mNameView).setText(R.string.and_link_mic_voice_title)
        } else {
            itemView.findViewById<ImageView>(R.id.mHead)
                .loadImage(data.other, context)
        }

        itemView.findViewById<TextView>(R.id.mContentView).text = data.content
        itemView.findViewById<View>(R.id.mButton).setOnClickListenerDebounced {
            if (type == 1) {
                roomViewModel?.requestVoteData(true)
            } else {
                // The message category is passed on unchanged in the event.
                EventBus.getDefault().post(OpenGameEvent(data.messageCategory))
            }
        }
    }

}
