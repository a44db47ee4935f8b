/*
 * The notification settings.
 */
package `in`.lanrelin.liveher.model.response

class NotiOptionsResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var setting: Settings = Settings()
    }

    class Settings {
        var room_live: Int = 0
        var private_message: Int = 0
        var showGlobalOutRoom: Int = 0
        var showGlobalInRoom: Int = 0
        /** 1 hides the user's ride when entering rooms. */
        var ride: Int = 0
        /** 1 refuses friend requests. */
        var accept_add_friend: Int = 0
        /** 1 rejects greetings. */
        var rejectGreet: Int = 0
    }
}
