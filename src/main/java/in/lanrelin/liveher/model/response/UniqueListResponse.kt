/*
 * Wraps a nullable UniqueListBean in the base response, and its private setter leaves callers
 * read-only access.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.mall.model.UniqueListBean

class UniqueListResponse : BaseResponse() {
    var data: UniqueListBean? = null
        private set
}
