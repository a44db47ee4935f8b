/*
 * Whether there are new matches for the message page.
 */
package `in`.lanrelin.liveher.model.response

class MessageNewMatchResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var num: Int = 0
    }
}
