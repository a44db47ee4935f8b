/*
 * Shows a bottom-anchored dialog where the user edits a vote title, prefilled with def and capped
 * at 60 characters, then hands the trimmed title to onClick. A text watcher on edtTitle keeps the
 * Add button's enabled state and the character counter in step with the input. Add and the back
 * image both hide the keyboard first and dismiss 300 ms later on the context's lifecycle scope.
 * The back key is two-step: the first press closes the keyboard, the next one closes the dialog.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import `in`.lanrelin.liveher.databinding.DialogVoteAddTitleBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.simple.SimpleTextWatcher
import `in`.lanrelin.liveher.utils.FilterUtil
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VoteAddTitleDialog(
    val mContext: Context,
    var def: String,
    var onClick: (String) -> Unit
) :
    YSBindingDialog<DialogVoteAddTitleBinding>(mContext, 2131951997) {
    override fun onCreateViewBinding(): DialogVoteAddTitleBinding =
        DialogVoteAddTitleBinding.inflate(layoutInflater)

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun isFullMode(): Boolean = false

    override fun DialogVoteAddTitleBinding.init() {
        // Outside taps and the default cancel path are both off, so the dialog closes only through
        // imgBack, txtAdd or the onBackPressed override.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        imgBack.setOnClickListenerDebounced {
            KeyboardUtils.hideSoftInput(binding.edtTitle)
            (mContext as? LifecycleOwner)?.lifecycleScope?.launch {
                // The pause lets the keyboard start hiding before the window is removed.
                delay(300)
                dismiss()
            }
        }

        txtAdd.setOnClickListenerDebounced {
            // Whitespace-only input is ignored, so nothing is sent and the dialog stays open.
            if (binding.edtTitle.text.toString().trim().isNotEmpty()) {
                KeyboardUtils.hideSoftInput(binding.edtTitle)
                // The callback gets trimmed text, e.g. "  Best song " arrives as "Best song".
                onClick.invoke(binding.edtTitle.text.toString().trim())
                (mContext as? LifecycleOwner)?.lifecycleScope?.launch {
                    delay(300)
                    dismiss()
                }
            }
        }

        edtTitle.apply {
            gravity = if (SystemUtils.isRTL()) Gravity.RIGHT else Gravity.LEFT

            addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The button is enabled only when the text is non-blank after trimming, and
                    // the counter shows the trimmed length against 60.
                    this@init.txtAdd.isEnabled = !TextUtils.isEmpty(s?.trim())
                    this@init.txtNum.text = context.getString(
                        2131888026,
                        s?.trim()?.length ?: 0,
                        60
                    )
                }
            })

            // The text is set after the watcher is attached, so the watcher fires for def and
            // initialises the button and counter.
            this@init.edtTitle.setText(def)
            // The filters are installed after def is set, so they limit only later edits and not
            // the prefilled text.
            filters = arrayOf(
                FilterUtil.getInputLengthFilter(60),
                FilterUtil.getInputFilterNR()
            )

            imeOptions = EditorInfo.IME_ACTION_DONE

            postDelayed({
                KeyboardUtils.showSoftInput(this)
            }, 300)
        }
    }

    override fun onBackPressed() {
        // This needs mContext to be an Activity.
        if (KeyboardUtils.isSoftInputVisible(mContext as Activity)) {
            KeyboardUtils.hideSoftInput(binding.edtTitle)
        } else {
            dismiss()
        }
    }
}
