/*
 * Shows a lottery broadcast in the room chat and sends the viewer to the lottery page on tap. The
 * message content is parsed as a LotteryInfo, whose name, prize and url feed the text and the
 * click.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemLotteryRoomMessageBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.room_broadcast.event.GoLotteryEvent
import `in`.lanrelin.liveher.room_broadcast.model.LotteryInfo
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

import org.greenrobot.eventbus.EventBus

class RoomLotteryMsgHolder(p: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(p, R.layout.item_lottery_room_message) {

    @SuppressLint("SetTextI18n")
    override fun setData(data: ZegoRoomMessage) {
        val binding = ItemLotteryRoomMessageBinding.bind(itemView)
        // Any parse failure falls back to an empty LotteryInfo, so a malformed message still binds
        // instead of throwing.
        val lottery = try {
            GsonUtil.fromJson(data.content, LotteryInfo::class.java)
        } catch (e: Exception) {
            LotteryInfo()
        }

        // The text starts with U+202B, the Unicode right-to-left embedding control, followed by
        // the name, both resource strings and the prize, separated by spaces.
        binding.txtRoomMsgLotteryName.text =
            "\u202B${lottery.name} ${binding.root.resources.getString(R.string.party_room_lost_msg_pre)} ${
                binding.root.resources.getString(
                    R.string.party_room_lost_msg_post
                )
            } ${lottery.prize}"
        binding.root.setOnClickListenerDebounced {
            EventBus.getDefault().post(GoLotteryEvent(lottery.url))
            Count.getInstance().onEvent("room_lostsbroadcast_click_eventB")
        }

    }

}
