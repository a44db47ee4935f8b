/*
 * Extends BaseResponse with data defaulting to an empty VoiceWaveMineData.
 */
package `in`.lanrelin.liveher.mall.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class VoiceWaveMineResponse(
        val data: VoiceWaveMineData = VoiceWaveMineData()
): BaseResponse()
