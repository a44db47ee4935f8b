/*
 * Reply with one page of the room's vote history.
 */
package `in`.lanrelin.liveher.model.response

class VoteRecordListResponse : BaseResponse() {
    var data: VoteRecordListData = VoteRecordListData()
}
