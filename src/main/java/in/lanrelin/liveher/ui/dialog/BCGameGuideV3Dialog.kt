/*
 * The third form of the guide dialog that promotes a game in the room. Unlike the first it shows
 * the game the server targets (targetIndex), colours the highlighted words of its title, and
 * closes by itself after dialogStayDuration seconds. Tapping play closes it and posts a
 * BcGameEvent with the game type; showing and tapping are logged as stats.
 */
package `in`.lanrelin.liveher.ui.dialog

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogBcGameGuideBinding
import `in`.lanrelin.liveher.event.BcGameEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.Stat
import `in`.lanrelin.liveher.model.live.GameRoomBcGuideConfig
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BCGameGuideV3Dialog(val config: GameRoomBcGuideConfig) :
    YSBindingDialogFragment<DialogBcGameGuideBinding>() {

    override fun onCreateViewBinding(): DialogBcGameGuideBinding {
        return DialogBcGameGuideBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun DialogBcGameGuideBinding.init() {
        val gameInfo = config.bcGameInfoList.getOrNull(config.targetIndex) ?: config.bcGameInfoList.firstOrNull()
        mImgIcon.loadImage(gameInfo?.icon ?: "", requireContext())
        mImgBg.loadImage(R.mipmap.enter_bcg_close_pk, requireContext())
        mImgTopAnim.loadImage(R.mipmap.enter_p_view, requireContext())
        mTxtTitle.text = highlighted(config.title)
        mTxtReward.text = config.content
        mTxtPlayNow.setOnClickListenerDebounced {
            dismiss()
            EventBus.getDefault().post(BcGameEvent(gameInfo?.gameType, "bc_game_guide_v3"))
            Stat.exposure(2, 1314, 9, "0-0", targetDesc = statDesc(gameInfo?.gameType))
        }
        Stat.exposure(1, 100001, 9, "0-0", targetDesc = statDesc(gameInfo?.gameType))
        if (config.dialogStayDuration > 0) {
            lifecycleScope.launch {
                delay(config.dialogStayDuration * 1000L)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun statDesc(gameType: String?): Map<String, Any> =
        mapOf("room_id" to RoomBizV2.getInstance().roomID, "msg_type" to gameType.orEmpty())

    /** The title with each highlighted word in its colour; a colour that does not parse is skipped. */
    private fun highlighted(title: String): CharSequence {
        val spannable = SpannableString(title)
        config.highlightTextList.forEach { highlight ->
            if (highlight.text.isEmpty()) return@forEach
            val color = runCatching { Color.parseColor(highlight.color) }.getOrNull() ?: return@forEach
            var start = title.indexOf(highlight.text)
            while (start >= 0) {
                spannable.setSpan(ForegroundColorSpan(color), start, start + highlight.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = title.indexOf(highlight.text, start + highlight.text.length)
            }
        }
        return spannable
    }
}
