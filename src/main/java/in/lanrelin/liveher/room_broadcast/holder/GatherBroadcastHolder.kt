/*
 * Binds a gather broadcast item to its row view and reports both its display and its clicks to the
 * statistics counter. setData() first installs a debounced click handler that logs a click event
 * and posts RoomParams on the default EventBus. It then builds the item's UI configuration, fills
 * the view binding from it, and logs a display event. Because every call to setData() logs a
 * display, rebinding the same item logs it again.
 */
package `in`.lanrelin.liveher.room_broadcast.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup

import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strokeDrawable
import `in`.lanrelin.liveher.model.RoomParams
import `in`.lanrelin.liveher.room_broadcast.R
import `in`.lanrelin.liveher.room_broadcast.databinding.RoomGatherViewBinding
import `in`.lanrelin.liveher.room_broadcast.model.GatherInfo
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

import org.greenrobot.eventbus.EventBus

class GatherBroadcastHolder(itemView: View, @JvmField val mContext: Context) :
    BaseViewHolder<GatherInfo>(itemView) {


    @SuppressLint("CheckResult")
    override fun setData(info: GatherInfo) {
        // The handler captures this call's info, so each rebind replaces it with one that opens
        // the newly bound room.
        itemView.setOnClickListenerDebounced {
            Count.getInstance()
                .onEventV2(
                    "room_broadcast", mapOf(
                        "room_id" to info.roomId,
                        "room_broadcast_type" to 7,
                        "room_broadcast_action" to 2,
                        "room_broadcast_uid" to info.fromUid
                    )
                )

            // Subscribers on the default EventBus receive these RoomParams for info.roomId, with
            // type and enterSource set to 2 and 99987.
            EventBus.getDefault().post(
                RoomParams(info.roomId).also {
                    it.type = 2
                    it.enterSource = 99987
                }
            )
        }

        // This is called before any info.uiMode value is read below.
        info.generateUiConfig()

        RoomGatherViewBinding.bind(itemView).apply {

            mBgView.setImageDrawable(
                strokeDrawable(
                    info.uiMode.radius,
                    info.uiMode.bgColor,
                    info.uiMode.strokeWidth,
                    info.uiMode.strokeColor
                )
            )

            mAvatar.loadImage(info.head, mContext) {
                circleCrop()
                placeholder(R.drawable.avatar_nor)
            }

            mIdentification.setTycoon(info.uiMode.vipLevelRes)

            mMsgContent.text = info.content
            (root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // The start margin is clamped to at least 16dp. With a density of 2, an
                // info.marginStart of 20 px becomes 32 px, while 50 px is kept.
                this.marginStart = if (info.marginStart < 16.getDp()) 16.getDp() else info.marginStart
                root.requestLayout()
            }

        }

        // This display event uses action 1, which keeps it apart from the click event's action 2
        // under the same event name and type.
        Count.getInstance()
            .onEventV2(
                "room_broadcast", mapOf(
                    "room_id" to info.roomId,
                    "room_broadcast_type" to 7,
                    "room_broadcast_action" to 1,
                    "room_broadcast_uid" to info.fromUid
                )
            )

    }
}
