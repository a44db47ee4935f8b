/*
 * Reply to closing a room vote: when the vote ended (seconds). (The conversions to VoteResponse
 * are in CreateVoteResponse.kt.)
 */
package `in`.lanrelin.liveher.model.response

class CreateVoteResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var endTime: Int = 0
    }
}
