/*
 * A gift vote was created from the vote dialog: the dialog closes.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

class GiftVoteListener(private val dialog: RoomVoteDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
