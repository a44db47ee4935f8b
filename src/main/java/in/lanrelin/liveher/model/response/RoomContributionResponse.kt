/*
 * Reply with the room's contribution ranking, the room's total and the viewer's own place.
 */
package `in`.lanrelin.liveher.model.response

class RoomContributionResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        /** the ranking; the screen takes the first three off for its header */
        var list: MutableList<Contribution> = mutableListOf()
        var total: String = ""

        /** the viewer's own place: rank, amount and profile */
        var myRank: String = ""
        var myTotal: String = ""
        var myName: String = ""
        var myHead: String = ""
        var myMicFrame: String = ""
        var myVipMedal: String = ""
        var myGender: Int = 0
        var myAge: Int = 0
        var ulvl: Int = 0
        var myBadge: List<String> = emptyList()
    }
}
