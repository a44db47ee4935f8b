/*
 * Renders a friend request from a new room user, with an accept button. Tapping the avatar posts
 * an OpenInfoCardEvent over EventBus carrying the sender's id, name and head. Tapping accept logs
 * analytics, marks the message accepted on the model, sends the acceptance through YSPresenter and
 * shows a toast. Because the accepted state lives in messageCategory, rebinding the same message
 * keeps the button disabled.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ViewRoomMsgAddFriendBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.presenters.YSPresenter
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

import org.greenrobot.eventbus.EventBus

@SuppressLint("SetTextI18n", "CheckResult")
class RoomAddFriendsMsgHolder(p: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(p, R.layout.view_room_msg_add_friend) {
    override fun setData(data: ZegoRoomMessage) {
        // This runs on every bind, so a message scrolled back into view is counted again.
        Count.instance.onEvent("room_newuser_addfriend_msg")
        val binding = ViewRoomMsgAddFriendBinding.bind(itemView)

        binding.imgHead.loadImage(data.fromUserHead, context) {
            circleCrop()
        }

        binding.imgHead.setOnClickListenerDebounced {
            EventBus.getDefault().post(OpenInfoCardEvent().apply {
                aid = data.fromUserID
                name = data.fromUserName
                head = data.fromUserHead
            })
        }

        binding.txtText.text = context.getString(R.string.room_holder_add_friends_text, data.fromUserName)

        binding.txtFollow.apply {
            // messageCategory 0 means not yet accepted; any other value disables the button.
            isEnabled = data.messageCategory == 0
            // isEnabled here is the view's property just set, so the label always matches the
            // enabled state.
            text = context.getString(if (isEnabled) {
                R.string.room_holder_add_friends_agree
            } else {
                R.string.room_holder_add_friends_agree2
            })
            setOnClickListenerDebounced {
                Count.instance.onEvent("room_newuser_addfriend_msg_agree_click")
                // Writing 1 to the model first means a later rebind shows this message as
                // accepted; the view itself is updated directly because no adapter refresh happens
                // here.
                data.messageCategory = 1
                isEnabled = false
                text = context.getString(R.string.room_holder_add_friends_agree2)
                YSPresenter.acceptFriend(data.fromUserID)
                ToastUtil.showShortToast(R.string.room_holder_attention_success)
            }
        }
    }
}
