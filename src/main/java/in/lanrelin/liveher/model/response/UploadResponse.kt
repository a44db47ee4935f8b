/*
 * Wraps upload result data in the base response, with data defaulting to an empty UploadData.
 */
package `in`.lanrelin.liveher.model.response

data class UploadResponse(
    val data: UploadData = UploadData()
) : BaseResponse()
