/*
 * Stateless callback that accepts vote record detail data and ignores it.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.response.VoteRecordDetailData

object RoomViewModelFetchVoteDetailNoOp : (VoteRecordDetailData) -> Unit {
    override fun invoke(detail: VoteRecordDetailData) {
    }
}
