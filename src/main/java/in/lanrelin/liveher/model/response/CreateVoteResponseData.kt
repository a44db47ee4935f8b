/*
 * Reply to closing a room vote: when the vote ended (seconds). (The conversions to VoteResponse
 * are in CreateVoteResponse.kt.)
 */
package `in`.lanrelin.liveher.model.response

class CreateVoteResponse : BaseResponse() {
    /** The vote as it stands after the request, with its (possibly new) end time. */
    var data: VoteResponse = VoteResponse()
}
