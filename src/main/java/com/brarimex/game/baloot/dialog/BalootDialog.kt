/*
 * Runs one Baloot round in a room as a bottom-anchored dialog with three states, chosen by the
 * status of each update: a create panel (currency, fee step and game mode), a lobby of four seats
 * in two teams (seats 0 and 2 against 1 and 3), and the playing state that hosts the game view.
 * Tapping a free seat joins on it, or moves a seated user there (changeTeam); the owner starts the
 * round once all four seats are taken. loading and loadComplete toggle the buttons and the
 * progress bar around each request. Minimizing (keep) hides the dialog and mutes the game; a real
 * dismissal tears the game down.
 */
package com.brarimex.game.baloot.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.brarimex.game.R
import com.brarimex.game.baloot.listener.BalootDialogListener
import com.brarimex.game.baloot.model.BalootConfigInfo
import com.brarimex.game.baloot.model.BalootData
import com.brarimex.game.baloot.model.BalootGameOverPlayerInfo
import com.brarimex.game.baloot.model.YsBalootViewModel
import com.brarimex.game.databinding.DialogBalootLayoutBinding
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.dialog.GameRuleDialog
import `in`.lanrelin.liveher.utils.CheckedOnlyOneHelper
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import org.greenrobot.eventbus.EventBus
import tech.sud.mgp.SudMGPWrapper.GameEventListener
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls
import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState

class BalootDialog(
    private val mContext: FragmentActivity,
    private val mRoomId: () -> String,
    private val listener: BalootDialogListener,
) : YSBindingDialog<DialogBalootLayoutBinding>(mContext), GameEventListener {

    private var status = 0
    private var gameId = ""
    private var rule = ""
    private val gameViewModel = YsBalootViewModel(this)
    private val myUid = CommonApplication.getInstance().getMyUid()

    /**
     * Sud game id of Baloot, passed to switchGame.
     */
    private val sudid = 1848188045807976450L

    /**
     * Position in the active fee list; currencyType 1 is coins, 2 diamonds; currencyMode 1 is the
     * basic game and 2 the full game (the rule's mode_ex).
     */
    private var currencyIndex = 0
    private var currencyType = 1
    private var currencyMode = 1
    private var coinList = emptyList<Int>()
    private var diamondList = emptyList<Int>()

    /**
     * Who may create a round, from the config; changed in BalootSettingsDialog.
     */
    private var create = 0
    private val helper = CheckedOnlyOneHelper()
    private val modeHelper = CheckedOnlyOneHelper()

    override fun onCreateViewBinding(): DialogBalootLayoutBinding {
        return DialogBalootLayoutBinding.inflate(mContext.layoutInflater)
    }

    override fun DialogBalootLayoutBinding.init() {
        helper.addRadioButton(radioCoin)
        helper.addRadioButton(radioDiamond)
        radioCoin.setOnClickListenerDebounced {
            currencyType = 1
            currencyIndex = 0
            changeGameFee()
        }
        radioDiamond.setOnClickListenerDebounced {
            currencyType = 2
            currencyIndex = 0
            changeGameFee()
        }
        modeHelper.addRadioButton(radioBase)
        modeHelper.addRadioButton(radioComplex)
        radioBase.setOnClickListenerDebounced {
            currencyMode = 1
            Rubbish.setLastBalootModeIndex(0)
        }
        radioComplex.setOnClickListenerDebounced {
            currencyMode = 2
            Rubbish.setLastBalootModeIndex(1)
        }
        gameViewModel.gameViewLiveData.observe(mContext) {
            if (it == null) {
                frameWebviewRoot.removeAllViews()
            } else {
                frameWebviewRoot.addView(it, ViewGroup.LayoutParams(-1, -1))
            }
        }
        imgBalootMini.setOnClickListenerDebounced { keep() }
        imgBalootSound.setImageResource(if (Rubbish.getGameSoundSwitch()) R.drawable.img_jackaroo_sound else R.drawable.img_jackaroo_sound_close)
        imgBalootSound.setOnClickListenerDebounced {
            Rubbish.setGameSoundSwitch(!Rubbish.getGameSoundSwitch())
            muteSound()
            imgBalootSound.setImageResource(if (Rubbish.getGameSoundSwitch()) R.drawable.img_jackaroo_sound else R.drawable.img_jackaroo_sound_close)
        }
        imgBalootFaq.setOnClickListenerDebounced {
            if (isShowing) GameRuleDialog(context, rule, "H,375:527").show()
        }
        imgBalootSetting.setOnClickListenerDebounced {
            if (isShowing) {
                BalootSettingsDialog(mContext, create) {
                    create = it
                    listener.role(create)
                }.show()
            }
        }
        imgBalootClose.setOnClickListenerDebounced {
            listener.quit()
            listener.clickClose()
        }
        setOnDismissListener {
            listener.clickClose()
            destory(false)
        }
    }

    private fun changeGameFee() {
        binding.txtBalootCreateFeeNum.text =
            (if (currencyType == 1) coinList.getOrNull(currencyIndex) ?: 100 else diamondList.getOrNull(currencyIndex) ?: 3).toString()
        binding.imgBalootCreateFeeType.setImageResource(if (currencyType == 1) R.drawable.ludo_heart_icon else R.drawable.icon_diamond_60)
        binding.imgBalootCreateFeeReduce.setImageResource(if (currencyIndex == 0) R.drawable.img_jackaroo_fee_redu_dis else R.drawable.img_jackaroo_fee_redu)
        binding.imgBalootCreateFeeAdd.setImageResource(
            if (currencyIndex == (if (currencyType == 1) coinList else diamondList).size - 1) R.drawable.img_jackaroo_fee_add_dis else R.drawable.img_jackaroo_fee_add
        )
    }

    /**
     * Adopts the room's settings, restores the last choice and binds the fee stepper and the
     * create button.
     */
    fun loadConfig(info: BalootConfigInfo) {
        currencyIndex = Rubbish.getLastBalootIndex()
        currencyType = Rubbish.getLastBalootType().takeIf { it == 1 || it == 2 } ?: 1
        currencyMode = Rubbish.getLastBalootModeIndex() + 1
        helper.setCheckedRadioButton(currencyType - 1)
        modeHelper.setCheckedRadioButton(currencyMode - 1)
        coinList = info.coinFeeList
        diamondList = info.diamondFeeList
        create = info.createGame
        rule = info.ruleUrl
        binding.imgBalootSetting.visibility = if (mRoomId().contains(myUid)) View.VISIBLE else View.GONE
        binding.imgBalootCreateFeeReduce.setOnClickListenerDebounced {
            if (currencyIndex > 0) {
                currencyIndex--
                changeGameFee()
            }
        }
        binding.imgBalootCreateFeeAdd.setOnClickListenerDebounced {
            if (currencyIndex < (if (currencyType == 1) coinList else diamondList).size - 1) {
                currencyIndex++
                changeGameFee()
            }
        }
        binding.txtBalootCreate.setOnClickListenerDebounced {
            Rubbish.setLastBalootIndex(currencyIndex)
            Rubbish.setLastBalootType(currencyType)
            listener.clickCreate(toJson {
                put("gameType", 9)
                put(
                    "currency",
                    (if (currencyType == 1) coinList.getOrNull(currencyIndex) ?: 100 else diamondList.getOrNull(currencyIndex) ?: 3).toString()
                )
                put("currencyType", currencyType)
                put("playerNumber", 4)
                putOpt("rule", toJson { put("mode_ex", currencyMode) })
            })
        }
        changeGameFee()
    }

    fun performCreateClick() {
        binding.txtBalootCreate.performClick()
    }

    fun loading(type: String) {
        when (type) {
            HttpUrls.SUD_GAME_CREATE -> {
                binding.txtBalootCreate.isEnabled = false
                binding.txtBalootCreate.setText(R.string.loading)
            }

            HttpUrls.SUD_GAME_CHECK -> {
                binding.pgbBalootLoading.visibility = View.VISIBLE
                binding.viewBalootCreate.visibility = View.GONE
                binding.viewBalootJoin.visibility = View.GONE
            }

            HttpUrls.SUD_GAME_START, HttpUrls.SUD_GAME_JOIN -> {
                binding.txtBalootJoinBtn.isEnabled = false
                binding.txtBalootJoinBtn.setText(R.string.loading)
            }

            HttpUrls.SUD_GAME_QUIT -> binding.pgbBalootLoading.visibility = View.VISIBLE
        }
    }

    fun loadComplete(type: String) {
        when (type) {
            HttpUrls.SUD_GAME_CHECK -> {
                binding.pgbBalootLoading.visibility = View.GONE
                binding.viewBalootCreate.visibility = View.VISIBLE
            }

            HttpUrls.SUD_GAME_CREATE -> {
                binding.txtBalootCreate.isEnabled = true
                binding.txtBalootCreate.setText(R.string.monster_create)
            }

            HttpUrls.SUD_GAME_JOIN -> {
                binding.txtBalootJoinBtn.isEnabled = true
                binding.txtBalootJoinBtn.setText(R.string.sud_join)
            }

            HttpUrls.SUD_GAME_START -> {
                binding.txtBalootJoinBtn.isEnabled = true
                binding.txtBalootJoinBtn.setText(R.string.sud_start)
            }

            "quit_close" -> {
                binding.pgbBalootLoading.visibility = View.GONE
                listener.clickClose()
            }

            "quit_not_close" -> binding.pgbBalootLoading.visibility = View.GONE
        }
    }

    fun update(data: BalootData) {
        status = data.status
        gameId = data.gameId
        val isPlayer = data.playerList.any { it.uid == myUid }
        val isOwner = TextUtils.equals(data.selfUid, myUid)
        when (data.status) {
            1 -> {
                destory()
                binding.viewBalootCreate.visibility = View.GONE
                binding.viewBalootPlayCurrency.visibility = View.GONE
                binding.viewBalootJoin.visibility = View.VISIBLE
                binding.imgBalootSound.visibility = View.GONE
                binding.imgBalootJoinFeeType.setImageResource(if (data.currencyType == 2) R.drawable.icon_diamond_60 else R.drawable.ludo_heart_icon)
                binding.txtBalootJoinFeeNum.text = data.currency.toString()
                binding.txtBalootMode.setText(if (data.rule.mode_ex == 2) R.string.jackaroo_complex else R.string.jackaroo_base)
                listOf(
                    binding.viewBalootJoinPlayer1,
                    binding.viewBalootJoinPlayer2,
                    binding.viewBalootJoinPlayer3,
                    binding.viewBalootJoinPlayer4,
                ).forEachIndexed { i, view ->
                    val player = data.playerList.find { it.index == i }
                    view.join(player)
                    view.setOnClickListenerDebounced {
                        if (player != null) {
                            keep()
                            EventBus.getDefault().post(OpenInfoCardEvent().apply {
                                aid = player.uid
                                head = player.head
                                name = player.name
                            })
                        } else if (isPlayer) {
                            listener.changeTeam(i, gameId)
                        } else {
                            showJoinTips(data) { listener.joinGame(i, gameId) }
                        }
                    }
                    if (isOwner) {
                        view.showKick(player != null && !TextUtils.equals(data.selfUid, player.uid))
                        view.imgKick.setOnClickListenerDebounced { listener.kickout(player?.uid ?: "", gameId) }
                    } else {
                        view.showKick(player?.uid == myUid)
                        view.imgKick.setOnClickListenerDebounced {
                            showGameTipsDialog(mContext.getString(R.string.sud_are_you_quit_fee_return), mContext.getString(R.string.sud_exit)) {
                                listener.quitGame("quit_not_close", gameId)
                            }
                        }
                    }
                    view.showRule(data.selfUid)
                }
                // The owner starts once every seat is taken; others join on any free seat.
                binding.txtBalootJoinBtn.setOnClickListenerDebounced {
                    if (isOwner) {
                        if (data.playerList.size >= data.playerNumber) listener.startGame(gameId)
                    } else if (!isPlayer && data.playerList.size < data.playerNumber) {
                        showJoinTips(data) { listener.joinGame(-1, gameId) }
                    }
                }
                when {
                    isOwner -> {
                        binding.txtBalootJoinBtn.setText(R.string.sud_start)
                        binding.txtBalootJoinBtn.isEnabled = data.playerList.size >= data.playerNumber
                    }

                    isPlayer || data.playerList.size >= data.playerNumber -> {
                        binding.txtBalootJoinBtn.setText(R.string.umo_join_waiting)
                        binding.txtBalootJoinBtn.isEnabled = false
                    }

                    else -> {
                        binding.txtBalootJoinBtn.setText(R.string.sud_join)
                        binding.txtBalootJoinBtn.isEnabled = true
                    }
                }
                binding.imgBalootClose.setOnClickListenerDebounced {
                    if (isPlayer) {
                        showGameTipsDialog(
                            mContext.getString(if (isOwner) R.string.sud_are_you_sure_close else R.string.sud_are_you_quit_fee_return),
                            mContext.getString(if (isOwner) R.string.confirm else R.string.sud_exit)
                        ) {
                            listener.quit()
                            listener.quitGame("quit_close", gameId)
                        }
                    } else {
                        listener.quit()
                        listener.clickClose()
                    }
                }
            }

            2 -> {
                if (binding.frameWebviewRoot.childCount == 0) {
                    binding.frameWebviewRoot.visibility = View.VISIBLE
                    binding.gameMask.visibility = View.VISIBLE
                    gameViewModel.switchGame(mContext, gameId, sudid)
                }
                binding.imgBalootClose.setOnClickListenerDebounced {
                    if (isPlayer) {
                        showGameTipsDialog(mContext.getString(R.string.sud_are_you_quit_lost), mContext.getString(R.string.sud_exit)) {
                            listener.quit()
                            listener.quitGame("quit_close", gameId)
                        }
                    } else {
                        listener.quit()
                        listener.clickClose()
                    }
                }
                binding.imgBalootSound.visibility = View.VISIBLE
                binding.viewBalootCreate.visibility = View.GONE
                binding.viewBalootJoin.visibility = View.GONE
                binding.txtBalootPlayCurrencyNum.text = (data.currency * data.playerList.size).toString()
                binding.imgBalootPlayCurrencyType.setImageResource(if (data.currencyType == 2) R.drawable.icon_diamond_60 else R.drawable.ludo_heart_icon)
                binding.viewBalootPlayCurrency.visibility = View.VISIBLE
            }

            else -> {
                destory()
                binding.viewBalootPlayCurrency.visibility = View.GONE
                binding.viewBalootCreate.visibility = View.VISIBLE
                binding.viewBalootJoin.visibility = View.GONE
                binding.imgBalootSound.visibility = View.GONE
                binding.imgBalootClose.setOnClickListenerDebounced {
                    listener.quit()
                    listener.clickClose()
                }
            }
        }
    }

    private fun showJoinTips(data: BalootData, onConfirm: () -> Unit) {
        showGameTipsDialog(
            when (data.currencyType) {
                1 -> mContext.getString(R.string.sud_join_game_heart_tips, data.currency.toString())
                2 -> mContext.getString(R.string.sud_join_game_diamonds_tips, data.currency.toString())
                else -> ""
            }, mContext.getString(R.string.confirm), onConfirm
        )
    }

    /**
     * The result of a round: a tip with the user's own outcome, points and award, or the winning
     * team for a spectator.
     */
    fun gameOver(result: ArrayList<BalootGameOverPlayerInfo>) {
        if (!isShowing) return
        val me = result.firstOrNull { it.uid == myUid }
        val content = if (me != null) {
            mContext.getString(
                if (me.isWin != 1) R.string.baloot_game_over_win else R.string.baloot_game_over_lose,
                me.score.toString(),
                if (me.isEscaped == 1) "0" else me.awardValue
            )
        } else {
            val winners = result.filter { it.isWin != 1 }.joinToString(", ") { it.name }
            mContext.getString(R.string.baloot_game_over_winners, winners)
        }
        BalootTipsDialog(mContext, content, mContext.getString(R.string.confirm)) {}.show()
    }

    fun showGameTipsDialog(content: String, btn: String, onConfirm: () -> Unit) {
        if (isShowing) {
            BalootTipsDialog(mContext, content, btn, onConfirm).show()
        }
    }

    fun destory(keep: Boolean = true) {
        if (checkBindingValid()) {
            binding.frameWebviewRoot.removeAllViews()
            binding.frameWebviewRoot.visibility = View.GONE
            binding.gameMask.visibility = View.GONE
        }
        gameViewModel.onDestroy(keep)
    }

    override fun onGameLoginCallback(step: Int, errorCode: Int, errorMsg: String, mResult: Boolean, mStartLogin: Boolean) {
        if (mStartLogin) {
            binding.pgbBalootLoading.visibility = View.VISIBLE
            return
        }
        binding.pgbBalootLoading.visibility = View.GONE
        if (!mResult) {
            val msg = "${R.string.third_game_load_failed.strV(step.toString())}\nerrorCode:$errorCode\n$errorMsg"
            ActivityUtils.getTopActivity()?.let { activity ->
                TipCommonDialog(
                    activity, activity.getString(R.string.tips), msg,
                    inputDefault = null,
                    cancelBtn = null,
                    confirmBtn = activity.getString(R.string.retry),
                    thirdBtn = activity.getString(R.string.sud_exit),
                    0,
                    false,
                    onConfirmClick = { gameViewModel.reLogin(activity) },
                    onThirdClick = {
                        listener.quit()
                        listener.clickClose()
                    }
                ).show()
            }
        }
    }

    override fun onGameEnd(id: String) {
        destory()
        listener.check()
    }

    override fun onGameStarted() {
        muteSound()
    }

    private var load = 0L
    override fun onGameLoadingProgress(stage: Int, retCode: Int, progress: Int) {
        when (stage) {
            1 -> load = System.currentTimeMillis()
            3 -> Count.instance.onEventV2(
                "room_function_load_log",
                mapOf(
                    "room_function_name" to "Baloot",
                    "room_id" to mRoomId(),
                    "room_function_load_time" to (System.currentTimeMillis() - load),
                    "is_load_success" to 1
                )
            )
        }
    }

    override fun onGameMGCommonGameCreateOrder(model: SudMGPMGState.MGCommonGameCreateOrder) {
        // Orders are not part of Baloot.
    }

    /**
     * True while minimized; the game is muted then.
     */
    private var keep = false

    override fun show() {
        super.show()
        keep = false
        muteSound()
    }

    private fun keep() {
        keep = true
        listener.mini()
        hide()
        muteSound()
    }

    private fun muteSound() {
        gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenBgMusic(Rubbish.getGameSoundSwitch() && !keep)
        gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenSound(Rubbish.getGameSoundSwitch() && !keep)
    }

    override fun onBackPressed() {
        keep()
    }

    override fun onTouchOutside() {
        keep()
    }

    override fun getCancelable(): Boolean = false

    override fun getDimAmount(): Float = 0.5f

    override fun getGravity(): Int = Gravity.BOTTOM
}
