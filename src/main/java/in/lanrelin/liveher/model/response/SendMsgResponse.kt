/*
 * Wraps SendMsgData; the generated equals and hashCode compare only data, not fields from
 * BaseResponse.
 */
package `in`.lanrelin.liveher.model.response

data class SendMsgResponse(val data: SendMsgData = SendMsgData()) : BaseResponse()
