/*
 * Stateless callback that accepts a Boolean and does nothing with it.
 */
package `in`.lanrelin.liveher.live.newroom

object RoomViewModelFetchVoteDetailNoLoading : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
    }
}
