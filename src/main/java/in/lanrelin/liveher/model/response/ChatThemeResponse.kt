/*
 * The chat backgrounds and the VIP levels needed for them (background, custom).
 */
package `in`.lanrelin.liveher.model.response

class ChatThemeResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: MutableList<ChatThemeBean> = mutableListOf()
        var custom: Int = 0
        var background: Int = 0
        var bgValue: Int = 0
        var customBgValue: Int = 0
    }
}
