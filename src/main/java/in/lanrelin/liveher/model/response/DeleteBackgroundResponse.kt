/*
 * Reply to deleting an uploaded room background.
 */
package `in`.lanrelin.liveher.model.response

class DeleteBackgroundResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        /** The background the room uses after the deletion. */
        var usingBgId: Int = 0
    }
}
