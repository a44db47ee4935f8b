/*
 * A link pasted into a new moment, resolved into its preview.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class MomentsParsLinkResponse : BaseResponse() {
    var data: LinkData = LinkData()
}
