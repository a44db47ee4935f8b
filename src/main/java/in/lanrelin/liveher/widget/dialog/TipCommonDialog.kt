/*
 * The app's common confirm dialog: an optional image, a title and a message, an optional grey
 * hint and "don't ask again" style checkbox, and one or two buttons. Confirm closes the dialog
 * and passes the checkbox state to onConfirm; cancel closes it and calls onCancel. A null or empty
 * cancel text hides the cancel button, and a null confirm text shows "OK". gravity, when not 0,
 * aligns the message text. With cancelable false neither back nor an outside tap closes it.
 * Callers across the app name the same parts differently (message, tip or desc for the content;
 * confirm, ok, sure or rightText for the confirm text; listener, confirmCallback or rightClick for
 * the confirm action; ...): every such name is accepted and means the part it names. An empty
 * confirm text hides the confirm button; a "checked" value shows the "don't remind me again" box.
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
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogTipCommonBinding

class TipCommonDialog(
    context: Context? = null,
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
    gravity: Int = 0,
    // The other names of the context.
    mContext: Context? = null,
    activity: Context? = null,
    // The other names of the title.
    mTitle: String? = null,
    // The other names of the content.
    msg: String? = null,
    message: String? = null,
    tip: String? = null,
    tips: String? = null,
    des: String? = null,
    desc: String? = null,
    text: String? = null,
    mKeyWrod: String? = null,
    // The other names of the confirm text.
    confirm: String? = null,
    confirmTxt: String? = null,
    mNickName: String? = null,
    confirmBtnText: String? = null,
    btnText: String? = null,
    rightText: String? = null,
    right: String? = null,
    btnRight: String? = null,
    btnRightTxt: String? = null,
    positiveStr: String? = null,
    confirmMsg: String? = null,
    confirmBtn: String? = null,
    ok: String? = null,
    okText: String? = null,
    btnConfirm: String? = null,
    sureTx: String? = null,
    clickConfirmText: String? = null,
    confirmButtonText: String? = null,
    sureText: String? = null,
    sure: String? = null,
    // The other names of the cancel text.
    cancel: String? = null,
    cancelTxt: String? = null,
    mMsgContent: String? = null,
    leftText: String? = null,
    negativeStr: String? = null,
    cancleMsg: String? = null,
    cancelBtn: String? = null,
    btnCancel: String? = null,
    cancelTx: String? = null,
    cancelButtonText: String? = null,
    // The box's first state (shows the box), and whether the cancel button shows.
    checked: Boolean? = null,
    showCancel: Boolean? = null,
    // The other names of the confirm button's background.
    @DrawableRes bgRes: Int? = null,
    @DrawableRes colors: Int? = null,
    @DrawableRes okBackgound: Int? = null,
    // The other names of the confirm action; each gets the box's state.
    confirmCallback: ((Boolean) -> Unit)? = null,
    listener: ((Boolean) -> Unit)? = null,
    onTipDialogListener: ((Boolean) -> Unit)? = null,
    mIConfirmCancelDialogInterface: ((Boolean) -> Unit)? = null,
    resultAction: ((Boolean) -> Unit)? = null,
    clickConfirm: ((Boolean) -> Unit)? = null,
    confirmBack: ((Boolean) -> Unit)? = null,
    okListener: ((Boolean) -> Unit)? = null,
    onRightClick: ((Boolean) -> Unit)? = null,
    rightClick: ((Boolean) -> Unit)? = null,
    confirmListener: ((Boolean) -> Unit)? = null,
    okClickListener: ((Boolean) -> Unit)? = null,
    confirmBlock: ((Boolean) -> Unit)? = null,
    backBlock: ((Boolean) -> Unit)? = null,
    clickSure: ((Boolean) -> Unit)? = null,
    confirmClickCallback: ((Boolean) -> Unit)? = null,
    onConfirmClickListener: ((View) -> Unit)? = null,
    // The confirm action, or the cancel action when confirmCallback is the confirm action.
    callback: (() -> Unit)? = null,
    // The other names of the cancel action.
    cancelBack: (() -> Unit)? = null,
    leftClick: (() -> Unit)? = null,
    cancelClick: (() -> Unit)? = null
) : AppCompatDialog(requireNotNull(context ?: mContext ?: activity) { "TipCommonDialog needs a context" }) {

    /** The form with the content first and the title named. */
    constructor(context: Context, content: String?, title: String?, cancelText: String?) :
        this(context, title = title, content = content, cancelText = cancelText, gravity = 0)

    /** The form whose listener gets the id of the button pressed (R.id.dialog_confirm_btn or R.id.dialog_cancel_btn). */
    constructor(
        context: Context,
        content: String?,
        confirmBtnName: String?,
        cancelBtnName: String?,
        listener: ((Int) -> Unit)? = null
    ) : this(
        context,
        content = content,
        confirmText = confirmBtnName,
        cancelText = cancelBtnName,
        onConfirm = { listener?.invoke(R.id.dialog_confirm_btn) },
        onCancel = { listener?.invoke(R.id.dialog_cancel_btn) }
    )

    /** The form whose confirm action takes nothing. */
    constructor(context: Context, title: String?, confirmText: String?, cancelText: String?, confirm: () -> Unit) :
        this(context, title = title, confirmText = confirmText, cancelText = cancelText, onConfirm = { confirm() })

    private val mTitle = title ?: mTitle
    private val mContent = content ?: msg ?: message ?: tip ?: tips ?: des ?: desc ?: text ?: mKeyWrod
    private val mCheckText = checkText
    private val mChecked = checked
    private val mHint = hint
    private val mConfirmText = confirmText ?: confirm ?: confirmTxt ?: mNickName ?: confirmBtnText ?: btnText ?: rightText
        ?: right ?: btnRight ?: btnRightTxt ?: positiveStr ?: confirmMsg ?: confirmBtn ?: ok ?: okText ?: btnConfirm
        ?: sureTx ?: clickConfirmText ?: confirmButtonText ?: sureText ?: sure
    private val mCancelText = if (showCancel == false) null else cancelText ?: cancel ?: cancelTxt ?: mMsgContent
        ?: leftText ?: negativeStr ?: cancleMsg ?: cancelBtn ?: btnCancel ?: cancelTx ?: cancelButtonText
    private val mImgRes = imgRes
    private val mConfirmBg = bgRes ?: colors ?: okBackgound
    private val mCancelable = cancelable
    private val mOnConfirm: ((Boolean) -> Unit)? = onConfirm ?: confirmCallback ?: listener ?: onTipDialogListener
        ?: mIConfirmCancelDialogInterface ?: resultAction ?: clickConfirm ?: confirmBack ?: okListener ?: onRightClick
        ?: rightClick ?: confirmListener ?: okClickListener ?: confirmBlock ?: backBlock ?: clickSure
        ?: confirmClickCallback ?: (if (confirmCallback == null && callback != null) { _: Boolean -> callback() } else null)
    private val mOnConfirmView = onConfirmClickListener
    private val mOnCancel: (() -> Unit)? = onCancel ?: cancelBack ?: leftClick ?: cancelClick
        ?: (if (confirmCallback != null) callback else null)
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

        val checkText = mCheckText ?: if (mChecked != null) context.getString(R.string.widgets_tip_not_remind) else null
        cbCheck.visibility = if (checkText.isNullOrEmpty()) View.GONE else View.VISIBLE
        cbCheck.text = checkText
        cbCheck.isChecked = mChecked ?: false

        txtConfirm.text = mConfirmText ?: context.getString(android.R.string.ok)
        txtConfirm.visibility = if (mConfirmText == "") View.GONE else View.VISIBLE
        mConfirmBg?.let { txtConfirm.setBackgroundResource(it) }
        txtCancel.visibility = if (mCancelText.isNullOrEmpty()) View.GONE else View.VISIBLE
        txtCancel.text = mCancelText

        txtConfirm.setOnClickListener {
            val checked = cbCheck.visibility == View.VISIBLE && cbCheck.isChecked
            dismiss()
            mOnConfirm?.invoke(checked)
            mOnConfirmView?.invoke(it)
        }
        txtCancel.setOnClickListener {
            dismiss()
            mOnCancel?.invoke()
        }
    }
}
