/*
 * A bottom-anchored dialog for entering a web link, which passes only a trimmed, space-free link
 * accepted by UrlUtil.isWebLink to the caller's callback. Back press, outside touch, the close
 * icon and taps on the edit area all go through showSaveDialog, so typed text is never dropped
 * without a confirmation prompt. The text watcher keeps the Done button and the clear icon in step
 * with the field's content. After a delay, a web link found on the clipboard is offered as a
 * one-tap fill.
 */
package `in`.lanrelin.liveher.moments.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.databinding.DialogMomentAddLinkBinding
import `in`.lanrelin.liveher.simple.SimpleTextWatcher
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.utils.UrlUtil
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class AddLinkDialog(
    context: Context,
    var callback: (url: String, dialog: AddLinkDialog) -> Unit
) : YSBindingDialog<DialogMomentAddLinkBinding>(
    context, R.style.SampleTheme
) {

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun isFullMode(): Boolean = false

    override fun getCancelable(): Boolean = false

    override fun onBackPressed() {
        showSaveDialog()
    }

    override fun onTouchOutside() {
        showSaveDialog()
    }

    /**
     * If the trimmed field is empty, this dismisses straight away. Otherwise it opens a
     * TipCommonDialog, and only its cancel button dismisses this dialog. The confirm button gets
     * no action here.
     */
    fun showSaveDialog() {
        KeyboardUtils.hideSoftInput(binding.edtLink)
        if (!TextUtils.isEmpty(binding.edtLink.text.toString().trim())) TipCommonDialog(
            context,
            context.getString(R.string.room_setting_edit_save),
            confirmText = context.getString(R.string.confirm),
            cancelText = context.getString(R.string.cancel),
            cancelClick = {
                dismiss()
            },
        ).show() else dismiss()
    }

    override fun onCreateViewBinding(): DialogMomentAddLinkBinding {
        return DialogMomentAddLinkBinding.inflate(layoutInflater)
    }

    /**
     * Overrides init, which binds the views: the button handlers, the text watcher, the timed
     * keyboard and clipboard steps, and the dismiss listener.
     */
    override fun DialogMomentAddLinkBinding.init(): Unit = with(binding) {
        imgLinkDel.setOnClickListenerDebounced {
            edtLink.setText("")
        }
        imgClose.setOnClickListenerDebounced {
            showSaveDialog()
        }
        // Done never dismisses this dialog itself. The callback gets the dialog so the caller can
        // close it.
        txtDone.setOnClickListenerDebounced {
            KeyboardUtils.hideSoftInput(binding.edtLink)
            val url = edtLink.text.toString().trim()
            // Because the text is trimmed first, only inner spaces are left to reject. For
            // example, "a b.com" shows the error toast even before isWebLink is asked.
            if (url.contains(" ") || !UrlUtil.isWebLink(url)) {
                ToastUtil.showShortToast(R.string.moment_add_link_error)
            } else callback.invoke(url, this@AddLinkDialog)
        }
        edtLink.gravity = if (SystemUtils.isRTL() == true) Gravity.RIGHT else Gravity.LEFT
        edtLink.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A field that holds only a single space is cleared. That fires this watcher again
                // with empty text, which disables Done and hides the clear icon.
                if (TextUtils.equals(s, " ")) {
                    edtLink.setText("")
                } else {
                    txtDone.isEnabled = !TextUtils.isEmpty(s)
                    imgLinkDel.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                }
            }
        })
        edtLink.postDelayed({
            KeyboardUtils.showSoftInput(edtLink)
        }, 500)
        // The clipboard is checked 1000 ms after init, later than the 500 ms keyboard step. The
        // hint appears only for a non-empty web link.
        binding.root.postDelayed({
            val clipBoardUrl = ClipboardUtils.getText().trim().toString()
            if (!TextUtils.isEmpty(clipBoardUrl) && UrlUtil.isWebLink(clipBoardUrl)) {
                txtLinkCopy.text = clipBoardUrl
                groupCopy.visibility = View.VISIBLE
                // Tapping the hint fills the field, puts the cursor at the end and hides the hint.
                // The hint is not shown again while this dialog is open.
                binding.layoutLinkTips.setOnClickListenerDebounced {
                    KeyboardUtils.hideSoftInput(edtLink)
                    edtLink.setText(clipBoardUrl)
                    edtLink.setSelection(clipBoardUrl.length)
                    groupCopy.visibility = View.GONE
                }
            }
        }, 1000)
        setOnDismissListener {
            KeyboardUtils.hideSoftInput(edtLink)
        }
        viewEditRoot.setOnClickListenerDebounced {
            showSaveDialog()
        }
    }
}
