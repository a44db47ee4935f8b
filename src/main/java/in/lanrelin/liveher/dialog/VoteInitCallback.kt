/*
 * Hears the vote adapter's selection change and lets the dialog update its vote button.
 */
package `in`.lanrelin.liveher.dialog

class VoteInitCallback(private val dialog: VoteDialog) : (Boolean) -> Unit {
    override fun invoke(isSelect: Boolean) {
        dialog.selectedStateChanges(isSelect)
    }
}
