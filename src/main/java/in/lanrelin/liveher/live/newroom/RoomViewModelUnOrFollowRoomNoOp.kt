/*
 * Does nothing when run, for follow calls that need no follow-up action.
 */
package `in`.lanrelin.liveher.live.newroom

object RoomViewModelUnOrFollowRoomNoOp : () -> Unit {
    override fun invoke() {
    }
}
