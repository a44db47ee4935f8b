/*
 * Reply to switching hidden visits.
 */
package `in`.lanrelin.liveher.model.response

class VisitorSwitchResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var invisible: Int = 0
    }
}
