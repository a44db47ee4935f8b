/*
 * Reply to checking a SUD mini game.
 */
package `in`.lanrelin.liveher.model.response

class SudGameResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var gameId: String = ""
        var status: Int = 0
        var gameType: Int = 0
    }
}
