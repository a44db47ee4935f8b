/*
 * Renders one gather-friend message card and turns taps into navigation. setData paints the bubble
 * with a stroked gradient built from the bean's uiModel colours and the direction-aware radii of
 * getRadiusArray, then fills the text, avatar and identity icon. Tapping the avatar passes
 * data.aid to LoginManager.goMyVlog. Tapping the bubble runs clickJump, which logs an analytics
 * event and then posts RoomParams on the default EventBus for a subscriber to act on.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemViewGatherFriendItemBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strokeGradientDrawable
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.RoomParams
import `in`.lanrelin.liveher.model.response.GatherFriendMsgBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

import org.greenrobot.eventbus.EventBus

/**
 * callback is never called here; it is only passed along inside RoomParams as onEnterAfter.
 */
class GatherFriendMsgHolder(
    itemView: View,
    private val mContext: Context,
    private val callback: () -> Unit
) :
    BaseViewHolder<GatherFriendMsgBean>(itemView) {
    @SuppressLint("CheckResult")
    override fun setData(data: GatherFriendMsgBean) {
        ItemViewGatherFriendItemBinding.bind(itemView).apply {
            mMsgContent.background = getRadiusArray().strokeGradientDrawable(
                strokeWidth = 1.dp,
                strokeColor = data.uiModel.strokeColor,
                startColor = data.uiModel.startColor,
                endColor = data.uiModel.endColor
            )
            mTvContent.text = data.msg
            mUname.text = data.name
            // The age is passed in its string form, so an age of 25 becomes "25".
            mGenderAge.set(data.gender, "${data.age}")
            mTime.text = data.time
            mAvatar.loadImage(data.head, mContext) {
                circleCrop()
                placeholder(R.drawable.default_head)
            }
            mIdentityIcon.loadImage(data.uiModel.vipLevelRes, mContext)
            mAvatar.setOnClickListenerDebounced {
                LoginManager.getInstance().goMyVlog(this.context, data.aid)
            }
            mMsgContent.setOnClickListenerDebounced {
                clickJump(data)
            }
        }
    }

    fun clickJump(data: GatherFriendMsgBean) {
        // The event is recorded before the post, so the tap is logged regardless of what the
        // subscriber later does with the params.
        Count.getInstance().onEventV2(
            "room_broadcast", mapOf(
                "room_id" to data.roomId,
                "room_broadcast_type" to 7,
                "room_broadcast_action" to 3,
                "room_broadcast_uid" to data.aid
            )
        )
        EventBus.getDefault().post(
            RoomParams(
                data.roomId,
                onEnterAfter = callback
            ).apply {
                type = 2
                enterSource = 99986
            }
        )
    }

    // Corner radii of the message bubble, mirrored for right-to-left layouts
    private fun getRadiusArray(): FloatArray {
        // There are eight radius values: LTR gives 8 dp to the first two and 24 dp to the rest,
        // while RTL moves the 8 dp pair into the third and fourth slots.
        val normal = 8.dp.toFloat()
        val big = 24.dp.toFloat()
        return if (SystemUtils.isRTL()) floatArrayOf(
            big, big, normal, normal,
            big, big, big, big
        ) else floatArrayOf(
            normal, normal, big, big,
            big, big, big, big
        )
    }
}
