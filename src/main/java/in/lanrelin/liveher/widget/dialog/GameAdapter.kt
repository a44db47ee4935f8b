/*
 * The game tabs of TabGameDialog; the highlight starts on the first tab and follows the tabs the
 * dialog switches to.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context

class GameAdapter(dialog: TabGameDialog, context: Context) : TabIconAdapter(context, 0)
