/*
 * Confirms a removal from a list: a sheet with one red "Delete" row (index 0) and Cancel. The type
 * picks the wording: 1 deletes, any other value removes.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import `in`.lanrelin.liveher.R

class DeleteFriendDialog(context: Context, type: Int, onResult: (Int) -> Unit) :
    OptionSheetDialog(
        context,
        listOf(context.getString(if (type == 1) R.string.delete else R.string.widgets_remove)),
        onResult
    )
