/*
 * Fills a VIP user card by loading the avatar frame, the shawl image and the card background into
 * the given views. It picks the dark or light background, and a matching placeholder, from the
 * app's night mode and the user's VIP level. The object holds no state, so each call only issues
 * these three loads.
 */
package `in`.lanrelin.liveher.tycoon

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.tycoon.model.UserCardFrame
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.widget.FrameAvatar2View

object VIPResManager2 {
    /**
     * Silences the lint warning about an unused return value, since placeholder() inside the
     * loadImage block is called without using its result.
     */
    @SuppressLint("CheckResult")
    fun setVIPUserCardBg(mContext: Context, mFrameAvatar: FrameAvatar2View, mImgShawl: ImageView, mImgVipBg: ImageView, userCard: UserCardFrame, head: String){
        // The empty lambdas pass no extra load options.
        mFrameAvatar.loadRoomUserInfoCard(userCard.headFrame,head){}
        mImgShawl.loadImage(userCard.cardFrame, mContext){}
        // The same night-mode check picks both this URL and the placeholder below, so the two stay
        // in one theme.
        mImgVipBg.loadImage(if (NightModeUtil.isAppNightMode(mContext)) userCard.backgroundDark else userCard.backgroundLight, mContext){
            // Levels 1 to 7 map to their own day and night drawables. Any other level, including 0
            // or a negative value, gets the transparent placeholder.
            placeholder(when(userCard.vipLevel){
                1 -> {
                    if (NightModeUtil.isAppNightMode(mContext)) {
                        R.drawable.vip1_infocard_bg_night
                    } else {
                        R.drawable.vip1_infocard_bg
                    }
                }
                2 -> {
                    if (NightModeUtil.isAppNightMode(mContext)) {
                        R.drawable.vip2_infocard_bg_night
                    } else {
                        R.drawable.vip2_infocard_bg
                    }
                }
                3 -> {
                    if (NightModeUtil.isAppNightMode(mContext)) {
                        R.drawable.vip3_infocard_bg_night
                    } else {
                        R.drawable.vip3_infocard_bg
                    }
                }
                4 -> {
                    if (NightModeUtil.isAppNightMode(mContext)) {
                        R.drawable.vip4_infocard_bg_night
                    } else {
                        R.drawable.vip4_infocard_bg
                    }
                }
                5 -> {
                    if (NightModeUtil.isAppNightMode(mContext)) {
                        R.drawable.vip5_infocard_bg_night
                    } else {
                        R.drawable.vip5_infocard_bg
                    }
                }
                6 -> {
                    if (NightModeUtil.isAppNightMode(mContext)) {
                        R.drawable.vip6_infocard_bg_night
                    } else {
                        R.drawable.vip6_infocard_bg
                    }
                }
                7 -> {
                    if (NightModeUtil.isAppNightMode(mContext)) {
                        R.drawable.vip7_infocard_bg_night
                    } else {
                        R.drawable.vip7_infocard_bg
                    }
                }
                // Level 10 has no drawables of its own and reuses the level 7 pair.
                10 -> {
                    if (NightModeUtil.isAppNightMode(mContext)) {
                        R.drawable.vip7_infocard_bg_night
                    } else {
                        R.drawable.vip7_infocard_bg
                    }
                }
                else ->{R.drawable.bg_transparent}
            })
        }

    }
}
