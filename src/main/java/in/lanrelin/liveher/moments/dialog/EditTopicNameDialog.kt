/*
 * A bottom-anchored dialog edits a topic-name field limited to 32 characters, seeded with a
 * starting value, and passes the trimmed entry to an EditDialogCallback. init wires the buttons
 * and installs a watcher that updates the counter and toggles the done button as the user types.
 * It fills the field last, after the watcher is installed, so the starting value goes through the
 * watcher: done is disabled and the counter reads the value's length. The keyboard is shown after
 * a delay and hidden when the dialog is dismissed.
 */
package `in`.lanrelin.liveher.moments.dialog

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.KeyboardUtils
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.databinding.DialogEditTopicNameBinding
import `in`.lanrelin.liveher.simple.SimpleTextWatcher
import `in`.lanrelin.liveher.ui.interfaces.EditDialogCallback
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class EditTopicNameDialog(
    context: Context,
    def: String,
    val callback: EditDialogCallback
) : YSBindingDialog<DialogEditTopicNameBinding>(context, R.style.SampleTheme) {

    /**
     * Trimmed in init before use; the watcher treats field text equal to this trimmed value as
     * unchanged.
     */
    var def: String = def
        private set

    /**
     * Maximum length, shared by the input filter, the counter and the cut applied to an overlong
     * starting value.
     */
    val size = 32

    private var mTitle: Int = R.string.moment_topic_name

    var mHint: Int = R.string.moment_topic_name_hint
        private set

    override fun onCreateViewBinding(): DialogEditTopicNameBinding {
        return DialogEditTopicNameBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun DialogEditTopicNameBinding.init() {

        def = def.trim()
        // Initial counter reading for an empty field, replaced once the starting value is set.
        binding.txtNum.text = context.getString(R.string.post_text_num, 0, size)
        binding.txtEditNameClose.setOnClickListenerDebounced { dismiss() }
        binding.txtEditNameDone.setOnClickListenerDebounced {
            KeyboardUtils.hideSoftInput(binding.edtEditNameName)
            var text = binding.edtEditNameName.text.toString().trim()
            // An empty entry falls back to the hint text
            if (TextUtils.isEmpty(text)) {
                text = it.context.getString(mHint)
            }
            callback.onSaveClick(text, this@EditTopicNameDialog)
            dismiss()
        }
        binding.txtEditNameName.setText(mTitle)
        val edt_edit_name_name = binding.edtEditNameName
        edt_edit_name_name.gravity = if (SystemUtils.isRTL) Gravity.RIGHT else Gravity.LEFT
        edt_edit_name_name.addTextChangedListener(object : SimpleTextWatcher() {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A lone space is wiped from the field; the resulting empty text re-runs this
                // watcher, which disables done.
                if (TextUtils.equals(s, " ")) {
                    binding.edtEditNameName.setText("")
                    return
                }
                if (TextUtils.isEmpty(s)) {
                    binding.txtNum.text =
                        edt_edit_name_name.context.getString(R.string.post_text_num, 0, size)
                    binding.txtEditNameDone.isEnabled = false
                    binding.txtEditNameDone.setBackgroundResource(
                        R.drawable.bg_infoedit_save_unavailable
                    )
                } else {
                    // Unchanged text leaves done disabled, so saving requires an edit.
                    if (TextUtils.equals(s, def)) {
                        binding.txtEditNameDone.isEnabled = false
                        binding.txtEditNameDone.setBackgroundResource(
                            R.drawable.bg_infoedit_save_unavailable
                        )
                    } else {
                        binding.txtEditNameDone.isEnabled = true
                        binding.txtEditNameDone.setBackgroundResource(R.drawable.bg_primary_12dp_radius)
                    }
                    // The counter gets the current length and the limit, e.g. 5 typed characters
                    // give 5 and 32.
                    binding.txtNum.text = edt_edit_name_name.context.getString(
                        R.string.post_text_num,
                        s!!.length,
                        size
                    )
                }
            }
        })
        edt_edit_name_name.setHint(mHint)
        edt_edit_name_name.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(size))
        edt_edit_name_name.setImeOptions(EditorInfo.IME_ACTION_DONE)
        binding.edtEditNameName.postDelayed({ KeyboardUtils.showSoftInput(binding.edtEditNameName) }, 500)
        setOnDismissListener { KeyboardUtils.hideSoftInput(binding.edtEditNameName) }
        // An overlong starting value keeps only its first 32 characters (40 become 32), and the
        // selection below puts the cursor right after them.
        binding.edtEditNameName.setText(
            if (def.length > size) def.subSequence(
                0,
                size
            ) else def
        )
        binding.edtEditNameName.setSelection(if (def.length > size) size else def.length)
    }
}
