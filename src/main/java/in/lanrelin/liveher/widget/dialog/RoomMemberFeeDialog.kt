/*
 * Bottom dialog for editing a fee between 0 and 100, with its title, tips, label and coin icon
 * chosen by whether type is 0. The EditText is the single source of truth: the plus and minus
 * buttons only write text into it. The text watcher then parses, clamps and rewrites that text,
 * stores the result in fee, and enables or disables the buttons. Confirming dismisses the dialog
 * and hands fee to the callback.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutRoomMemberFeeDialogBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.SingleCallback
import `in`.lanrelin.liveher.simple.SimpleTextWatcher

class RoomMemberFeeDialog(
    private var mContext: Context,
    var fee: Int,
    private val type:Int,
    var callback: SingleCallback<Int>,
): YSBindingDialog<LayoutRoomMemberFeeDialogBinding>(context = mContext, themeId = 2131951997) {

    override fun onCreateViewBinding(): LayoutRoomMemberFeeDialogBinding {
        return LayoutRoomMemberFeeDialogBinding.inflate(layoutInflater)
    }

    override fun LayoutRoomMemberFeeDialogBinding.init() {
        viewEditNameBarBg.setText(if (type==0)R.string.audience_init_fee else R.string.stake_fee_audience)
        txtTips.setText(if (type==0)R.string.audience_init_fee_des else R.string.stake_fee_audience_des)
        txtFees.apply {
            setText(if(type==0) R.string.fee_yolo_coin else R.string.fix_price)
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                if(type==0)R.drawable.icon_stone_fees else 0,
                0)
            compoundDrawablePadding = if(type==0) 4.getDp() else 0
        }
        editFee.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // A double zero collapses to a single "0", with the cursor placed after it.
                if (TextUtils.equals(s?.toString(), "00")) {
                    editFee.setText("0")
                    editFee.setSelection(1)
                    return
                }
                // Keep the fee within 0..100; unparsable input becomes 0
                var money = 0
                try {
                    money = Integer.parseInt(s?.toString() ?: "")
                    if (money > 100) money = 100
                    else if (money < 0) money = 0
                } catch (e: NumberFormatException) {
                    money = 0
                }

                val addMoney = money.toString()
                // Text that differs from its clamped number is rewritten, which fires this watcher
                // again with the normalized value; for example, "05" becomes "5", "250" becomes
                // "100", and an empty field becomes "0".
                if (!TextUtils.equals(addMoney, s?.toString())) {
                    editFee.setText(addMoney)
                    editFee.setSelection(addMoney.length)
                    return
                }
                // Reached only once the text is already normalized, so fee always stays within
                // 0..100.
                fee = money
                // The plus button is disabled at 100 and the minus button at 0, so stepping never
                // leaves the range.
                imgAdd.isEnabled = fee < 100
                imgDel.isEnabled = fee > 0
            }
        })

        txtEditNameClose.setOnClickListenerDebounced {
            dismiss()
        }
        imgAdd.setOnClickListenerDebounced {
            editFee.setText((fee + 1).toString())
        }
        imgDel.setOnClickListenerDebounced {
            editFee.setText((fee - 1).toString())
        }
        viewCreateBg.setOnClickListenerDebounced {
            dismiss()
            // The dialog closes first, then the callback receives the last normalized fee.
            callback.onNext(fee)
        }
        // Setting the initial text runs the watcher, so a starting fee outside 0..100 is clamped
        // and both buttons get their enabled state before any user input.
        editFee.setText(fee.toString())
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
