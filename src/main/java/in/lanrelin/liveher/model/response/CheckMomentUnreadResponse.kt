/*
 * The number of new moment notifications.
 */
package `in`.lanrelin.liveher.model.response

class CheckMomentUnreadResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var new_notifications_num: Int = 0
    }
}
