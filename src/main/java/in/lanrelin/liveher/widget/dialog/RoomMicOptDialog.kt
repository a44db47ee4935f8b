/*
 * Lets the room owner choose who may take a mic: everyone (0), members only (1) or only those
 * invited (2). The index of the chosen row goes to the callback.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import `in`.lanrelin.liveher.R

class RoomMicOptDialog(context: Context, onResult: (Int) -> Unit) :
    OptionSheetDialog(
        context,
        listOf(
            context.getString(R.string.widgets_mic_everyone),
            context.getString(R.string.widgets_mic_members),
            context.getString(R.string.widgets_mic_invited)
        ),
        onResult
    )
