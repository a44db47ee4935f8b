/*
 * Shows a message input of at most 300 characters with friend mentions, and hands the text and
 * mention list to the onClick callback when sent. init wires everything: one result launcher opens
 * the friend picker, started from either the at icon or the edit text's at listener, and each
 * returned friend becomes a mask span, up to 10 per message. The send button is enabled only while
 * the trimmed text is non-empty. Sending passes the content and spans on, clears the field and
 * dismisses. Keyboard and picker calls run in lifecycleScope coroutines after a 200–300 ms delay.
 */
package `in`.lanrelin.liveher.dialog

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogInputBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.FriendData
import `in`.lanrelin.liveher.model.MomentsAt
import `in`.lanrelin.liveher.moments.ui.MomentsFriendsActivity
import `in`.lanrelin.liveher.moments.view.YSLengthFilter
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InputDialog: YSBindingDialogFragment<DialogInputBinding>() {

    /**
     * Starts as a no-op and is replaced by newInstanse. It receives the raw text and the spans
     * from getAtMaskSpan.
     */
    var onClick:(content: String, atList: List<MomentsAt>)->Unit = {content, atList ->  }

    override fun onCreateViewBinding(): DialogInputBinding {
        return DialogInputBinding.inflate(LayoutInflater.from(requireContext()))
    }
    override fun DialogInputBinding.init() {

        // Registered once inside init, and both mention triggers launch this same launcher.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){

            if (it.resultCode == Activity.RESULT_OK) {
                val atIdx = it.data?.getIntExtra("AT_INDEX", -1)
                // A DEL key event removes one character before the cursor. This happens when the
                // result has no data (atIdx is null) or when AT_INDEX holds any value other than
                // -1. A missing AT_INDEX defaults to -1, so nothing is deleted then.
                if (atIdx == null || atIdx != -1) {
                    binding.etChat.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                }
                val list = it.data?.getParcelableArrayListExtra<FriendData>("AT_LIST")
                list?.forEach {friend->
                    if (binding.etChat.text.toString().length + friend.name.length + 2 <= 300) {
                        // Checked again for every friend, so once 10 masks exist, the remaining
                        // friends in the same list each raise the limit toast.
                        if (binding.etChat.atMaskSize >= 10) {
                            ToastUtil.showShortToast(R.string.tip_at_max)
                        } else {
                            binding.etChat.addAtMaskSpan(friend.name, friend.aid, resources.getColor(R.color.chat_at_mask_bg_color))
                        }
                    } else {
                        ToastUtil.showShortToast(R.string.tip_chat_input_max)
                    }
                }
                lifecycleScope.launch {
                    delay(300)
                    KeyboardUtils.showSoftInput(binding.etChat)
                }
            }
        }

        // Replaces any filters the layout set, capping input at 300.
        binding.etChat.filters = arrayOf<InputFilter>(YSLengthFilter(300))
        binding.imgAt.setOnClickListenerDebounced {
            if (binding.etChat.atMaskSize<10) {
                KeyboardUtils.hideSoftInput(binding.etChat)
                lifecycleScope.launch {
                    delay(300)
                    val intent = Intent(this@setOnClickListenerDebounced.context, MomentsFriendsActivity::class.java)
                    // Tells the picker how many mentions are left, e.g. 3 existing masks gives a
                    // size of 7.
                    intent.putExtra("size", 10 - binding.etChat.atMaskSize)
                    launcher.launch(intent)
                }
            }else{

                ToastUtil.showShortToast(R.string.tip_at_max)
            }
        }

        binding.imgSend.setOnClickListenerDebounced {
            val content = binding.etChat.text.toString()
            // Empty text does nothing. The field is cleared before dismissing.
            if (!TextUtils.isEmpty(content)) {
                onClick(content,binding.etChat.getAtMaskSpan())
                binding.etChat.setText("")
                dismiss()

            }
        }

        binding.etChat.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Whitespace-only text counts as blank and disables sending.
                    binding.imgSend.isEnabled =
                        !TextUtils.isEmpty(s.toString().trim())
                }

            })
        // Unlike the at icon, this path does not check the mask count before opening the picker.
        binding.etChat.setAtListener {
           lifecycleScope.launch {

               delay(300)
               KeyboardUtils.hideSoftInput(binding.etChat)
               val intent = Intent(binding.etChat.context, MomentsFriendsActivity::class.java)
               intent.putExtra("size",  10 - binding.etChat.atMaskSize)
               launcher.launch(intent)
           }
        }
        // Shows the keyboard 200 ms after init.
        lifecycleScope.launch {
            delay(200)
            KeyboardUtils.showSoftInput(binding.etChat)
        }

    }
    /**
     * Hides the keyboard before dismissing.
     */
    override fun onTouchOutside() {
        KeyboardUtils.hideSoftInput(binding.etChat)
        dismiss()
    }

    override fun canceledOnTouchOutside(): Boolean {
        return false
    }

    override fun getDialogStyle(): Int {
        return R.style.LiveGiftDialog
    }

    /**
     * Zero leaves the content behind the dialog undimmed.
     */
    override fun getDimAmount(): Float {
        return 0f
    }

    companion object{
        /**
         * Sets the callback on a fresh instance, so callers use this instead of the constructor.
         */
        fun newInstanse(function:(content: String, atList: List<MomentsAt>)->Unit): InputDialog{
            val dialog = InputDialog()
            dialog.onClick = function
            return dialog
        }
    }

}
