/*
 * Shows a promotional dialog that recommends a chat room using data from a
 * CommRecommendDialogConfig. pageType picks one of two visual themes, "hot room" for SAME_AREA and
 * "new room" otherwise, and picks the stat value (68 or 66) sent with each Stat.exposure call.
 * init fills in the host and room info and starts the wave and button animations, which the
 * dismiss listener stops. The action button posts a sticky room-source event before asking
 * LoginManager to enter the room. The close button only records a statistic.
 */
package `in`.lanrelin.liveher.dialog

import android.content.Context
import android.view.animation.AnimationUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogChatRoomRecommendBinding
import `in`.lanrelin.liveher.event.RoomSourceEvent
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.isFemale
import `in`.lanrelin.liveher.expansion.loadHead
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.Stat
import `in`.lanrelin.liveher.model.response.CommRecommendDialogConfig
import `in`.lanrelin.liveher.model.response.RoomGuidePopInfoData
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import com.bumptech.glide.load.engine.DiskCacheStrategy
import org.greenrobot.eventbus.EventBus

class ChatRoomRecommendDialog (
    private val mContext:Context,
    val info: CommRecommendDialogConfig,
    val pageType:Int
): YSBindingDialog<DialogChatRoomRecommendBinding>(mContext) {

    override fun onCreateViewBinding(): DialogChatRoomRecommendBinding {
        return DialogChatRoomRecommendBinding.inflate(layoutInflater)
    }

    override fun DialogChatRoomRecommendBinding.init() {
        // The SAME_AREA theme loads its decoration with default caching. The other theme turns off
        // both memory and disk caching for its decoration image. Both themes are forced to 295×205
        // dp.
        if(pageType == RoomGuidePopInfoData.SAME_AREA) {
            binding.mTopDecorationIv.loadImage(if(NightModeUtil.isNightMode(context)) R.drawable.room_invite_float_recommend_bg_large_1_night else R.drawable.room_invite_float_recommend_bg_large_1_day,context) {
                override(295.getDp(), 205.getDp())
            }
            binding.mImgRoomType2.setImageResource(R.drawable.ic_room_guidance_hot)
            binding.mTxtRoomType2.setText(R.string.string_hot_room)
            binding.mRoomInfoGroup.setBackgroundResource(R.drawable.room_invite_float_recommend_room_info_bg_2)

            binding.mBtn.setBackgroundResource(R.drawable.room_invite_float_recommend_btn_bg_large_1)
            binding.mBtnTxt.setText(R.string.real_talk_now)
        } else {
            binding.mTopDecorationIv.loadImage(if(NightModeUtil.isNightMode(context)) R.drawable.room_invite_float_recommend_bg_night else R.drawable.room_invite_float_recommend_bg_day,context) {
                skipMemoryCache(true)
                diskCacheStrategy(DiskCacheStrategy.NONE)
                override(295.getDp(), 205.getDp())
            }
            binding.mImgRoomType2.setImageResource(R.drawable.ic_new_room)
            binding.mTxtRoomType2.setText(R.string.new_room)
            binding.mRoomInfoGroup.setBackgroundResource(R.drawable.room_invite_float_recommend_room_info_bg)
            binding.mBtn.setBackgroundResource(R.drawable.room_invite_float_recommend_btn_bg_large)
            binding.mBtnTxt.setText(R.string.real_talk_now)
        }

        binding.mHead.loadHead(info.roomHead,mContext)

        binding.mUserName.setText(info.roomName)
        binding.mGender.setImageResource(if(info.recommendGender.isFemale())R.drawable.ic_female else R.drawable.ic_male)
        // The gender icon and the wave colour both follow recommendGender: pink for female, blue
        // otherwise.
        binding.mWave.setColor(if(info.recommendGender.isFemale())0xFFFF54A9.getColor() else 0xFF6474FD.getColor())
        binding.mWave.start()

        // A null roomHead becomes an empty string, so the rounded placeholder, chosen by night
        // mode, is shown instead.
        binding.mRoomHead.loadImage(info.roomHead?:"",mContext){
            transform(CenterCropRoundCornerTransform(8.getDp()))
            placeholder(if(NightModeUtil.getNightMode()) R.drawable.default_151414_60 else R.drawable.default_f7f8fa_60)
        }
        binding.mRoomName.setFlag(info.recommendCountry)
        binding.mRoomName.setText(info.roomName)
        // An empty announcement is replaced by the let_s_go string.
        binding.mRoomAnn.setText(info.announce.ifEmpty {
            mContext.getString(R.string.let_s_go)
        })

        binding.mClose.setOnClickListenerDebounced {
            dismiss()
            // The close tap reports event 100004 with 68 for SAME_AREA or 66 otherwise.
            Stat.exposure(2, 100004, if(pageType == RoomGuidePopInfoData.SAME_AREA)68 else 66, "0-0")
        }

        // The XML light animation and the view's own start() run together, and both are ended only
        // by the dismiss listener below.
        val mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.recommend_bt_light)
        binding.mBtn.startAnimation(mAnimation)
        binding.mBtn.start()
        binding.mBtn.setOnClickListenerDebounced {
            dismiss()
            // An empty roomId skips navigation but still records the click. The event is posted
            // sticky before goRoom, so a subscriber that registers later can still read the
            // "112-0" source.
            if (info.roomId.isNotEmpty()) {
                EventBus.getDefault().postSticky(RoomSourceEvent("112-0"))
                LoginManager.getInstance().goRoom(info.roomId)
            }
            Stat.exposure(2, 1317, if(pageType == RoomGuidePopInfoData.SAME_AREA)68 else 66, "0-0")
        }

        setOnDismissListener {
            binding.mWave.stop()
            binding.mBtn.stop()
        }
        // This impression event (type 1, 100001) is sent each time init runs, separately from the
        // click events.
        Stat.exposure(1, 100001, if(pageType == RoomGuidePopInfoData.SAME_AREA)68 else 66, "0-0")
    }

}
