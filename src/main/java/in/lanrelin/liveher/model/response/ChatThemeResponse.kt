/*
 * The chat backgrounds and the VIP levels needed for them (background, custom).
 */
package `in`.lanrelin.liveher.model.response

class ChatThemeResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: MutableList<ChatThemeBean> = mutableListOf()
        var custom: Boolean = false
        var background: Boolean = false
        var bgValue: Int = 0
        var customBgValue: Int = 0
    }
}
