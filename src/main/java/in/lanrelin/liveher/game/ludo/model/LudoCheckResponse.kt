/*
 * Reply to the Ludo room check: the room's Ludo settings (fee steps, who may create a round, rule
 * page) and the round running in the room, if any.
 */
package `in`.lanrelin.liveher.game.ludo.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class LudoCheckResponse(
    val data: CheckData = CheckData()
) : BaseResponse() {

    data class CheckData(
        val configInfo: ConfigInfo = ConfigInfo(),
        val gameInfo: LudoResponse.LudoGameInfo = LudoResponse.LudoGameInfo(),
    )

    data class ConfigInfo(
        val coinFeeList: List<Int> = emptyList(),
        val diamondFeeList: List<Int> = emptyList(),
        val createGame: Int = 0,
        val ruleUrl: String = "",
    )
}
