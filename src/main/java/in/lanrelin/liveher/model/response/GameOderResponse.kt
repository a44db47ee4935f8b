/*
 * Reply to creating a game order: the game's id.
 */
package `in`.lanrelin.liveher.model.response

class GameOderResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var gameId: String = ""
        var orderId: String = ""
    }
}
