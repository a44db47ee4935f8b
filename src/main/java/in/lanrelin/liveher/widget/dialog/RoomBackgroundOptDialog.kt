/*
 * Shows a bottom-anchored sheet for a room background, where preview reports 0 and delete reports
 * 1 to the RadioResult after dismissing, and cancel only dismisses. The constructor accepts any
 * Context, not only an activity.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.view.Gravity

import com.blankj.utilcode.util.ClickUtils

import `in`.lanrelin.liveher.databinding.DialogRoomBackgroundOptBinding

class RoomBackgroundOptDialog(
        val activity: Context,
        val result: RadioResult) : YSBindingDialog<DialogRoomBackgroundOptBinding>(activity) {

    override fun onCreateViewBinding(): DialogRoomBackgroundOptBinding {
        return DialogRoomBackgroundOptBinding.inflate(layoutInflater)
    }

    override fun DialogRoomBackgroundOptBinding.init() {
        // Global debouncing ignores a second tap on any debounced view within the same short
        // window.
        ClickUtils.applyGlobalDebouncing(binding.txtCancel) { v ->
            dismiss()
        }
        ClickUtils.applyGlobalDebouncing(binding.txtPreview) { v ->
            dismiss()
            result.result(0)
        }
        ClickUtils.applyGlobalDebouncing(binding.txtDelete) { v ->
            dismiss()
            result.result(1)
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
