/*
 * Shows a confirmation dialog that states the price of using a moment background, with a currency
 * icon picked by type. Confirming dismisses the dialog and then runs onOKListener, while
 * cancelling only dismisses it. The overrides hand the base dialog its view binding, its
 * cancelable flag and its dim amount.
 */
package `in`.lanrelin.liveher.moments.dialog

import android.content.Context
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.databinding.DialogMomentBgTipBinding
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class MomentBgTipDialog(
    private val mContext: Context,
    private val price: Int = 0,
    private val type: Int = 0,
    private val mCancelable: Boolean = true,
    private val onOKListener: () -> Unit = {},
) : YSBindingDialog<DialogMomentBgTipBinding>(mContext) {

    override fun onCreateViewBinding(): DialogMomentBgTipBinding {
        return DialogMomentBgTipBinding.inflate(layoutInflater)


    }

    override fun DialogMomentBgTipBinding.init() {

        tvTitle.isVisible = true
        tvTitle.text = context.getString(R.string.moment_choose_bg_title)


        tvDesc.isVisible = true
        // The price is turned into text with toString, so the default of 0 shows as a zero price.
        tvDesc.text = context.getString(R.string.moment_bg_per_tims, price.toString())


        // Type 1 is priced in diamonds, anything else in hearts
        imgDiamond.setImageResource(
            if (type == 1) R.drawable.icon_diamond_18 else R.drawable.ludo_heart_icon
        )


        tvCancel.isVisible = true
        tvCancel.text = mContext.getString(R.string.cancel)
        tvCancel.setOnClickListenerDebounced {
            dismiss()
        }
        tvOk.isVisible = true
        tvOk.text = mContext.getString(R.string.confirm)
        tvOk.setOnClickListenerDebounced {
            dismiss()
            // The dialog is dismissed before the callback runs, so anything the callback opens is
            // not stacked on this dialog.
            onOKListener()
        }
    }

    override fun getCancelable(): Boolean {
        // Defaults to true, so the dialog can be dismissed without a choice unless the caller
        // passes false.
        return mCancelable
    }

    override fun getDimAmount(): Float {
        // Dims the content behind the dialog to 40 percent.
        return 0.4f
    }
}
