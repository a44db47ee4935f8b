/*
 * A dialog anchored to the bottom of the screen edits one line of text of at most 200 characters,
 * starting from a given value, and hands the result to an EditDialogCallback when done is tapped.
 * init wires the close and done buttons, then attaches a watcher that keeps the character counter
 * and the done button's enabled state in step with the field, and only then fills the field with
 * the trimmed starting value. Because the watcher is attached before that fill, the first setText
 * runs through it, so the counter shows the starting length and done starts disabled. The keyboard
 * opens after a short delay and closes on dismiss.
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
import `in`.lanrelin.liveher.moments.databinding.DialogEditTopicDescBinding
import `in`.lanrelin.liveher.simple.SimpleTextWatcher
import `in`.lanrelin.liveher.ui.interfaces.EditDialogCallback
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class EditTopicDescDialog(
    context: Context,
    def: String,
    val callback: EditDialogCallback
) : YSBindingDialog<DialogEditTopicDescBinding>(context, R.style.SampleTheme) {

    /**
     * The starting value. init trims it, and the watcher compares the field against this trimmed
     * form to decide whether anything has changed.
     */
    var def: String = def
        private set

    /**
     * Character limit used by the length filter, the counter and the truncation of the starting
     * value.
     */
    val size = 200

    private var mTitle: Int = R.string.moment_topic_desc

    var mHint: Int = R.string.moment_topic_desc_hint
        private set

    override fun onCreateViewBinding(): DialogEditTopicDescBinding {
        return DialogEditTopicDescBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun DialogEditTopicDescBinding.init() {

        def = def.trim()
        // Counter for an empty field; the setText of the starting value below replaces it.
        binding.txtNum.text = context.getString(R.string.post_text_num, 0, size)
        binding.txtEditNameClose.setOnClickListenerDebounced { dismiss() }
        binding.txtEditNameDone.setOnClickListenerDebounced {
            KeyboardUtils.hideSoftInput(binding.edtEditNameName)
            var text = binding.edtEditNameName.text.toString().trim()
            // An empty entry falls back to the hint text
            if (TextUtils.isEmpty(text)) {
                text = it.context.getString(mHint)
            }
            callback.onSaveClick(text, this@EditTopicDescDialog)
            dismiss()
        }
        binding.txtEditNameName.setText(mTitle)
        val edt_edit_name_name = binding.edtEditNameName
        edt_edit_name_name.gravity = if (SystemUtils.isRTL) Gravity.RIGHT else Gravity.LEFT
        edt_edit_name_name.addTextChangedListener(object : SimpleTextWatcher() {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A field holding only a single space is cleared, so an entry cannot begin with a
                // space; the clearing setText re-enters this watcher with empty text.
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
                    // Text equal to the trimmed starting value keeps done disabled, so only a real
                    // change can be saved.
                    if (TextUtils.equals(s, def)) {
                        binding.txtEditNameDone.isEnabled = false
                        binding.txtEditNameDone.setBackgroundResource(
                            R.drawable.bg_infoedit_save_unavailable
                        )
                    } else {
                        binding.txtEditNameDone.isEnabled = true
                        binding.txtEditNameDone.setBackgroundResource(R.drawable.bg_primary_12dp_radius)
                    }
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
        // The keyboard is requested half a second later rather than at once, while the dialog is
        // still being set up.
        binding.edtEditNameName.postDelayed({ KeyboardUtils.showSoftInput(binding.edtEditNameName) }, 500)
        setOnDismissListener { KeyboardUtils.hideSoftInput(binding.edtEditNameName) }
        // A starting value over the limit is cut to its first 200 characters (250 become 200), and
        // the cursor is then placed after the last kept character.
        binding.edtEditNameName.setText(
            if (def.length > size) def.subSequence(
                0,
                size
            ) else def
        )
        binding.edtEditNameName.setSelection(if (def.length > size) size else def.length)
    }
}
