/*
 * Shows a centered, screen-tall popup that announces a VIP activation, built from a
 * VipActivationPopupMessage kept in the dialog's arguments. init fills the binding. It styles the
 * subtitle from the Arabic or the English text, depending on layout direction. It picks the
 * background by VIP level and loads the medal image. The renew button calls the app-wide auto-wear
 * action and then closes the dialog. A tap anywhere outside the content also closes it.
 */
package `in`.lanrelin.liveher.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import com.qualebex.proto.BrarimexProtoUser.VipActivationPopupMessage
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.databinding.DialogVipActiveBinding
import `in`.lanrelin.liveher.expansion.adaptRTL
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.loadImageToTarget
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

class VipActiveDialog() : YSBindingDialogFragment<DialogVipActiveBinding>() {

    /**
     * The message goes into the arguments as bytes: the system keeps them when it re-creates the
     * dialog (a rotation of a screen that restores its fragments, such as the web game's).
     */
    constructor(data: VipActivationPopupMessage) : this() {
        arguments = Bundle().apply { putByteArray("data", data.toByteArray()) }
    }

    val data: VipActivationPopupMessage by lazy {
        VipActivationPopupMessage.parseFrom(requireArguments().getByteArray("data"))
    }

    override fun onCreateViewBinding(): DialogVipActiveBinding {
        return DialogVipActiveBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDialogHeight(): Int {
        // Using the full screen height lets the root fill the screen, so the root click handler
        // below catches taps outside the content.
        return ScreenUtils.getScreenHeight()
    }

    override fun DialogVipActiveBinding.init() {
        // The text and its highlight list come from the same language, and the two mapped arrays
        // stay index-aligned: the second highlight text pairs with the second highlight color.
        val endResult = if (SystemUtils.isRTL()) {
            Rubbish.getSpannableStringBuilder(
                data.activationTextAr,
                data.highlightTextArList.map { it.text }.toTypedArray(),
                data.highlightTextArList.map { it.highlightColor }.toTypedArray()
            )
        } else {
            Rubbish.getSpannableStringBuilder(
                data.activationTextEn,
                data.highlightTextEnList.map { it.text }.toTypedArray(),
                data.highlightTextEnList.map { it.highlightColor }.toTypedArray()
            )
        }


        // Background drawable resource id per VIP level
        val drawableId = when (data.vipLevel) {
            1 -> 2131230894
            2 -> 2131230896
            3 -> 2131230897
            4 -> 2131230898
            5 -> 2131230899
            6 -> 2131230900
            7 -> 2131230895
            // Level 10 reuses the level 7 background, while levels 8, 9 and any unlisted value
            // fall through to the else branch.
            10 -> 2131230895
            else -> 2131231801
        }
        mBgView.loadImageToTarget(drawableId, requireContext()) {
            // The background is always requested at a fixed size of 313 by 487 dp.
            override(313.getDp(), 487.getDp())
        }
        mSubTitleView.text = endResult
        mVipIconIv.loadImage(data.popupMedal, requireContext())
        mRenewIv.adaptRTL()
        mRenewIv.setOnClickListenerDebounced {
            CommonApplication.getInstance().appViewModel.vipAutoWearResource()
            dismiss()
        }
        root.setOnClickListenerDebounced {
            dismiss()
        }
        // Swallow clicks on the content so they don't reach the root and dismiss the dialog
        mContentLayout.setOnClickListenerDebounced {

        }
    }

}
