/*
 * Holds the numeric ids of mall and bag categories and maps some of them to a display-name string
 * and a background drawable. Negative ids stand for listing views and currencies, and positive ids
 * are item categories. The two lookups branch on the same ids but cover different subsets, so a
 * new category must be added to each when separately.
 */
package `in`.lanrelin.liveher.mall.constant

import android.content.Context
import `in`.lanrelin.liveher.mall.R

object MallConstant {

    /**
     * ACT_MALL_ALL has no branch in either lookup, so it gets the mic frame name and no
     * background.
     */
    const val ACT_MALL_ALL           =             -1
    const val ACT_MALL_NEW           =         -1452  // 新品
    const val ACT_MALL_POPULAR       =         -1453  // 热门商品
    const val ACT_DIAMOND            =             -2
    const val ACT_COINS              =             -3

    /**
     * Ids 5, 10, 12, 13, 15 and 16 are not defined in this object.
     */
    const val ACT_MALL_BADGE          =            1
    const val ACT_MALL_MIC_FRAME     =             2
    const val ACT_MALL_RIDE          =             3
    const val ACT_BAG_GIFT           =             4
    const val ACT_MALL_CHAT_BUBBLE   =             6
    const val ACT_MALL_VOICE_WAVE    =             7
    const val ACT_MALL_ADRIFT        =             8
    const val ACT_MALL_BACKGROUND    =             9
    const val ACT_MALL_ENTRY_EFFECT  =            11
    const val ACT_MALL_TICKET        =            14
    const val ACT_VIP                =            17
    const val ACT_MALL_UNIQUE_ID     =            98
    const val ACT_MALL_ROOM_LOCK     =            99

    /**
     * These two are string keys, not category ids.
     */
    const val ACT_MALL_NAME = "act_page_name"
    const val ACT_MALL_TYPE = "act_mall_type"

    fun getNameByType(mContext: Context, resType: Int): String {
        return when (resType) {
            ACT_MALL_MIC_FRAME -> {
                mContext.getString(R.string.mall_mic_frame)
            }
            ACT_MALL_RIDE -> {
                mContext.getString(R.string.mall_ride)
            }
            ACT_MALL_CHAT_BUBBLE -> {
                mContext.getString(R.string.mall_chat_bubble)
            }
            ACT_MALL_VOICE_WAVE -> {
                mContext.getString(R.string.mall_voice_wave)
            }
            ACT_MALL_ADRIFT -> {
                mContext.getString(R.string.mall_adrift)
            }
            ACT_MALL_ENTRY_EFFECT -> {
                mContext.getString(R.string.entry_effect)
            }
            ACT_MALL_ROOM_LOCK -> {
                mContext.getString(R.string.mall_room_lock)
            }
            ACT_MALL_TICKET -> {
                mContext.getString(R.string.mall_ticket)
            }
            ACT_VIP -> {
                mContext.getString(R.string.vip0)
            }
            ACT_MALL_UNIQUE_ID -> {
                mContext.getString(R.string.mall_unique_id)
            }
            ACT_MALL_NEW -> {
                mContext.getString(R.string.mall_new_arrival)
            }
            ACT_MALL_POPULAR -> {
                mContext.getString(R.string.mall_popular)
            }
            ACT_DIAMOND -> {
                mContext.getString(R.string.diamonds)
            }
            ACT_COINS -> {
                mContext.getString(R.string.game_coin)
            }
            else -> {
                mContext.getString(R.string.mall_mic_frame)
            }
        }
    }

    /**
     * Only the seven item categories below have a background. Ticket, VIP, unique id and every
     * negative id reach the else branch.
     */
    fun getBgByType(resType: Int): Int {
        return when (resType) {
            ACT_MALL_MIC_FRAME -> {
                R.drawable.ic_mall_mic_frame_bg
            }
            ACT_MALL_RIDE -> {
                R.drawable.ic_mall_ride_bg
            }
            ACT_MALL_CHAT_BUBBLE -> {
                R.drawable.ic_mall_chat_bubble_bg
            }
            ACT_MALL_VOICE_WAVE -> {
                R.drawable.ic_mall_voice_wave_bg
            }
            ACT_MALL_ADRIFT -> {
                R.drawable.ic_mall_floating_bg
            }
            ACT_MALL_ENTRY_EFFECT -> {
                R.drawable.ic_mall_enter_effect_bg
            }
            ACT_MALL_ROOM_LOCK -> {
                R.drawable.ic_mall_room_lock_bg
            }
            else -> {
                // 0 marks "no drawable". Callers must check for it before using the result,
                // because 0 is never a valid Android resource id.
                0
            }
        }
    }
}
