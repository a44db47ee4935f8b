/*
 * State of the lucky dice panel as one flow: balance, music switch, recent winners, stakes, rule
 * and record pages, whether a roll is running and the last roll's dice. A roll sends the stake to
 * the server; while it runs the panel counts down four seconds, then the dice are kept as the
 * last roll (and as the dice history) and the balance and winnings are applied.
 */
package com.qh.android.game.dice.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qh.android.game.dice.model.DiceInfo
import com.qh.android.game.dice.model.DicePlayResponse
import com.qh.android.game.dice.model.DiceWin
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.utils.Rubbish
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LuckyDiceViewModel : ViewModel() {

    data class DiceState(
        val balance: Int = 0,
        val musicOpen: Boolean = true,
        val winList: List<DiceWin> = emptyList(),
        val feeList: List<Int> = emptyList(),
        val ruleUrl: String = "",
        val recordUrl: String = "",
        val isStart: Boolean = false,
        /**
         * Dice of the last roll; cleared when the panel opens, so an old roll is not played again,
         * and when a roll starts, so a roll of the same dice plays too.
         */
        var lastDice: List<Int>? = null,
        val win: Int = 0,
        /** rolls played since the panel opened */
        val rolls: Int = 0,
    )

    val mDiceFlow = MutableStateFlow(DiceState())

    private val playRequest: BaseNetRequest<DicePlayResponse> = OKGoRequest(BaseParser(DicePlayResponse::class.java))
    private val playUrl = HttpUrls.BASEURL_V2 + "/game/lucky_dice/play"

    /**
     * Room of the panel, set by tap; a roll from play goes to this room.
     */
    private var roomId = ""

    fun update(data: DiceInfo) {
        mDiceFlow.value = mDiceFlow.value.copy(
            balance = data.balance,
            winList = data.winList,
            feeList = data.feeList,
            ruleUrl = data.ruleUrl,
            recordUrl = data.recordUrl,
        )
    }

    fun updateBalance(balance: Int) {
        mDiceFlow.value = mDiceFlow.value.copy(balance = balance)
    }

    fun updateWin(win: Int) {
        mDiceFlow.value = mDiceFlow.value.copy(win = win)
    }

    fun switchMusic() {
        mDiceFlow.value = mDiceFlow.value.copy(musicOpen = !mDiceFlow.value.musicOpen)
    }

    fun tap(fee: String, roomId: String) {
        this.roomId = roomId
        play(fee)
    }

    fun play(fee: String) {
        if (mDiceFlow.value.isStart) return
        mDiceFlow.value = mDiceFlow.value.copy(isStart = true, lastDice = null)
        val startedAt = System.currentTimeMillis()
        playRequest.post3(playUrl, toJson {
            put("room_id", roomId.ifEmpty { `in`.lanrelin.liveher.live.RoomBizV2.instance.roomID })
            put("fee", fee.toIntOrNull() ?: 0)
        }, { response ->
            viewModelScope.launch {
                // The countdown of the panel runs four seconds before the dice are shown.
                delay((4000 - (System.currentTimeMillis() - startedAt)).coerceAtLeast(0))
                if (response.code == 0 && response.data.dice.size >= 3) {
                    val dice = response.data.dice
                    Rubbish.addDiceHistory(dice[0], dice[1], dice[2])
                    mDiceFlow.value = mDiceFlow.value.copy(
                        isStart = false,
                        lastDice = dice,
                        balance = response.data.balance,
                        win = response.data.reward,
                        rolls = mDiceFlow.value.rolls + 1,
                    )
                } else {
                    response.msg.toastShort()
                    mDiceFlow.value = mDiceFlow.value.copy(isStart = false)
                }
            }
        }, { msg ->
            msg.toastShort()
            mDiceFlow.value = mDiceFlow.value.copy(isStart = false)
        })
    }
}
