/*
 * Wraps a list of MemberShipBean items together with a nextUrl string.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.MemberShipBean

class MemberShipResponse : BaseResponse() {
    /**
     * Code outside this class can only read it, and it may be null.
     */
    var data: MemberShip? = null
        private set

    class MemberShip {
        var list: List<MemberShipBean>? = null
            private set
        val nextUrl: String = ""
    }
}
