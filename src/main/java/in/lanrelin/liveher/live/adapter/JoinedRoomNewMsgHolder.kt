/*
 * Shows a joined-room row with the sender's name, a new-user tag and a greeting button; the button
 * posts a WelcomeEvent and tapping the name posts an info-card event. The greeting state is kept
 * in the message's hasEllipsis field, so it survives rebinding of recycled rows.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListRoomNewJoinedBinding
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.manager.NewUserMarkerManager
import `in`.lanrelin.liveher.model.JoinedRoomMessage
import `in`.lanrelin.liveher.model.WelcomeEvent
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus

class JoinedRoomNewMsgHolder(parent: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(parent, R.layout.item_list_room_new_joined) {
    override fun setData(data: ZegoRoomMessage) {
        // Messages other than JoinedRoomMessage are skipped before any view is bound.
        if (data !is JoinedRoomMessage){
            return
        }
       val binding =  ItemListRoomNewJoinedBinding.bind(itemView)
        binding.txtRoomJoinItemName.text=data.fromUserName
        binding.txtNew.visibility= if(NewUserMarkerManager.isNewUser(data.fromUserID))View.VISIBLE else View.GONE
        // The button is enabled only while hasEllipsis is 0, meaning no greeting has been sent
        // from this row yet.
        binding.txtHi.isEnabled=data.hasEllipsis==0

        //'Hi' 按钮
        binding.txtHi.setOnClickListenerDebounced {
            it.isEnabled=false
            // Writing 1 back into the message keeps the button disabled when this row is bound
            // again.
            data.hasEllipsis=1
            EventBus.getDefault().post(WelcomeEvent(data.fromUserID,data.fromUserName))
        }
        binding.txtRoomJoinItemName.setOnClickListenerDebounced {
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
