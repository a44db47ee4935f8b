/*
 * The room backgrounds of one kind, and the VIP level for uploading one.
 */
package `in`.lanrelin.liveher.model.response

class RoomBackgroundTypeResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: ArrayList<Background> = arrayListOf()
        var vip: Int = 0
        /** The next page's marker; empty at the end. */
        var nextUrl: String = ""
        /** The viewer's VIP level, which decides the backgrounds they may use. */
        var vipLevel: Int = 0
    }
}
