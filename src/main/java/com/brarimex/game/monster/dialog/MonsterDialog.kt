/*
 * Hosts a six-player game lobby and its in-game view in a bottom-anchored dialog. It switches
 * between a create panel, a join/waiting panel and a playing panel according to the status pushed
 * into update. The host supplies fee lists through loadConfig and brackets each network call with
 * loading and loadComplete, using the same request key for both. User intents such as create,
 * join, start, kick, quit, minimise and close go back to the host through MonsterDialogListener.
 * YsMonsterViewModel owns the game view, whose LiveData adds it to or removes it from
 * frameWebviewRoot. The keep flag and the persisted sound switch together decide whether the
 * game's music and sound play.
 */
package com.brarimex.game.monster.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.brarimex.game.R
import com.brarimex.game.databinding.DialogMonsterLayoutBinding
import com.brarimex.game.monster.listener.MonsterDialogListener
import com.brarimex.game.monster.model.MonsterConfigInfo
import com.brarimex.game.monster.model.MonsterData
import com.brarimex.game.monster.model.MonsterGameOverPlayerInfo
import com.brarimex.game.monster.model.YsMonsterViewModel
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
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
import java.util.Locale

/**
 * mRoomId is a function rather than a value, so every call reads the current room id. onCreate
 * runs at the end of init, once the binding and all handlers are in place.
 */
class MonsterDialog(val mContext: FragmentActivity, val mRoomId: () -> String, val listener: MonsterDialogListener, val onCreate: () -> Unit) : YSBindingDialog<DialogMonsterLayoutBinding>(mContext), GameEventListener {

    /**
     * Overwritten by every update call. The join, start, kick and quit handlers read this field
     * rather than their captured data, so they always act on the latest game.
     */
    private var gameId = ""   // 游戏Id
    private var rule: String = ""
    /**
     * Role setting taken from the config. It is replaced by the settings dialog's result and
     * reported through listener.role.
     */
    private var create = 0

    private val gameViewModel = YsMonsterViewModel(this)
    /**
     * Read once when the dialog is constructed, falling back to an empty string when the
     * preference store is absent. Every ownership and membership check below compares against it.
     */
    private var myUid = YSPreferencesManager.mMMKV?.getString(YSPreferencesManager.prefix.getKey("uid"), "") ?: ""
    private var sudid = 1664525565526667266L

    private var currencyType = 1 // 1爱心 2钻石
    /**
     * Position in coinList or diamondList, depending on currencyType. The reduce and add handlers
     * keep it within 0..size-1. loadConfig restores it from preferences, so the getOrNull
     * fallbacks cover a stored index that lies past the end of a list.
     */
    private var currencyIndex = 0
    private var coinList = listOf<Int>()
    private var diamondList = listOf<Int>()
    /**
     * Keeps exactly one of the two radio buttons checked. Index 0 is the coin button and index 1
     * the diamond button, matching currencyType - 1.
     */
    private val helper = CheckedOnlyOneHelper()
    private var status = 0
    /**
     * Timestamp of loading stage 1, subtracted at stage 3 to report the load duration.
     */
    private var load = 0L
    /**
     * True while the dialog is minimised. show clears it, and muteSound reads it.
     */
    private var keep = false
    override fun onCreateViewBinding(): DialogMonsterLayoutBinding {
        return DialogMonsterLayoutBinding.inflate(mContext.layoutInflater)
    }

    override fun DialogMonsterLayoutBinding.init() {
        helper.addRadioButton(binding.radioCoin)
        helper.addRadioButton(binding.radioDiamond)

        // The index resets to 0 on each currency switch because the two fee lists can differ in
        // length.
        binding.radioCoin.setOnClickListenerDebounced {
            currencyType = 1
            currencyIndex = 0
            changeGameFee()
        }
        binding.radioDiamond.setOnClickListenerDebounced {
            currencyType = 2
            currencyIndex = 0
            changeGameFee()
        }
        // The observer is bound to the activity's lifecycle. A null value clears the frame;
        // otherwise the game view fills the frame, shifted up by 1dp.
        gameViewModel.gameViewLiveData.observe(mContext) {
            if (it == null) {
                binding.frameWebviewRoot.removeAllViews()
            } else {
                binding.frameWebviewRoot.addView(it, ViewGroup.MarginLayoutParams(-1, -1).apply {
                    topMargin = (-1).getDp()
                })
            }
        }
        binding.imgMonsterMini.setOnClickListenerDebounced {
            keep()
        }
        // The initial icon reflects the persisted switch, before any toggle happens.
        binding.imgMonsterSound.setImageResource(
            if (Rubbish.getGameSoundSwitch()) {
                R.drawable.icon_monster_sound
            } else {
                R.drawable.icon_monster_sound_close
            }
        )
        binding.imgMonsterSound.setOnClickListenerDebounced {
            // Flips the persisted switch, then pushes the new value to the game for both
            // background music and effects, and refreshes the icon to match.
            Rubbish.setGameSoundSwitch(!Rubbish.getGameSoundSwitch())
            gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenBgMusic(Rubbish.getGameSoundSwitch())
            gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenSound(Rubbish.getGameSoundSwitch())
            binding.imgMonsterSound.setImageResource(
                if (Rubbish.getGameSoundSwitch()) {
                    R.drawable.icon_monster_sound
                } else {
                    R.drawable.icon_monster_sound_close
                }
            )
        }
        binding.imgMonsterFaq.setOnClickListenerDebounced {
            showGameRuleDialog()
        }
        binding.imgMonsterSetting.setOnClickListenerDebounced {
            showGameSettingDialog()
        }
        binding.imgMonsterClose.setOnClickListenerDebounced {
            listener.quit()
            listener.clickClose()
        }
        // Dismissal passes false to destory, while every other teardown path uses the default of
        // true. The view model is therefore told the game is not being kept only when the dialog
        // actually goes away.
        setOnDismissListener {
            listener.clickClose()
            destory(false)
        }

        onCreate.invoke()
    }

    /**
     * Refreshes the fee text, currency icon and the enabled look of the reduce and add icons from
     * currencyType and currencyIndex. For example, with coinList [100, 500, 1000] and index 2, the
     * text reads "1000", reduce looks enabled, and endIndex is 2, so add looks disabled. If the
     * index is missing from the list, the fallback amount is 100 coins or 3 diamonds.
     */
    private fun changeGameFee() {
        binding.txtMonsterCreateFeeNum.text = if (currencyType == 1) {
            coinList.getOrNull(currencyIndex) ?: 100
        } else {
            diamondList.getOrNull(currencyIndex) ?: 3
        }.toString()
        binding.imgMonsterCreateFeeType.setImageResource(
            if (currencyType == 1) {
                R.drawable.ludo_heart_icon
            } else {
                R.drawable.icon_diamond_60
            }
        )
        binding.imgMonsterCreateFeeReduce.setImageResource(
            if (currencyIndex == 0) {
                R.drawable.img_monster_fee_redu_dis
            } else {
                R.drawable.img_monster_fee_redu
            }
        )
        val endIndex = if (currencyType == 1) {
            coinList.size
        } else {
            diamondList.size
        } - 1
        binding.imgMonsterCreateFeeAdd.setImageResource(
            if (currencyIndex == endIndex) {
                R.drawable.img_monster_fee_add_dis
            } else {
                R.drawable.img_monster_fee_add
            }
        )
    }

    /**
     * The last type and index are restored from preferences before the lists are assigned. helper
     * is checked at currencyType - 1. The settings button appears only when the current room id
     * contains myUid.
     */
    fun loadConfig(info: MonsterConfigInfo) {
        currencyIndex = Rubbish.getLastMonsterIndex()
        currencyType = Rubbish.getLastMonsterType()
        helper.setCheckedRadioButton(currencyType - 1)
        coinList = info.coinFeeList
        diamondList = info.diamondFeeList
        create = info.createGame
        rule = info.ruleUrl
        binding.imgMonsterSetting.visibility = if (mRoomId().contains(myUid)) View.VISIBLE else View.GONE
        binding.imgMonsterCreateFeeReduce.setOnClickListenerDebounced {
            if (currencyIndex > 0) {
                currencyIndex--
                changeGameFee()
            }
        }
        // Reads the lists captured from info, not the fields, to find the last valid index.
        binding.imgMonsterCreateFeeAdd.setOnClickListenerDebounced {
            val endIndex = if (currencyType == 1) {
                info.coinFeeList.size
            } else {
                info.diamondFeeList.size
            } - 1
            if (currencyIndex < endIndex) {
                currencyIndex++
                changeGameFee()
            }
        }
        // Saves the current choice inside the JSON builder so the next loadConfig restores it. For
        // example, choosing diamonds at index 1 with a list of [3, 10] sends currency "10",
        // currencyType 2, gameType 4 and playerNumber 6.
        binding.txtMonsterCreate.setOnClickListenerDebounced {
            listener.clickCreate(toJson {
                Rubbish.setLastMonsterIndex(currencyIndex)
                Rubbish.setLastMonsterType(currencyType)
                put("gameType", 4)
                put("currency", if (currencyType == 1) {
                    info.coinFeeList.getOrNull(currencyIndex) ?: 100
                } else {
                    info.diamondFeeList.getOrNull(currencyIndex) ?: 3
                }.toString())
                put("currencyType", currencyType)
                put("playerNumber", 6)
            })
        }
        changeGameFee()
    }

    /**
     * Lets the host trigger creation programmatically through the same handler a tap uses,
     * including the preference save.
     */
    fun performCreateClick() {
        binding.txtMonsterCreate.performClick()
    }

    /**
     * Keyed by the request constant, and paired with loadComplete using the same key. A check
     * hides both panels behind the spinner. Start and join share one button, so both disable it
     * and show the loading text.
     */
    fun loading(type: String) {
        when (type) {
            HttpUrls.SUD_GAME_CREATE -> {
                binding.txtMonsterCreate.isEnabled = false
                binding.txtMonsterCreate.setText(R.string.loading)
            }

            HttpUrls.SUD_GAME_CHECK -> {
                binding.pgbMonsterLoading.visibility = View.VISIBLE
                binding.viewMonsterCreate.visibility = View.GONE
                binding.viewMonsterJoin.visibility = View.GONE
            }

            HttpUrls.SUD_GAME_START -> {
                binding.txtMonsterJoinBtn.isEnabled = false
                binding.viewMonsterJoinBtn.isEnabled = false
                binding.txtMonsterJoinBtn.setText(R.string.loading)
            }

            HttpUrls.SUD_GAME_JOIN -> {
                binding.txtMonsterJoinBtn.isEnabled = false
                binding.viewMonsterJoinBtn.isEnabled = false
                binding.txtMonsterJoinBtn.setText(R.string.loading)
            }

            HttpUrls.SUD_GAME_QUIT -> {
                binding.pgbMonsterLoading.visibility = View.VISIBLE
            }
        }
    }

    /**
     * mStartLogin true means login is in progress, so the spinner shows. When login finishes the
     * spinner hides, and a failure builds a message from the step, error code and error text. The
     * dialog opens on the top activity and cannot be cancelled, so the user must choose retry,
     * which calls reLogin, or exit, which quits and closes.
     */
    override fun onGameLoginCallback(step: Int, errorCode: Int, errorMsg: String, mResult: Boolean, mStartLogin: Boolean) {
        if (mStartLogin) {
            binding.pgbMonsterLoading.visibility = View.VISIBLE
        } else {
            binding.pgbMonsterLoading.visibility = View.GONE
            if (!mResult) {
                val msg = R.string.third_game_load_failed.strV(step.toString()) + "\n" + "errorCode:" + errorCode + "\n" + "errorMsg:" + errorMsg
                ActivityUtils.getTopActivity()?.let { a ->
                    TipCommonDialog(a, a.getString(R.string.tips), msg, confirmText = a.getString(R.string.retry), cancelText = a.getString(R.string.sud_exit), cancelable = false, onConfirm = {
                        gameViewModel.reLogin(a)
                    }, onCancel = {
                        listener.quit()
                        listener.clickClose()
                    }).show()
                }
            }
        }
    }

    /**
     * The "quit_close" and "quit_not_close" keys are the tags this dialog passes into
     * listener.quitGame. Only "quit_close" goes on to close the dialog. A finished check shows
     * only the create panel; the join panel reappears through update.
     */
    fun loadComplete(type: String) {
        when (type) {
            HttpUrls.SUD_GAME_CREATE -> {
                binding.txtMonsterCreate.isEnabled = true
                binding.txtMonsterCreate.setText(R.string.monster_create)
            }

            HttpUrls.SUD_GAME_CHECK -> {
                binding.pgbMonsterLoading.visibility = View.GONE
                binding.viewMonsterCreate.visibility = View.VISIBLE
            }

            HttpUrls.SUD_GAME_START -> {
                binding.txtMonsterJoinBtn.isEnabled = true
                binding.viewMonsterJoinBtn.isEnabled = true
                binding.txtMonsterJoinBtn.setText(R.string.sud_start)
            }

            HttpUrls.SUD_GAME_JOIN -> {
                binding.txtMonsterJoinBtn.isEnabled = true
                binding.viewMonsterJoinBtn.isEnabled = true
                binding.txtMonsterJoinBtn.setText(R.string.sud_join)
            }

            "quit_close" -> {
                binding.pgbMonsterLoading.visibility = View.GONE
                listener.clickClose()
            }

            "quit_not_close" -> {
                binding.pgbMonsterLoading.visibility = View.GONE
            }
        }
    }

    /**
     * Status 1 means waiting, 2 means playing, and any other value means creating. The waiting and
     * create branches call destory first, so a leftover game view never stays behind a lobby
     * panel.
     */
    @SuppressLint("CheckResult")
    fun update(data: MonsterData) {
        status = data.status
        gameId = data.gameId
        when (data.status) {
            1 -> {
                // 等待
                destory()
                with(binding) {
                    viewMonsterPlayCurrency.visibility = View.GONE
                    viewMonsterCreate.visibility = View.GONE
                    imgMonsterClose.visibility = View.VISIBLE
                    viewMonsterJoin.visibility = View.VISIBLE
                    imgMonsterJoinFeeType.setImageResource(
                        if (data.currencyType == 2) {
                            R.drawable.icon_diamond_60
                        } else {
                            R.drawable.ludo_heart_icon
                        }
                    )
                    txtMonsterJoinFeeNum.text = mContext.getString(R.string.monster_start_fee, data.currency.toString())
                    imgMonsterSound.visibility = View.GONE
                    txtMonsterJoinTitle.text = String.format(Locale.US, mContext.getString(R.string.sud_x_players, data.playerList.size.toString()))

                    listOf(viewMonsterJoinPlayer1, viewMonsterJoinPlayer2, viewMonsterJoinPlayer3, viewMonsterJoinPlayer4, viewMonsterJoinPlayer5, viewMonsterJoinPlayer6).forEachIndexed { i, v ->
                        v.join(data.playerList.getOrNull(i))
                        v.setOnClickListenerDebounced {
                            if (v.isEmpty()) {
                                if (!data.playerList.any { myUid == it.uid }) {
                                    if (i < data.playerNumber) {
                                        showGameTipsDialog(
                                            when (data.currencyType) {
                                                1 -> mContext.getString(R.string.sud_join_game_heart_tips, data.currency.toString())
                                                2 -> mContext.getString(R.string.sud_join_game_diamonds_tips, data.currency.toString())
                                                else -> ""
                                            },
                                            mContext.getString(R.string.confirm)
                                        ) {
                                            listener.joinGame(gameId)
                                        }
                                    }
                                }
                            } else {
                                keep()
                                EventBus.getDefault().post(OpenInfoCardEvent().apply {
                                    aid = data.playerList.getOrNull(i)?.uid
                                    head = data.playerList.getOrNull(i)?.head
                                    name = data.playerList.getOrNull(i)?.name
                                })
                            }
                        }
                        if (TextUtils.equals(data.selfUid, myUid)) {
                            v.showKick(!v.isEmpty() && !TextUtils.equals(data.selfUid, v.aid))
                            v.imgKick.setOnClickListenerDebounced {
                                listener.kickout(v.aid, gameId)
                            }
                        } else {
                            v.showKick(TextUtils.equals(myUid, v.aid))
                            v.imgKick.setOnClickListenerDebounced {
                                showGameTipsDialog(
                                    mContext.getString(R.string.sud_are_you_quit_fee_return),
                                    mContext.getString(R.string.sud_exit)
                                ) {
                                    listener.quitGame("quit_not_close", gameId)
                                }
                            }
                        }
                        v.showRule(data.selfUid)
                    }

                    // selfUid starts the game only with at least two players. Anyone else can join
                    // only when not yet listed and while the room is below playerNumber.
                    binding.txtMonsterJoinBtn.setOnClickListenerDebounced {
                        if (data.selfUid == myUid) {
                            if (data.playerList.size > 1) {
                                listener.startGame(gameId)
                            }
                        } else {
                            if (!data.playerList.any { myUid == it.uid }) {
                                if (data.playerList.size < data.playerNumber) {
                                    showGameTipsDialog(
                                        when (data.currencyType) {
                                            1 -> mContext.getString(R.string.sud_join_game_heart_tips, data.currency.toString())
                                            2 -> mContext.getString(R.string.sud_join_game_diamonds_tips, data.currency.toString())
                                            else -> ""
                                        },
                                        mContext.getString(R.string.confirm)
                                    ) {
                                        listener.joinGame(gameId)
                                    }
                                }
                            }
                        }
                    }

                    // The label and enabled state mirror the handler's conditions. For example,
                    // with playerNumber 6 and six players listed, a non-member sees the waiting
                    // text on a disabled button.
                    if (data.selfUid == myUid) {
                        binding.txtMonsterJoinBtn.setText(R.string.sud_start)
                        binding.txtMonsterJoinBtn.isEnabled = data.playerList.size > 1
                        binding.viewMonsterJoinBtn.isEnabled = data.playerList.size > 1
                    } else {
                        if (data.playerList.any { myUid == it.uid }) {
                            binding.txtMonsterJoinBtn.setText(R.string.umo_join_waiting)
                            binding.txtMonsterJoinBtn.isEnabled = false
                            binding.viewMonsterJoinBtn.isEnabled = false
                        } else {
                            if (data.playerList.size < data.playerNumber) {
                                binding.txtMonsterJoinBtn.setText(R.string.sud_join)
                                binding.txtMonsterJoinBtn.isEnabled = true
                                binding.viewMonsterJoinBtn.isEnabled = true
                            } else {
                                binding.txtMonsterJoinBtn.setText(R.string.umo_join_waiting)
                                binding.txtMonsterJoinBtn.isEnabled = false
                                binding.viewMonsterJoinBtn.isEnabled = false
                            }
                        }
                    }

                    // A listed player must confirm before leaving, and the message differs for
                    // selfUid. Confirming quits and sends "quit_close", which loadComplete
                    // finishes by calling clickClose. Someone not in the list closes immediately.
                    binding.imgMonsterClose.setOnClickListenerDebounced {
                        if (data.playerList.any { myUid == it.uid }) {
                            showGameTipsDialog(
                                if (data.selfUid == myUid) {
                                    mContext.getString(R.string.sud_are_you_sure_close)
                                } else {
                                    mContext.getString(R.string.sud_are_you_quit_fee_return)
                                },
                                if (data.selfUid == myUid) {
                                    mContext.getString(R.string.confirm)
                                } else {
                                    mContext.getString(R.string.sud_exit)
                                }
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
            }

            2 -> {
                // 开始
                with(binding) {
                    // The game loads only when the frame is empty, so repeated status-2 updates do
                    // not reload it.
                    if (frameWebviewRoot.childCount == 0) {
                        frameWebviewRoot.visibility = View.VISIBLE
                        gameMask.visibility = View.VISIBLE
                        gameViewModel.switchGame(mContext, gameId, sudid)
                    }
                    imgMonsterSound.visibility = View.VISIBLE
                    viewMonsterCreate.visibility = View.GONE
                    imgMonsterClose.visibility = View.GONE
                    viewMonsterJoin.visibility = View.GONE
                    // The pot is the entry fee times the number of players: 10 diamonds with four
                    // players shows 40.
                    txtMonsterPlayCurrencyNum.text = (data.currency * data.playerList.size).toString()
                    imgMonsterPlayCurrencyType.setImageResource(
                        if (data.currencyType == 2) {
                            R.drawable.icon_diamond_60
                        } else {
                            R.drawable.ludo_heart_icon
                        }
                    )
                    viewMonsterPlayCurrency.visibility = View.VISIBLE
                }
            }

            else -> {
                // 创建
                destory()
                with(binding) {
                    viewMonsterCreate.visibility = View.VISIBLE
                    viewMonsterPlayCurrency.visibility = View.GONE
                    imgMonsterClose.visibility = View.VISIBLE
                    viewMonsterJoin.visibility = View.GONE
                    imgMonsterSound.visibility = View.GONE
                    // Replaces any waiting-state close handler, so closing here never asks for
                    // confirmation.
                    imgMonsterClose.setOnClickListenerDebounced {
                        listener.quit()
                        listener.clickClose()
                    }
                }
            }
        }
    }

    /**
     * Results are shown only while the dialog is visible, so a minimised dialog shows none.
     */
    fun gameOver(result: ArrayList<MonsterGameOverPlayerInfo>) {
        if (isShowing) {
            MonsterGameOverDialog(mContext, result).show()
        }
    }

    /**
     * The settings dialog's callback stores the chosen value and reports it to the host.
     */
    private fun showGameSettingDialog() {
        if (isShowing) {
            MonsterSettingsDialog(mContext, create) {
                create = it
                listener.role(create)
            }.show()
        }
    }

    private fun showGameRuleDialog() {
        if (isShowing) {
            GameRuleDialog(context, rule, "H,375:490").show()
        }
    }

    /**
     * Every confirmation prompt goes through here. Nothing is shown while the dialog is hidden or
     * minimised, so the action cannot run.
     */
    fun showGameTipsDialog(content: String, btn: String, onConfirm: () -> Unit) {
        if (isShowing) {
            TipCommonDialog(mContext, mContext.getString(R.string.tips), content, confirmText = btn, onConfirm = { onConfirm() }).show()
        }
    }

    /**
     * The binding check lets this run from game callbacks after the view is gone. The view model
     * is notified either way, with keep saying whether the game is only being set aside.
     */
    fun destory(keep: Boolean = true) {
        if (checkBindingValid()) {
            binding.frameWebviewRoot.removeAllViews()
            binding.frameWebviewRoot.visibility = View.GONE
            binding.gameMask.visibility = View.GONE
        }
        gameViewModel.onDestroy(keep)
    }

    @SuppressLint("CheckResult")
    override fun onGameEnd(id: String) {
        destory()
        listener.check()
    }

    /**
     * Reapplies the sound state once the game is ready to receive it.
     */
    override fun onGameStarted() {
        muteSound()
    }

    /**
     * Stage 1 records the start time, and stage 3 logs the elapsed milliseconds as a successful
     * load. A stage 3 arriving 2400 ms after stage 1 logs 2400.
     */
    override fun onGameLoadingProgress(stage: Int, retCode: Int, progress: Int) {
        when (stage) {
            1 -> {
                load = System.currentTimeMillis()
            }

            3 -> {
                Count.getInstance().onEventV2(
                    "room_function_load_log", mapOf(
                        "room_function_name" to "Monster",
                        "room_id" to mRoomId(),
                        "room_function_load_time" to (System.currentTimeMillis() - load),
                        "is_load_success" to 1
                    )
                )
            }
        }
    }

    /**
     * keep is cleared before muteSound runs, so sound returns on reopening if the switch is on.
     */
    override fun show() {
        super.show()
        keep = false
        muteSound()
    }

    /**
     * keep is set before muteSound so the game goes silent. hide is used instead of dismiss, so
     * the dismiss listener and its teardown do not run.
     */
    fun keep() {
        keep = true
        listener.mini()
        hide()
        muteSound()
    }

    /**
     * Music and effects are enabled only when the persisted switch is on and the dialog is not
     * minimised.
     */
    private fun muteSound() {
        gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenBgMusic(Rubbish.getGameSoundSwitch() && !keep)
        gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenSound(Rubbish.getGameSoundSwitch() && !keep)
    }

    /**
     * Back presses and outside touches minimise the dialog rather than close it. getCancelable
     * returns false, so neither of them dismisses it.
     */
    override fun onBackPressed() {
        keep()
    }

    override fun onTouchOutside() {
        keep()
    }

    override fun getCancelable() = false

    override fun getDimAmount(): Float {
        return 0.5f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onGameMGCommonGameCreateOrder(model: SudMGPMGState.MGCommonGameCreateOrder) {

    }
}
