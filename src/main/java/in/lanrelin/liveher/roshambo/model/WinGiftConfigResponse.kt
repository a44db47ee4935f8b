/*
 * Extends BaseResponse with gift config data, defaulting to an empty WinGiftConfigData.
 */
package `in`.lanrelin.liveher.roshambo.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class WinGiftConfigResponse(
    val data: WinGiftConfigData = WinGiftConfigData()
) : BaseResponse()
