/*
 * Wraps start-page data in the base response, with data defaulting to an empty StartPageData.
 */
package `in`.lanrelin.liveher.model.response

data class StartPageResponse(
    val data: StartPageData = StartPageData()
) : BaseResponse()
