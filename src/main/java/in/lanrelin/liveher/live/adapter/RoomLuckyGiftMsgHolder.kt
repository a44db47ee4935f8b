/*
 * A lucky gift won in the room (type 891; content is the LuckyGiftInfo JSON with head, name and
 * prize).
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import org.greenrobot.eventbus.EventBus

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.RoomMsgNoticeItemBinding
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.json.JSONObject

/**
 * Notice row announcing a lucky gift win, built from the head, name and prize keys of the content.
 */
class RoomLuckyGiftMsgHolder(p: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(p, R.layout.room_msg_notice_item) {
    override fun setData(data: ZegoRoomMessage) {
        // Content that is not JSON becomes an empty object, so every key read below takes its
        // fallback.
        val json = try { JSONObject(data.content) } catch (e: Exception) { JSONObject() }
        // The JSON head only fills an empty fromUserHead. The value is written onto the message,
        // so bindNotice loads it and later binds keep it.
        if (data.fromUserHead.isEmpty()) data.fromUserHead = json.optString("head", "")
        // The name falls back to the sender's name. The prize below falls back to an empty string.
        val name = json.optString("name", data.fromUserName)
        RoomMsgNoticeItemBinding.bind(itemView)
            .bindNotice(data, context.getString(R.string.room_msg_lucky_gift, name, json.optString("prize", "")))
    }
}
