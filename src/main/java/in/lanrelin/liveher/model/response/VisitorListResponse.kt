/*
 * One page of visitors with the totals and the hidden-visit switch.
 */
package `in`.lanrelin.liveher.model.response

class VisitorListResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var visitor_list: List<VisitorListBean> = emptyList()
        var nextUrl: String = ""
        var totalVisitorStr: String = ""
        var todayVisitorStr: String = ""
        var invisible: Int = 0
        /** The viewer's VIP level. */
        var viplevel: Int = 0
        /** The VIP level that unlocks the visitor list and stealth visits. */
        var need_level: Int = 0
    }
}
