/*
 * The user's badges and which of them are worn.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class MyBadgeResponse : BaseResponse() {
    var data: List<MyBadge> = emptyList()
}
