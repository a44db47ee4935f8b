/*
 * The long-press menu of a chat message: copy, delete, recall, report and block-like interception,
 * in that order. The index of the chosen row goes to the listener.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import `in`.lanrelin.liveher.R

class ChatEditInfoDialog(
    context: Context,
    options: List<String>,
    listener: OnChatEditInfoDialogListener
) : OptionSheetDialog(context, options, { listener.onSelect(it) }) {

    fun interface OnChatEditInfoDialogListener {
        fun onSelect(option: Int)
    }

    companion object {
        /** The five actions, in the index order the listener expects. */
        fun defaultOptions(context: Context) = listOf(
            context.getString(R.string.widgets_chat_copy),
            context.getString(R.string.delete),
            context.getString(R.string.widgets_chat_recall),
            context.getString(R.string.widgets_chat_report),
            context.getString(R.string.widgets_chat_intercept)
        )
    }
}
