/*
 * The room backgrounds of one kind, and the VIP level for uploading one.
 */
package `in`.lanrelin.liveher.model.response

class RoomBackgroundTypeResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: ArrayList<Background> = arrayListOf()
        var vip: Int = 0
    }
}
