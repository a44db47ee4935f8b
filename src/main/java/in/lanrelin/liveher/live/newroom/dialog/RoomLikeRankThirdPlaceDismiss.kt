/*
 * Closes the like-rank dialog when invoked, with no other effect.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

class RoomLikeRankThirdPlaceDismiss(
    private val dialog: RoomLikeRankDialog
) : () -> kotlin.Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
