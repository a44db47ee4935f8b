/*
 * Edits one text (a room or family name, an announcement, an application message): a title, a
 * field pre-filled with the current text and limited to maxLength characters with a live count,
 * Cancel and Save. Save hands the trimmed text and this dialog to the callback, which decides
 * whether to dismiss; an empty text is not saved.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import `in`.lanrelin.liveher.databinding.DialogEditSaveBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.ui.interfaces.EditDialogCallback

open class EditSaveDialog(
    context: Context,
    private var content: String?,
    @StringRes private val titleRes: Int,
    @StringRes private val hintRes: Int,
    private val maxLength: Int,
    private val callback: EditDialogCallback
) : YSBindingDialog<DialogEditSaveBinding>(context) {

    override fun onCreateViewBinding(): DialogEditSaveBinding =
        DialogEditSaveBinding.inflate(LayoutInflater.from(context))

    override fun DialogEditSaveBinding.init() {
        txtEditTitle.setText(titleRes)
        edtEditContent.setHint(hintRes)
        edtEditContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        edtEditContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                txtEditCount.text = "${s?.length ?: 0}/$maxLength"
            }
        })
        fill(content)
        txtEditCancel.setOnClickListenerDebounced { dismiss() }
        txtEditSave.setOnClickListenerDebounced {
            val str = edtEditContent.text.toString().trim()
            if (str.isNotEmpty()) callback.onSaveClick(str, this@EditSaveDialog)
        }
        // 30dp from both screen edges.
        val margin = (30 * context.resources.displayMetrics.density).toInt()
        (root.layoutParams as? FrameLayout.LayoutParams)?.apply {
            width = context.resources.displayMetrics.widthPixels - margin * 2
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
    }

    /** Shows the dialog with text in the field, replacing what an earlier showing left there. */
    fun show(text: String?) {
        content = text
        if (checkBindingValid()) binding.fill(text)
        show()
    }

    private fun DialogEditSaveBinding.fill(value: String?) {
        val text = value.orEmpty().take(maxLength)
        edtEditContent.setText(text)
        edtEditContent.setSelection(text.length)
        txtEditCount.text = "${text.length}/$maxLength"
    }
}
