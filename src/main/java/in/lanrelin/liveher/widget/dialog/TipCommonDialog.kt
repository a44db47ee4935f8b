/*
 * The app's common confirm dialog: an optional image, a title and a message, an optional grey
 * hint and "don't ask again" style checkbox, and one or two buttons. Confirm closes the dialog
 * and passes the checkbox state to onConfirm; cancel closes it and calls onCancel. A null or empty
 * cancel text hides the cancel button, and a null confirm text shows "OK". gravity, when not 0,
 * aligns the message text. With cancelable false neither back nor an outside tap closes it.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDialog
import `in`.lanrelin.liveher.databinding.DialogTipCommonBinding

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
) : AppCompatDialog(context) {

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogTipCommonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(mCancelable)
        setCanceledOnTouchOutside(mCancelable)
        binding.init()
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 40 dp from both screen edges.
            val margin = (40 * context.resources.displayMetrics.density).toInt()
            attributes = attributes.apply {
                width = context.resources.displayMetrics.widthPixels - margin * 2
                gravity = Gravity.CENTER
            }
            setDimAmount(0.5f)
        }
    }

    private fun DialogTipCommonBinding.init() {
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

        txtConfirm.setOnClickListener {
            val checked = cbCheck.visibility == View.VISIBLE && cbCheck.isChecked
            dismiss()
            mOnConfirm?.invoke(checked)
        }
        txtCancel.setOnClickListener {
            dismiss()
            mOnCancel?.invoke()
        }
    }
}
