/*
 * Reply to sending a room chat message: the text as the server let it through.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class SendMessageResponse : BaseResponse() {
    var data: SendMessageResponseDataBean = SendMessageResponseDataBean()
}
