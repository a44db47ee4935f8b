/*
 * The settings of one private chat (pinned, intercepted).
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class ChatSettingResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var sticky: Int = 0
        var intercept: Int = 0
    }
}
