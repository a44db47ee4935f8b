/*
 * Asks the user to confirm leaving a game room, showing the amount as a negative title and inside
 * a formatted hint, and calls the supplied callback only when the user confirms.
 */
package `in`.lanrelin.liveher.dialog

import android.content.Context
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogGameRoomQuitDialogBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

/**
 * 游戏房退出提示弹框
 */
class GameRoomQuitDialog(private val mContext: Context, private val currencyValue: Int?, private val onOKListener: () -> Unit) :
    YSBindingDialog<DialogGameRoomQuitDialogBinding>(mContext) {

    override fun onCreateViewBinding(): DialogGameRoomQuitDialogBinding =
        DialogGameRoomQuitDialogBinding.inflate(layoutInflater)

    override fun getCancelable(): Boolean
        = true

    override fun getDimAmount(): Float
        = 0.5f


    override fun DialogGameRoomQuitDialogBinding.init() {
        // A null currencyValue falls back to 100, so the title reads "-100" and the hint receives
        // "100".
        val value = currencyValue ?: 100

        tvTitle.text = "-" + value
        tvDesc.text = mContext.getString(R.string.str_exit_game_room_hint, value.toString())

        tvCancel.setOnClickListenerDebounced {
            dismiss()
        }
        tvOk.setOnClickListenerDebounced {
            // Cancel only closes the dialog, while OK closes it first and then runs the callback.
            dismiss()
            onOKListener.invoke()
        }
    }
}
