/*
 * Shows a non-cancelable notice that a room has been dismissed, taking the Arabic or English text
 * from the DismissMessage according to the app language. The only way out is the debounced button,
 * which finishes the room activity and then closes the dialog, so acknowledging the notice always
 * takes the user out of the room.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.qualebex.proto.BrarimexProtoRoom.DismissMessage
import `in`.lanrelin.liveher.BaseDialog
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomDismissBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.languagelib.MultiLanguageUtil
import `in`.lanrelin.liveher.live.newroom.act.YSRoomActivity
import `in`.lanrelin.liveher.utils.ScreenUtils
import kotlin.math.min

class RoomDismissDialog(context: Context, private val msg:DismissMessage)
: BaseDialog(context, R.style.app_transparent_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogRoomDismissBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Language type 2 is Arabic
        binding.txtRoomDismissContent.text = if (MultiLanguageUtil.getInstance()
                .getLanguageType(context) == MultiLanguageUtil.ARABIC
        ) {
            msg.contentAr
        } else {
            msg.contentEn
        }
        binding.txtRoomDismissIknow.setOnClickListenerDebounced {
            ActivityUtils.finishActivity(YSRoomActivity::class.java)
            dismiss()
        }
        // Back presses and outside taps are ignored, so the button above is the only exit.
        setCancelable(false)
        window?.let {
            val layoutParams = it.attributes
            // Takes the smaller of the two screen values, so the width stays the same in portrait
            // and landscape; for example, 1080 by 2340 gives 1080 either way.
            layoutParams.width =
                min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            it.attributes = layoutParams
        }
    }

}
