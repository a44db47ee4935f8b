/*
 * Closes the given dialog on every call and ignores the string it receives.
 */
package `in`.lanrelin.liveher.live.newroom.act

import androidx.fragment.app.DialogFragment

class DismissOnEventCallback(private val dialog:DialogFragment):(String)->Unit {
    override fun invoke(it: String) {
        dialog.dismiss()
    }
}
