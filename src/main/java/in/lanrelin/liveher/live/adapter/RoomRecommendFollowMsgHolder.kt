/*
 * Renders a recommend-follow chat row with the sender's avatar, the message text and a follow
 * button. Tapping the avatar posts OpenInfoCardEvent with the sender's ID, name and head. The
 * message's messageCategory stores the follow state: 0 means not followed yet. When
 * YSPresenter.follow completes, it is set to 1 and the button is disabled, so a later bind of the
 * same message shows the following label.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ViewRoomMsgRecommendFollowBinding
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.presenters.YSPresenter
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * 房间推荐关注消息
 *
 */
@SuppressLint("SetTextI18n", "CheckResult")
class RoomRecommendFollowMsgHolder(p: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(p, R.layout.view_room_msg_recommend_follow) {

    private var boundData: ZegoRoomMessage? = null

    override fun setData(data: ZegoRoomMessage) {
        boundData = data
        // This is counted on every bind, including rebinds while scrolling.
        Count.getInstance().onEvent("room_newuser_follow_msg")
        val viewBinding = ViewRoomMsgRecommendFollowBinding.bind(itemView)
        viewBinding.imgHead.loadImage(data.fromUserHead, context) { circleCrop() }

        viewBinding.imgHead.setOnClickListenerDebounced{
            val tmp = OpenInfoCardEvent()
            tmp.aid = data.fromUserID
            tmp.name = data.fromUserName
            tmp.head = data.fromUserHead
            EventBus.getDefault().post(tmp)
        }
        viewBinding.txtText.text = data.content
        // Any category other than 0 is treated as already followed, and the button is disabled.
        viewBinding.txtFollow.isEnabled = data.messageCategory == 0
        viewBinding.txtFollow.text =
            viewBinding.txtFollow.context.getString(if (viewBinding.txtFollow.isEnabled) R.string.live_room_follow else R.string.live_room_following)
        viewBinding.txtFollow.setOnClickListenerDebounced {
            Count.getInstance().onEvent("room_newuser_follow_msg_clickfollow")
            YSPresenter.follow(data.fromUserID, data.fromUserHead, object : DataListener<Int> {
                override fun onComplete(result: Int) {
                    // The state is written back to the message so that rebinding this row keeps
                    // the following state.
                    data.messageCategory = 1
                    // The button is updated through the listener lambda's receiver rather than
                    // through viewBinding.
                    if (boundData === data) {
                        this@setOnClickListenerDebounced.isEnabled = false
                        this@setOnClickListenerDebounced.text = this@setOnClickListenerDebounced.context.getString(R.string.live_room_following)
                    }
                }
            })
        }
    }
}
