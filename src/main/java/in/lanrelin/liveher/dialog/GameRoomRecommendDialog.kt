/*
 * Recommends another user's game room, filling avatar, name, gender icon and game name and icon
 * from the given config. A wave view tinted by the recommended user's gender and an animated
 * button run while the dialog is shown, and the dismiss listener stops both. The button closes the
 * dialog and enters the room when it has an id. Showing, closing and tapping the button each
 * record their own Stat.exposure call.
 */
package `in`.lanrelin.liveher.dialog

import android.content.Context
import android.view.animation.AnimationUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogGameRoomRecommendBinding
import `in`.lanrelin.liveher.event.RoomSourceEvent
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.isFemale
import `in`.lanrelin.liveher.expansion.loadHead
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.Stat
import `in`.lanrelin.liveher.model.response.CommRecommendDialogConfig
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import org.greenrobot.eventbus.EventBus

class GameRoomRecommendDialog(
    private val mContext: Context,
    val info: CommRecommendDialogConfig
) : YSBindingDialog<DialogGameRoomRecommendBinding>(mContext) {
    override fun onCreateViewBinding(): DialogGameRoomRecommendBinding =
        DialogGameRoomRecommendBinding.inflate(layoutInflater)

    override fun DialogGameRoomRecommendBinding.init() {
        mHead.loadHead(info.recommendHead, mContext)
        mUserName.text = info.recommendName
        mGender.setImageResource(
            if (isFemale(info.recommendGender)) {
                R.drawable.yes_chat_list_female_icon
            } else {
                R.drawable.yes_chat_list_male_icon
            }
        )

        mDesc.text = mContext.getString(R.string.recommend_join, info.gameName)
        // The wave tint uses the same gender check as the icon above, so the tint and the icon
        // always agree.
        mWave.color = getColor(if (isFemale(info.recommendGender)) 0xFFFF54A9 else 0xFF6474FD)
        mWave.start()
        mImgRoomType2.loadImage(info.gameIcon, mContext)
        mTxtRoomType2.text = info.gameName
        mClose.setOnClickListenerDebounced {
            dismiss()
            Stat.exposure(2, 100004, 67, "0-0")
        }
        val rotation = AnimationUtils.loadAnimation(mContext, R.anim.txt_hand_rotation)
        mBtn.startAnimation(rotation)
        mBtn.start()
        mBtn.setOnClickListenerDebounced {
            dismiss()
            // An empty roomId skips both the event and the navigation, but the dialog still closes
            // and the exposure is still recorded.
            if (info.roomId.isNotEmpty()) {
                // A sticky post keeps the event for subscribers that register after it is sent,
                // and it is posted before goGameRoom so it already exists when the room is
                // entered.
                EventBus.getDefault().postSticky(RoomSourceEvent("112-0"))
                LoginManager.getInstance().goGameRoom(info.roomId)
            }
            Stat.exposure(2, 1317, 67, "0-0")
        }
        // Stops both animations however the dialog closes, whether by the close button, the main
        // button or a cancel, so they do not keep running once it is gone.
        setOnDismissListener {
            mWave.stop()
            mBtn.stop()
        }
        // Recorded each time init runs, which is when the dialog content is set up.
        Stat.exposure(1, 100001, 67, "0-0")
    }

}
