/*
 * Wraps one broadcast payload and picks, from its runtime type, both the animation that drives it
 * and the view that shows it. The controller calls animView first to build and attach the view,
 * then calls getAnim once that view has been laid out, and reads key to decide whether the view is
 * removed when the animation ends. getAnim also looks at which activity is on top when it is
 * called, so the same payload can get different animations in different screens.
 */
package `in`.lanrelin.liveher.room_broadcast

import android.content.Context

import com.blankj.utilcode.util.ActivityUtils

import `in`.lanrelin.liveher.room_broadcast.anims.AnimAPI
import `in`.lanrelin.liveher.room_broadcast.anims.BigGift1299AudioAnimImpl
import `in`.lanrelin.liveher.room_broadcast.anims.LuckyBoxAnimImpl
import `in`.lanrelin.liveher.room_broadcast.model.BaseInfo
import `in`.lanrelin.liveher.room_broadcast.model.BigGiftInfo
import `in`.lanrelin.liveher.room_broadcast.model.FirstRechargeInfo
import `in`.lanrelin.liveher.room_broadcast.model.LuckyGiftInfo
import `in`.lanrelin.liveher.room_broadcast.model.LuckyGiftInfo2
import `in`.lanrelin.liveher.room_broadcast.model.PkInitiateInfo
import `in`.lanrelin.liveher.room_broadcast.model.PkStartNotifyInfo
import `in`.lanrelin.liveher.room_broadcast.model.RocketV2LaunchInfo
import `in`.lanrelin.liveher.room_broadcast.model.RoomActivityRank
import `in`.lanrelin.liveher.room_broadcast.model.VipActiveInfo
import `in`.lanrelin.liveher.room_broadcast.model.WinningCommInfo
import `in`.lanrelin.liveher.room_broadcast.views.ActivityRankAnimVeiwV2Impl
import `in`.lanrelin.liveher.room_broadcast.views.AnimViewAPI
import `in`.lanrelin.liveher.room_broadcast.views.BigGift1299AnimViewImpl
import `in`.lanrelin.liveher.room_broadcast.views.FirstRechargeAnimViewImpl
import `in`.lanrelin.liveher.room_broadcast.views.LuckyGiftAnimView2Impl
import `in`.lanrelin.liveher.room_broadcast.views.LuckyGiftAnimViewImpl
import `in`.lanrelin.liveher.room_broadcast.views.PkInitiateAnimViewImpl
import `in`.lanrelin.liveher.room_broadcast.views.PkStartNotifyAnimViewImpl
import `in`.lanrelin.liveher.room_broadcast.views.RocketV2LaunchViewImpl
import `in`.lanrelin.liveher.room_broadcast.views.VipActiveAnimViewImpl
import `in`.lanrelin.liveher.room_broadcast.views.WinningCommAnimViewImpl

/**
 * The info is held by reference, so changes the controller makes to its animTime after
 * construction are what getAnim later reads.
 */
class AnimInfoAPIImpl(val info: BaseInfo) {
    /** 空key表示动画结束后移除该视图 */
    val key: String = ""

    fun getAnim(): AnimAPI {
        // A null top activity counts as an empty name, so it is treated as not being
        // YSRoomActivity.
        val topActivity = ActivityUtils.getTopActivity()
        val isYSRoomActivity =
            (topActivity?.localClassName ?: "").contains("YSRoomActivity")

        // Example: a BigGiftInfo with animTime 4000 gives LuckyBoxAnimImpl(200, 200, 4000) when
        // the top activity's name contains YSRoomActivity, and BigGift1299AudioAnimImpl(4000)
        // anywhere else.
        if (info is BigGiftInfo) {
            return   if(isYSRoomActivity){
                LuckyBoxAnimImpl(joinTime = 200, exitDuration = 200, delayTime = info.animTime)
            }else{
                BigGift1299AudioAnimImpl(info.animTime)
            }
        } else if (info is VipActiveInfo) {
            // VipActiveInfo ignores animTime and always runs for 3000.
            return  LuckyBoxAnimImpl(joinTime = 200, exitDuration = 200, delayTime = 3000)
        } else {
            // Every other type passes animTime as effectDuration and leaves the interval and
            // animation duration at the constructor defaults.
            return  LuckyBoxAnimImpl(delayTime = info.animTime)
        }

    }


    /**
     * Each payload type maps to exactly one view class, so a new BaseInfo subtype needs its own
     * branch here before it can be shown.
     */
    fun animView(context: Context): AnimViewAPI{
        if (info is BigGiftInfo){
            return  BigGift1299AnimViewImpl(context, info)
        }else if (info is LuckyGiftInfo){
            return  LuckyGiftAnimViewImpl(context, info)
        }else if (info is RoomActivityRank){
            return  ActivityRankAnimVeiwV2Impl(context, info)
        }else if (info is LuckyGiftInfo2){
            return LuckyGiftAnimView2Impl(context, info)
        }else if (info is FirstRechargeInfo){
            return FirstRechargeAnimViewImpl(context, info)
        }else if (info is WinningCommInfo){
            return WinningCommAnimViewImpl(context, info)
        }else if (info is RocketV2LaunchInfo){
            return RocketV2LaunchViewImpl(context, info)
        }
        else if (info is PkStartNotifyInfo){
            // pk开始
            return  PkStartNotifyAnimViewImpl(context, info)

        }else if (info is PkInitiateInfo){
            // pk发起
            return  PkInitiateAnimViewImpl(context, info)
        }
        else if (info is VipActiveInfo){
            // 尊享激活
            return  VipActiveAnimViewImpl(context, info)
        }else{
            // Any BaseInfo type not matched above ends up here, and this throw happens inside
            // showAnim when that payload reaches the head of the queue.
            throw Exception("unknow type")
        }
    }

}
