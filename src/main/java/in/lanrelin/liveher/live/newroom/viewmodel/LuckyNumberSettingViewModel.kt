/*
 * The lucky number settings of the voice room: reads the room's config and saves new settings
 * (cost, range, the number, the switch and whether admins may set it). The saved config also
 * becomes RoomBizV2's cached one, which the game menu reads.
 */
package `in`.lanrelin.liveher.live.newroom.viewmodel

import androidx.lifecycle.ViewModel

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.LuckyNumV2Config
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Keeps the lucky number screen's state in one StateFlow; both getLuckyNumConfig and
 * setLuckyNumber report into it through their success and error branches.
 */
class LuckyNumberSettingViewModel : ViewModel() {

    /**
     * Only this class writes the flow, and no method here sets isSetSuccess, errorMessage or
     * showError back, so once set they stay set for the life of the view model.
     */
    data class UiState(
        val luckyNumConfig: LuckyNumV2Config? = null,
        /** the settings were saved */
        val isSetSuccess: Boolean = false,
        val errorMessage: String? = null,
        val showError: Boolean = false
    )

    class LuckyNumConfigResponse : BaseResponse() {
        /**
         * Starts as an empty LuckyNumV2Config rather than null, so the success branches can use
         * data without a null check.
         */
        var data: LuckyNumV2Config = LuckyNumV2Config()
    }

    private val _uiStateFlow = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = _uiStateFlow

    /**
     * One request object per endpoint, because each one parses a different response type: the
     * config response here and a plain BaseResponse for saving.
     */
    private val configRequest = OKGoRequest(BaseParser(LuckyNumConfigResponse::class.java))
    private val setRequest = OKGoRequest(BaseParser(BaseResponse::class.java))

    fun getLuckyNumConfig() {
        configRequest.post3(HttpUrls.LUCKY_NUM_CONFIG, toJson { put("roomId", RoomBizV2.instance.roomID) }, { response ->
            if (response.code == 0) {
                // The cache is written before the UI state, so the game menu reads the same config
                // that the screen shows.
                RoomBizV2.instance.cacheLuckyNumConfig = response.data
                _uiStateFlow.update { it.copy(luckyNumConfig = response.data) }
            } else {
                // A reply with a non-zero code shows the server's msg, and the last lambda shows
                // the message of a request that failed outright.
                _uiStateFlow.update { it.copy(errorMessage = response.msg, showError = true) }
            }
        }, { msg -> _uiStateFlow.update { it.copy(errorMessage = msg, showError = true) } })
    }

    /** cost in diamonds (0 free), range the largest number (9, 99, 999), num the number */
    fun setLuckyNumber(cost: Int, range: Int, num: Int, isSwitchOn: Boolean, isAdmin: Boolean) {
        // The switch and admin flags travel as 1 or 0, and the number is sent as given, even when
        // the switch is off.
        setRequest.post3(HttpUrls.SET_LUCKY_NUMBER, toJson {
            put("roomId", RoomBizV2.instance.roomID)
            put("luckyNumCost", cost)
            put("luckyNumRange", range)
            put("luckyNumData", num)
            put("luckyNumSwitch", if (isSwitchOn) 1 else 0)
            put("luckyNumAdmin", if (isAdmin) 1 else 0)
        }, { response ->
            if (response.code == 0) {
                // On success the cached config is updated from the arguments instead of being
                // fetched again.
                RoomBizV2.instance.cacheLuckyNumConfig.apply {
                    luckyNumCost = cost
                    luckyNumRange = range
                    // A switch that is off stores -1 as the number: with num 7 and the switch off,
                    // the server gets 7 but the cache holds -1 and switch 0.
                    luckyNumData = if (isSwitchOn) num else -1
                    luckyNumSwitch = if (isSwitchOn) 1 else 0
                    luckyNumAdmin = if (isAdmin) 1 else 0
                }
                // Only the success flag changes, and the config in the UI state keeps the values
                // it had before the save.
                _uiStateFlow.update { it.copy(isSetSuccess = true) }
            } else {
                _uiStateFlow.update { it.copy(errorMessage = response.msg, showError = true) }
            }
        }, { msg -> _uiStateFlow.update { it.copy(errorMessage = msg, showError = true) } })
    }
}
