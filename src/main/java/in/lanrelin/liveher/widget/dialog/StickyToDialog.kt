/*
 * Shows msg in a YSBindingDialog and closes it when tvOk is tapped. ClickUtils applies global
 * debouncing to that tap, so rapid repeated taps are dropped.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context

import com.blankj.utilcode.util.ClickUtils

import `in`.lanrelin.liveher.databinding.DialogChatStickyTopBinding

class StickyToDialog(context: Context, var msg: String) :
    YSBindingDialog<DialogChatStickyTopBinding>(context, 2131952837) {
    override fun onCreateViewBinding() = DialogChatStickyTopBinding.inflate(layoutInflater)
    override fun DialogChatStickyTopBinding.init() {
        binding.txtMsg.text = msg
        ClickUtils.applyGlobalDebouncing(binding.tvOk) {
            dismiss()
        }
    }
}
