/*
 * Wraps a single nullable UniqueBean in the base response, and its private setter lets outside
 * code only read it.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.mall.model.UniqueListBean

class UniqueBuyResponse : BaseResponse() {
    var data: UniqueListBean.UniqueBean? = null
        private set
}
