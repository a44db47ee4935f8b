/*
 * Asks the user to confirm a VIP purchase, using a title and button text supplied by the caller,
 * and shows the dialog centered on screen. Cancel only dismisses. The purchase text runs
 * purchaseCall and then dismisses, so the caller decides what the purchase does.
 */
package `in`.lanrelin.liveher.dialog

import android.view.Gravity
import android.view.LayoutInflater
import `in`.lanrelin.liveher.databinding.DialogVipBuyConfirmBinding
import `in`.lanrelin.liveher.expansion.adaptRTL
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

class VipBuyConfirmDialog(
    val mText: String, val mOkText: String,
    val purchaseCall: () -> Unit,
) :
    YSBindingDialogFragment<DialogVipBuyConfirmBinding>() {
    override fun onCreateViewBinding(): DialogVipBuyConfirmBinding {
        return DialogVipBuyConfirmBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun DialogVipBuyConfirmBinding.init() {
        mDialogTitle.text = mText
        mPurchaseTv.text = mOkText
        mPurchaseIv.adaptRTL()
        mCancelTv.setOnClickListenerDebounced {
            dismiss()
        }
        mPurchaseTv.setOnClickListenerDebounced {
            // The callback runs before dismiss, so if the callback throws, the dialog stays open.
            purchaseCall()
            dismiss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }
}
