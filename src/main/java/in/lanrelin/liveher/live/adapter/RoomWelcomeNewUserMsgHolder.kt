/*
 * Binds an entry message for a user joining the room: the name, a new-user badge, the age with a
 * gender icon, a circular avatar and two action buttons. Taps never act on the list directly. The
 * avatar, invite-to-mic and welcome buttons each post an EventBus event for a subscriber to
 * handle, after a one-second throttle. Whether each button is still usable is stored on the
 * message itself, so a used button stays disabled when the row is bound again.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding3.view.clicks
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ViewRoomWelcomeNewUserMsg2Binding
import `in`.lanrelin.liveher.event.InviteMic
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.event.RoomWelcomeMsg
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setIcon
import `in`.lanrelin.liveher.model.RoomWelcomeNewUserMsgBean
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

@SuppressLint("SetTextI18n", "CheckResult")
class RoomWelcomeNewUserMsgHolder(p:ViewGroup):BaseViewHolder<ZegoRoomMessage>(p, R.layout.view_room_welcome_new_user_msg_2) {
    override fun setData(data: ZegoRoomMessage) {
        with(ViewRoomWelcomeNewUserMsg2Binding.bind(itemView)){
            tvWelcomeName.text = data.fromUserName
            // Only the RoomWelcomeNewUserMsgBean subtype carries the new-user flag; a new user
            // gets the badge in place of the level view.
            if(data is RoomWelcomeNewUserMsgBean){
                if(data.isNewUser()){
                    mNewLayout.visibility = View.VISIBLE
                    viewLevel.visibility = View.GONE
                    tvWelcomeTagNewbie.text=context.resources.getString(R.string.new_string)
                }else{
                    mNewLayout.visibility = View.GONE
                    viewLevel.visibility = View.VISIBLE
                }
            }
            tvWelcomeTagAge.text = if(TextUtils.isEmpty(data.age.toString())) "0" else "${data.age}"
            val gender = data.gender
            // A gender of 2 selects the female icon, and any other value selects the male icon,
            // drawn at the start of the age text.
            tvWelcomeTagAge.setIcon(if(gender == 2) R.drawable.illustration_gender_female else R.drawable.illustration_gender_male, 12, Gravity.START)
            imgHead.loadImage(data.fromUserHead, CommonApplication.getInstance()){
                circleCrop()
                placeholder(R.drawable.illu_default_avatar)
            }
            // throttleFirst passes the first tap and drops any others within the next second, so a
            // quick double tap opens one info card.
            imgHead.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                EventBus.getDefault().post(
                    OpenInfoCardEvent().apply {
                    aid=data.fromUserID
                    head=data.fromUserHead
                    name=data.fromUserName
                    }
                )
            }
            // The button is enabled only while messagePriority is 0, that is, before an invite has
            // been sent for this message.
            imgMic.isEnabled = data.messagePriority==0
            imgMic.setImageResource(if(imgMic.isEnabled) R.drawable.ic_room_welcome_invite_mic_on else R.drawable.ic_room_welcome_invite_mic_off)
            imgMic.clicks().throttleFirst(1,TimeUnit.SECONDS).subscribe {
                Count.getInstance().onEvent("enterroom_msg_invitetakemic_click")//入场消息-互动-申请连麦点击
                EventBus.getDefault().post(InviteMic(data.fromUserID).apply{
                    head=data.fromUserHead
                    name=data.fromUserName
                })
                // Writing 1 back onto the message keeps the button disabled after the row is
                // recycled and bound again, since the enabled state is recomputed from this field
                // on every bind.
                data.messagePriority=1
                imgMic.isEnabled = false
                imgMic.setImageResource(R.drawable.ic_room_welcome_invite_mic_off)
            }
            imgMsg.isEnabled = data.messageCategory==0
            imgMsg.setImageResource(if(imgMsg.isEnabled)R.drawable.ic_room_welcome_msg_on else R.drawable.ic_room_welcome_msg_off)
            imgMsg.clicks().throttleFirst(1,TimeUnit.SECONDS).subscribe {
                Count.getInstance().onEvent("enterroom_msg_welcome_click")//入场消息-欢迎-点击
                EventBus.getDefault().post(RoomWelcomeMsg(data.fromUserName,data.fromUserID))
                // Same pattern as the mic button: setting messageCategory to 1 records that the
                // welcome was sent, so a later bind shows the off icon.
                data.messageCategory=1
                imgMsg.isEnabled=false
                imgMsg.setImageResource(R.drawable.ic_room_welcome_msg_off)
            }
        }
    }
}
