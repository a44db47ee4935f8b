/*
 * One moment, as its detail page shows it.
 */
package `in`.lanrelin.liveher.moments.model

import `in`.lanrelin.liveher.model.Moments
import `in`.lanrelin.liveher.model.response.BaseResponse

class MomentDetailResponse : BaseResponse() {
    var data: Moments? = null
}
