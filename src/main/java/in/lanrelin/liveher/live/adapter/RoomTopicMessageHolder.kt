/*
 * Binds a room message to the shared common-message row. When a sender id is present, it shows the
 * sender's avatar and contribution rank; otherwise both are hidden. The description text is chosen
 * by message type, and a debounced tap on the row posts an OpenInfoCardEvent through EventBus
 * carrying the sender's id, name and head.
 */
package `in`.lanrelin.liveher.live.adapter

import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomCommonMsgBinding
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * 房间话题消息
 */
class RoomTopicMessageHolder(p: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(p, R.layout.item_room_common_msg) {
    override fun setData(data: ZegoRoomMessage?) {
        super.setData(data)
        // The binding is rebuilt from itemView on every bind, and every branch of the type switch
        // assigns tvDesc, so a recycled row never keeps old description text.
        val binding=ItemRoomCommonMsgBinding.bind(itemView)
        data?.let {
            binding.ivHead.isVisible= !TextUtils.isEmpty(it.fromUserID)
            binding.mContributeRankView.isVisible=!TextUtils.isEmpty(it.fromUserID)
            // The lookup runs only when the view was just made visible, so
            // findContributionDataByUid only ever receives a non-empty sender id.
            if(binding.mContributeRankView.isVisible){
                val rankInfo=RoomBizV2.getInstance().findContributionDataByUid(it.fromUserID)
                binding.mContributeRankView.set(rankInfo.rankType,rankInfo.rank)
            }
            binding.ivHead.loadImage(it.fromUserHead, binding.ivHead.context) {
                placeholder(R.mipmap.img_default_head)
                error(R.mipmap.img_default_head)
                circleCrop()
            }
            binding.tvDesc.text=when(it.messageType){
                // With no sender id, type 919 shows the system-message string instead of naming a
                // sender; types other than 918, 919 and 920 get empty text.
                919->{
                    //如果为空 则显示系统
                     if(TextUtils.isEmpty(it.fromUserID)){
                         context.getString(R.string.live_room_system_msg)
                     }else{
                         context.getString(R.string.live_room_msg_change_room_topic, it.fromUserName)
                     }
                }
                918->{
                    context.getString(R.string.live_room_msg_change_room_name, it.fromUserName)
                }
                920->{
                    context.getString(R.string.live_room_msg_change_room_from, it.fromUserName)
                }
                else->""
            }
            // The listener is re-registered on each bind, so a tap always opens the card for the
            // message bound last.
            binding.root.setOnClickListenerDebounced { _ ->
                EventBus.getDefault().post(OpenInfoCardEvent().also { event ->
                    event.aid = it.fromUserID
                    event.name = it.fromUserName
                    event.head = it.fromUserHead
                })
            }
        }
    }
}
