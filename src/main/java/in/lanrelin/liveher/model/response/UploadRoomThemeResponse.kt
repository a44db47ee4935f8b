/*
 * Wraps an uploaded room-theme bean in the base response, defaulting to an empty UploadThemeBean.
 */
package `in`.lanrelin.liveher.model.response

data class UploadRoomThemeResponse(
    val data: UploadThemeBean = UploadThemeBean()
) : BaseResponse()
