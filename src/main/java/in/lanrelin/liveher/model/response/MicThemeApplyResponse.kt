/*
 * Reply to applying a mic-seat theme: the theme now in use, the room's topic and the VIP level the
 * theme needs.
 */
package `in`.lanrelin.liveher.model.response

class MicThemeApplyResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var micTheme: Int = 0
        var topic: Int = 0
        var vip: Int = 0
    }
}
