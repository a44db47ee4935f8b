/*
 * The vote dialog's help button: creating it opens the vote FAQ on the button's context.
 */
package `in`.lanrelin.liveher.dialog

import android.view.View
import `in`.lanrelin.liveher.live.newroom.dialog.VoteFAQDialog

class TipHelpClickListener(view: View) {
    init {
        VoteFAQDialog(view.context).show()
    }
}
