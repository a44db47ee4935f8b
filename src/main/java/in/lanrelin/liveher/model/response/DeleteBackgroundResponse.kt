/*
 * Reply to deleting an uploaded room background.
 */
package `in`.lanrelin.liveher.model.response

class DeleteBackgroundResponse : BaseResponse()
