/*
 * Bottom-anchored action menu for one comment, offering reply, copy and cancel plus either delete
 * or report. Every action closes the menu first. Reply, report and delete then hand the same
 * CommentData back through the MomentCommentResult callbacks. Copy is handled here: it writes the
 * comment text to the clipboard and shows a toast. Delete goes through a confirmation dialog
 * before reaching the callback.
 */
package `in`.lanrelin.liveher.moments.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import com.blankj.utilcode.util.ClipboardUtils

import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.CommentData
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.databinding.DialogMomentsCommentMenuBinding
import `in`.lanrelin.liveher.moments.interfaces.MomentCommentResult
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class MomentsCommentMenuDialog(context: Context,var data: CommentData,var result: MomentCommentResult): YSBindingDialog<DialogMomentsCommentMenuBinding>(context) {
    override fun onCreateViewBinding(): DialogMomentsCommentMenuBinding {
        return DialogMomentsCommentMenuBinding.inflate(layoutInflater)
    }

    override fun DialogMomentsCommentMenuBinding.init() {
        // Only del == 1 shows Delete; 0 or any other value shows Report, so exactly one of the two
        // is ever visible.
        if (data.del==1){
            txtDelete.visibility = View.VISIBLE
            txtReport.visibility = View.GONE
        }else{
            txtReport.visibility = View.VISIBLE
            txtDelete.visibility = View.GONE
        }
        txtReply.setOnClickListenerDebounced {
            dismiss()
            result.reply(data)
        }
        txtCopy.setOnClickListenerDebounced {
            dismiss()
            ClipboardUtils.copyText(data.comment)
            ToastUtil.showShortToast(R.string.moment_copied)
        }
        txtReport.setOnClickListenerDebounced {
            dismiss()
            result.report(data)
        }
        txtDelete.setOnClickListenerDebounced {
            dismiss()
            // The confirmation is built from the tapped view's context. Its message switches when
            // replyCount is anything but 0, and result.delete runs only from its confirm callback,
            // so cancelling it deletes nothing.
            TipCommonDialog(
                context = it.context,
                message = it.context.getString(if (data.replyCount==0) R.string.moment_delete_desc else R.string.moment_delete_desc2),
                ok = it.context.getString(R.string.delete),
                colors = R.drawable.bg_ok_common_red_btn,
                callback = {
                    result.delete(data)
                }
            ).show()
        }
        txtCancel.setOnClickListenerDebounced {
            dismiss()
        }
    }

    /**
     * The menu sits at the bottom of the screen.
     */
    override fun getGravity(): Int=Gravity.BOTTOM
}
