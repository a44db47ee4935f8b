/*
 * The room's mic-seat themes.
 */
package `in`.lanrelin.liveher.model.response

/**
 * Wraps the mic-seat theme list in BaseResponse; data.list defaults to an empty list.
 */
class MicThemeResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: List<MicThemeBean> = emptyList()
    }
}
