/*
 * Builds the room-broadcast banner for a prize win from a WinningCommInfo. rootView inflates the
 * layout, turns off its horizontal scroll bar and hands the root to bind, which fills the prize
 * icon and the description text and makes the background post an in-app jump event. bind rebinds
 * the given view itself, so it works on any view inflated from this layout. destroy releases
 * nothing.
 */
package `in`.lanrelin.liveher.room_broadcast.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import `in`.lanrelin.liveher.event.InappJumpEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.room_broadcast.R
import `in`.lanrelin.liveher.room_broadcast.databinding.ViewWinningCommLayoutBinding
import `in`.lanrelin.liveher.room_broadcast.model.WinningCommInfo
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.utils.SystemUtils
import org.greenrobot.eventbus.EventBus

class WinningCommAnimViewImpl(val context: Context, val info: WinningCommInfo) : AnimViewAPI {
    override fun rootView(): View {
        val binding = ViewWinningCommLayoutBinding.inflate(LayoutInflater.from(context))
        binding.root.isHorizontalScrollBarEnabled = false
        bind(binding.root)
        return binding.root
    }

    override fun animViewId(): Int {
        return R.id.mConstraintWinningRoot
    }

    override fun destroy(view: View) {
    }

    @SuppressLint("CheckResult")
    fun bind(view: View) {
        // The binding is recreated from the view passed in rather than taken from rootView, so
        // bind depends only on its argument.
        val binding: ViewWinningCommLayoutBinding = ViewWinningCommLayoutBinding.bind(view)
        binding.mRocketIconImage.loadImage(info.prizeIcon, context)

        val prizeText = if (SystemUtils.isRTL()) info.prizeTextAr else info.prizeTextEn
        val highlightTextList = if (SystemUtils.isRTL()) info.highlightTextAr else info.highlightTextEn
        // An empty text leaves the description unchanged. The span check tests prizeTextEn, not
        // prizeText, so in RTL the Arabic text gets highlights only when the English text is also
        // non-empty and is shown plain otherwise.
        if (!TextUtils.isEmpty(prizeText)) {
            if (info.prizeTextEn.isNotEmpty()) {
                binding.mDescView.text = Rubbish.getSpannableStringBuilder(prizeText,
                    highlightTextList.map { it.text }.toTypedArray(),
                    highlightTextList.map { it.highlightColor }.toTypedArray())
            } else {
                binding.mDescView.text = prizeText
            }
        }
        // Selected is set whether or not text was assigned above.
        binding.mDescView.isSelected = true

        binding.mRocketBgView.setOnClickListenerDebounced {
            // Tapping the background posts an InappJumpEvent on the default EventBus, passing
            // actionValue in two argument positions, and whatever subscribes to that event
            // performs the navigation.
            EventBus.getDefault().post(InappJumpEvent(info.actionType, info.actionValue, info.actionValue, info.uid, 11))
        }
    }
}
