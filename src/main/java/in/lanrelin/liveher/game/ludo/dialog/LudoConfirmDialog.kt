/*
 * Asks a user who is not on a mic to take one before playing Ludo: the title, the reason, and a
 * confirm button that closes the dialog and runs upMicCallback; cancel only closes it.
 */
package `in`.lanrelin.liveher.game.ludo.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.qh.android.game.ludo.databinding.DialogLudoConfirmBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class LudoConfirmDialog(
    context: Context,
    private val title: String,
    private val desc: String,
    private val upMicCallback: () -> Unit,
) : YSBindingDialog<DialogLudoConfirmBinding>(context) {

    override fun onCreateViewBinding(): DialogLudoConfirmBinding {
        return DialogLudoConfirmBinding.inflate(LayoutInflater.from(context))
    }

    override fun DialogLudoConfirmBinding.init() {
        txtLudoConfirmTitle.text = title
        txtLudoConfirmDesc.text = desc
        txtLudoConfirmCancel.setOnClickListenerDebounced { dismiss() }
        txtLudoConfirmOk.setOnClickListenerDebounced {
            dismiss()
            upMicCallback()
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }
}
