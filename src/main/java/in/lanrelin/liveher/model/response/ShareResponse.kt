/*
 * Reply with a share link.
 */
package `in`.lanrelin.liveher.model.response

class ShareResponse : BaseResponse() {
    var data: ShareResponseData = ShareResponseData()
}
