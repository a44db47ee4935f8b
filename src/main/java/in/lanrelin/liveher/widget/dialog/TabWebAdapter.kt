/*
 * The tabs of TabWebDialog; the highlight starts on the dialog's selected tab.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context

class TabWebAdapter(dialog: TabWebDialog, context: Context) : TabIconAdapter(context, dialog.mSelectIndex)
