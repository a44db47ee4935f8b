/*
 * Shows a dialog where the user picks how many days to apply a chat-message intercept, confirms
 * it, or removes an existing one. The label starts from the first entry of the supplied day list.
 * Tapping it opens a lazily built popup whose callbacks update the chosen day, the label text and
 * the arrow rotation. Confirm passes the chosen day out through the confirm lambda, delete calls
 * remove, and every button then dismisses the dialog.
 */
package `in`.lanrelin.liveher.dialog

import android.app.Activity
import android.view.View
import `in`.lanrelin.liveher.databinding.DialogChatMessageInterceptBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.utils.ArLanguageUtil
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.widget.ChatInterceptPopWindow
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

/**
 * 聊天消息拦截弹框
 */
class ChatMessageInterceptDialog(
    val mContext: Activity, private val intercept: Int, private val interceptionDayList: ArrayList<Int>,
    private val confirm: (Int) -> Unit, private val remove: () -> Unit
) : YSBindingDialog<DialogChatMessageInterceptBinding>(mContext) {

    /**
     * Built on the first label tap and reused afterwards, so its callbacks keep writing into this
     * dialog's binding.
     */
    private var myPopupWindow: ChatInterceptPopWindow? = null

    /**
     * Set from the first listed day in init, then only the popup's selection callback changes this,
     * and it is the value handed to confirm.
     */
    var selDay = 1


    override fun onCreateViewBinding(): DialogChatMessageInterceptBinding {
        return DialogChatMessageInterceptBinding.inflate(layoutInflater)
    }

    override fun DialogChatMessageInterceptBinding.init() {
        // Falls back to selDay (1) when the day list is empty; a list such as [3, 7] shows 3.
        selDay = interceptionDayList.getOrNull(0) ?: selDay
        binding.spinner.text = ArLanguageUtil.getDayTransform(mContext, selDay)
        // The delete option shows only when an intercept value above zero was passed in.
        binding.txtDelete.visibility = if (intercept > 0) {
            View.VISIBLE
        } else View.GONE
        binding.spinner.setOnClickListenerDebounced {
            showPopWindow()
        }
        binding.viewRoot.setOnClickListenerDebounced {
            dismiss()
        }
        binding.txtDelete.setOnClickListenerDebounced {
            remove()
            dismiss()
        }
        binding.txtOk.setOnClickListenerDebounced {
            confirm(selDay)
            dismiss()
        }
        binding.txtCancel.setOnClickListenerDebounced {
            dismiss()
        }
    }

    override fun getHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    private fun showPopWindow() {
        if (myPopupWindow == null) {
            myPopupWindow = ChatInterceptPopWindow(
                mContext, interceptionDayList,
                {
                    // The three lambdas handle selection, popup shown (arrow turns to 180°) and
                    // popup hidden (arrow returns to 0°).
                    selDay = it
                    binding.spinner.text = ArLanguageUtil.getDayTransform(mContext, selDay)
                }, {
                    binding.imgArrow.animate().rotation(180.toFloat()).start()
                }, {
                    binding.imgArrow.animate().rotation(0.toFloat()).start()
                }
            )
        }
        // The isShow guard stops a second showPopup while the window is already open. selDay is
        // passed so the popup can mark the current choice.
        myPopupWindow?.takeIf {
            !it.isShow()
        }?.showPopup(binding.spinner, selDay)
    }
}
