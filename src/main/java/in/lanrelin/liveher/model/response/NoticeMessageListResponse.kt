/*
 * Response carrying NoticeMessages; data defaults to an empty NoticeMessages.
 */
package `in`.lanrelin.liveher.model.response

data class NoticeMessageListResponse(val data: NoticeMessages = NoticeMessages()) : BaseResponse()
