/*
 * The backgrounds a moment can be posted on.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class MomentsBGResponse : BaseResponse() {
    var data: BgListData = BgListData()
}
