/*
 * Builds the room-broadcast banner for a VIP activation message from a VipActiveInfo. rootView
 * inflates a fresh layout on each call and picks placeholder drawables by VIP level. It then loads
 * the background, avatar and frame images into it, builds the description with highlighted phrases
 * in the language that matches the layout direction, and makes the frame and the description open
 * the user's home page. animViewId returns a fixed view id, and destroy releases nothing.
 */
package `in`.lanrelin.liveher.room_broadcast.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import `in`.lanrelin.liveher.expansion.adaptRTL
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadHead
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.room_broadcast.R
import `in`.lanrelin.liveher.room_broadcast.databinding.LayoutRoomBroadcastVipActiveBinding
import `in`.lanrelin.liveher.room_broadcast.model.VipActiveInfo
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.utils.SystemUtils

class VipActiveAnimViewImpl(val context: Context, val info: VipActiveInfo) : AnimViewAPI {

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun rootView(): View {
        val binding = LayoutRoomBroadcastVipActiveBinding.inflate(LayoutInflater.from(context), null, false)
        // Only levels 3, 4, 5, 6 and 10 have their own background, so any other level, such as 7
        // or 0, falls back to the vip6 drawable; it serves only as a placeholder while
        // vipMsgBackground loads at 339×86 dp.
        val bgRes = when (info.vipLevel) {
            3 -> R.drawable.bg_vip_active_vip3
            4 -> R.drawable.bg_vip_active_vip4
            5 -> R.drawable.bg_vip_active_vip5
            6 -> R.drawable.bg_vip_active_vip6
            10 -> R.drawable.bg_vip_active_vip10
            else -> R.drawable.bg_vip_active_vip6
        }
        // adaptRTL is applied to the background view before its image load starts.
        binding.mBgView.adaptRTL()
        binding.mBgView.loadImage(info.vipMsgBackground, context) {
            placeholder(bgRes)
            override(339.dp, 86.dp)
        }

        // The avatar placeholder follows the same level table and vip6 fallback as the background.
        val headRes = when (info.vipLevel) {
            3 -> R.drawable.bg_vip_active_vip_f3
            4 -> R.drawable.bg_vip_active_vip_f4
            5 -> R.drawable.bg_vip_active_vip_f5
            6 -> R.drawable.bg_vip_active_vip_f6
            10 -> R.drawable.bg_vip_active_vip_f10
            else -> R.drawable.bg_vip_active_vip_f6
        }
        binding.mAvatarIv.loadHead(info.head, context) { placeholder(headRes); override(38.dp, 38.dp) }

        binding.mFrameIv.loadImage(info.vipFrame, context) {
            override(60.dp, 60.dp)
        }

        // In RTL layouts both the description and its highlight list come from the Arabic fields,
        // and otherwise from the English ones. The phrase and colour arrays are mapped from the
        // same list, so index i of each belongs to the same highlight.
        val desc = if (SystemUtils.isRTL()) info.activationTextAr else info.activationTextEn
        val highlightTextList = if (SystemUtils.isRTL()) info.highlightTextAr else info.highlightTextEn
        val descSpan = Rubbish.getSpannableStringBuilder(desc, highlightTextList.map { it.text }.toTypedArray(),
                highlightTextList.map { it.highlightColor }.toTypedArray())
        binding.mDescTv.text = descSpan

        // The frame and the description both open the home page for info.uid, and the debounced
        // listener stops rapid repeat taps from firing again; the avatar and background get no
        // click handler here.
        binding.mFrameIv.setOnClickListenerDebounced {
            LoginManager.getInstance().goHomePage(info.uid)
        }
        binding.mDescTv.setOnClickListenerDebounced {
            LoginManager.getInstance().goHomePage(info.uid)
        }

        return binding.root
    }

    override fun animViewId() = R.id.viewRoomBroadcastAnimView

    override fun destroy(view: View) {

    }
}
