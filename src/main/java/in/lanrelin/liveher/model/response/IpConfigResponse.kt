/*
 * The backup nodes of the long link.
 */
package `in`.lanrelin.liveher.model.response

class IpConfigResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var ip_list: List<IpBean> = emptyList()
    }
}
