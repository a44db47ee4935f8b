/*
 * The app's common confirm dialog: an optional image, a title and a message, an optional grey
 * hint and "don't ask again" style checkbox, and one or two buttons. Confirm closes the dialog
 * and passes the checkbox state to onConfirm; cancel closes it and calls onCancel. A null or empty
 * cancel text hides the cancel button, and a null confirm text shows "OK". gravity, when not 0,
 * aligns the message text. With cancelable false neither back nor an outside tap closes it.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import `in`.lanrelin.liveher.databinding.DialogTipCommonBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced

class TipCommonDialog(
    context: Context,
    title: String? = null,
    content: String? = null,
    checkText: String? = null,
    hint: String? = null,
    confirmText: String? = null,
    cancelText: String? = null,
    @DrawableRes imgRes: Int = 0,
    cancelable: Boolean = true,
    onConfirm: ((Boolean) -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    gravity: Int = 0
) : YSBindingDialog<DialogTipCommonBinding>(context) {

    private val mTitle = title
    private val mContent = content
    private val mCheckText = checkText
    private val mHint = hint
    private val mConfirmText = confirmText
    private val mCancelText = cancelText
    private val mImgRes = imgRes
    private val mCancelable = cancelable
    private val mOnConfirm = onConfirm
    private val mOnCancel = onCancel
    private val mContentGravity = gravity

    override fun onCreateViewBinding(): DialogTipCommonBinding {
        val binding = DialogTipCommonBinding.inflate(layoutInflater)
        // 40 dp from both screen edges.
        binding.root.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = getDp(40)
            marginEnd = getDp(40)
        }
        return binding
    }

    override fun getCancelable(): Boolean = mCancelable

    override fun DialogTipCommonBinding.init() {
        imgTip.visibility = if (mImgRes != 0) View.VISIBLE else View.GONE
        if (mImgRes != 0) imgTip.setImageResource(mImgRes)

        txtTitle.visibility = if (mTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        txtTitle.text = mTitle
        txtContent.visibility = if (mContent.isNullOrEmpty()) View.GONE else View.VISIBLE
        txtContent.text = mContent
        txtContent.gravity = if (mContentGravity != 0) mContentGravity else Gravity.CENTER
        txtHint.visibility = if (mHint.isNullOrEmpty()) View.GONE else View.VISIBLE
        txtHint.text = mHint

        cbCheck.visibility = if (mCheckText.isNullOrEmpty()) View.GONE else View.VISIBLE
        cbCheck.text = mCheckText
        cbCheck.isChecked = false

        txtConfirm.text = mConfirmText ?: context.getString(android.R.string.ok)
        txtCancel.visibility = if (mCancelText.isNullOrEmpty()) View.GONE else View.VISIBLE
        txtCancel.text = mCancelText

        txtConfirm.setOnClickListenerDebounced {
            val checked = cbCheck.visibility == View.VISIBLE && cbCheck.isChecked
            dismiss()
            mOnConfirm?.invoke(checked)
        }
        txtCancel.setOnClickListenerDebounced {
            dismiss()
            mOnCancel?.invoke()
        }
    }
}
