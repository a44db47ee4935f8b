/*
 * The badges a user owns, for the badge-wearing screen.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class Badge3Response : BaseResponse() {
    var data: List<MyBadge> = emptyList()
}
