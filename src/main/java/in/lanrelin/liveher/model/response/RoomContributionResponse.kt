/*
 * Reply with the room's contribution ranking and the room's total.
 */
package `in`.lanrelin.liveher.model.response

class RoomContributionResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: List<Contribution> = emptyList()
        var total: String = ""
    }
}
