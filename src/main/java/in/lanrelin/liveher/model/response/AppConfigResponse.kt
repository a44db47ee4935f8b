/*
 * The app config.
 */
package `in`.lanrelin.liveher.model.response

/**
 * The app config, as a list of key/value entries under data.
 */
class AppConfigResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var configList: List<AppConfig> = emptyList()
    }
}
