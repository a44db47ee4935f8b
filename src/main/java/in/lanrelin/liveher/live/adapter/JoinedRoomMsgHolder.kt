/*
 * Shows a joined-the-room row with the sender's name and a marker for new users; tapping anywhere
 * on the row posts an info-card event built from the sender's ID, level, head, name, VIP level and
 * badge.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListRoomJoinedBinding
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.manager.NewUserMarkerManager
import `in`.lanrelin.liveher.model.JoinedRoomMessage
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus

class JoinedRoomMsgHolder(parent: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(parent, R.layout.item_list_room_joined) {
    override fun setData(data: ZegoRoomMessage) {
       // The holder accepts any ZegoRoomMessage but only fills in JoinedRoomMessage; other
       // subtypes return before binding, leaving the views unchanged.
       if (data !is JoinedRoomMessage){
           return
       }
        val binding=ItemListRoomJoinedBinding.bind(itemView)
        binding.txtRoomJoinItemName.text=data.fromUserName

        // Whether the marker shows is decided by NewUserMarkerManager for the sender's ID at bind
        // time.
        binding.viewNew.visibility=if(NewUserMarkerManager.isNewUser(data.fromUserID)) View.VISIBLE else View.GONE

        binding.root.setOnClickListenerDebounced {
            EventBus.getDefault().post(OpenInfoCardEvent().apply {
                this.aid= data.fromUserID
                this.ulvl=data.level
                this.head=data.fromUserHead
                this.name=data.fromUserName
                this.vip=data.vipLevel
                this.badge=data.badge
            })
        }
    }
}
