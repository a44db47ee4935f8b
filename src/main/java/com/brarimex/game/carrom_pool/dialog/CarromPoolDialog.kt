/*
 * Runs one Carrom Pool game room inside a bottom dialog, moving between a fee and mode setup
 * panel, a seat lobby and the live game view. The host drives it by calling loadConfig once the
 * dialog is created, then update for each room state (status 1 is the lobby, 2 is play, anything
 * else is setup), and loading or loadComplete around each request. User actions go back out
 * through CarromPoolDialogListener, always with the current gameId. As the game's
 * GameEventListener, it also gets the game's login, load, start and end callbacks from
 * YsMonsterViewModel. The shared keep flag marks a minimized (hidden) dialog and keeps game sound
 * muted while it is set.
 */
package com.brarimex.game.carrom_pool.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.brarimex.game.R
import com.brarimex.game.carrom_pool.listener.CarromPoolDialogListener
import com.brarimex.game.carrom_pool.model.MonsterConfigInfo
import com.brarimex.game.carrom_pool.model.MonsterData
import com.brarimex.game.carrom_pool.model.MonsterGameOverPlayerInfo
import com.brarimex.game.carrom_pool.model.YsMonsterViewModel
import com.brarimex.game.databinding.DialogCarromPoolLayoutBinding
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.setCurrencyIcon
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.dialog.GameRuleDialog
import `in`.lanrelin.liveher.utils.CheckedOnlyOneHelper
import `in`.lanrelin.liveher.utils.gameSoundSwitch
import `in`.lanrelin.liveher.utils.lastCarromPoolIndex
import `in`.lanrelin.liveher.utils.lastCarromPoolModeIndex
import `in`.lanrelin.liveher.utils.lastCarromPoolType
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import org.greenrobot.eventbus.EventBus
import tech.sud.mgp.SudMGPWrapper.GameEventListener
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls
import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState

/**
 * mRoomId is a function, so every read sees the host's current room id rather than the one at
 * construction.
 */
class CarromPoolDialog(
    private val mContext: FragmentActivity,
    private val mRoomId: () -> String,
    private val listener: CarromPoolDialogListener,
    private val onCreate: () -> Unit
) : YSBindingDialog<DialogCarromPoolLayoutBinding>(mContext),
    GameEventListener {
    /**
     * gameId and status are overwritten on every update; later click handlers pass gameId to the
     * listener.
     */
    private var gameId = ""
    private var status = 0
    private var rule = ""
    /**
     * Gets this dialog as its event listener; it supplies both the game view LiveData and the
     * decorator used for all sound calls.
     */
    private val gameViewModel = YsMonsterViewModel(this)
    /**
     * Read once at construction and falls back to "" when MMKV is null or the key is absent; every
     * "is this me" check compares against it.
     */
    private var myUid: String = ""
    /**
     * Passed unchanged to switchGame when a status-2 update first loads the game.
     */
    private var sudid: Long = 1777154372100497410L
    private var currencyType = 1 // 1=心,2=钻.
    /**
     * Filled by loadConfig; until then changeGameFee shows its fallback fees of 100 hearts or 3
     * diamonds.
     */
    private var coinList = listOf<Int>()
    private var diamondList = listOf<Int>()
    /**
     * Role value from the config, replaced by the settings dialog and forwarded through
     * listener.role.
     */
    private var create = 0
    /**
     * Index into coinList or diamondList, depending on currencyType.
     */
    private var currencyIndex = 0 // 进入配置页初始化赋值
    /**
     * Keeps the two currency radios mutually exclusive; index 0 is radioCoin and 1 is
     * radioDiamond, which is why loadConfig checks currencyType - 1.
     */
    private val helper = CheckedOnlyOneHelper()
    /**
     * True while the dialog is minimized by keep(); show() clears it, and muteSound reads it.
     */
    private var keep = false
    /**
     * Time in milliseconds when game loading stage 1 began; stage 3 subtracts it to report the
     * load duration.
     */
    private var load = 0L

    init {
        myUid = YSPreferencesManager.mMMKV?.getString(YSPreferencesManager.prefix.getKey("uid"), "") ?: ""
    }

    override fun onCreateViewBinding(): DialogCarromPoolLayoutBinding =
        DialogCarromPoolLayoutBinding.inflate(mContext.layoutInflater)

    override fun DialogCarromPoolLayoutBinding.init() {
        helper.addRadioButton(radioCoin)
        helper.addRadioButton(radioDiamond)
        val imgMode = listOf(
            mImgModeCarrom, mImgModeFreestyle, mImgModeTwoVsTwo
        )
        val txtMode = listOf(
            mTxtModeCarrom, mTxtModeFreestyle, mTxtModeTwoVsTwo
        )
        // The selected mode tab is shown disabled and only its image is visible; clicking stores
        // the index in lastCarromPoolModeIndex, which the create request later reads (index 2
        // means four players).
        txtMode.forEachIndexed { i, txtModeCarrom ->
            txtModeCarrom.isEnabled = i != lastCarromPoolModeIndex
            // Runs once per tab with the same saved index, so it only sets the starting image
            // state.
            imgMode.forEachIndexed { index, view ->
                view.isVisible = index == lastCarromPoolModeIndex
            }
            txtModeCarrom.setOnClickListenerDebounced {
                lastCarromPoolModeIndex = i
                txtMode.forEachIndexed { index, textView ->
                    textView.isEnabled = i != index
                }
                imgMode.forEachIndexed { index, view ->
                    view.isVisible = index == i
                }
            }
        }
        // Switching currency always resets to the cheapest fee, because the two lists can differ
        // in length.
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
        // A null view clears the container; otherwise the game view fills it, shifted up by 1dp
        // through a negative top margin, and the activity is the lifecycle owner.
        gameViewModel.gameViewLiveData.observe(mContext) { view ->
            if (view == null) {
                frameWebviewRoot.removeAllViews()
            } else {
                frameWebviewRoot.addView(
                    view, ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply {
                        topMargin = (-1).dp
                    })
            }
        }
        imgMonsterMini.setOnClickListenerDebounced {
            keep()
        }
        imgMonsterSound.setImageResource(
            if (gameSoundSwitch) {
                R.drawable.icon_carrom_pool_sound
            } else {
                R.drawable.icon_carrom_pool_sound_close
            }
        )
        // Flips the saved switch, then tells the game to change both background music and effects
        // before updating the icon.
        imgMonsterSound.setOnClickListenerDebounced {
            gameSoundSwitch = !gameSoundSwitch
            // 控制背景音乐开关
            gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenBgMusic(gameSoundSwitch)
            // 控制游戏音效开关
            gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenSound(gameSoundSwitch)
            imgMonsterSound.setImageResource(
                if (gameSoundSwitch) {
                    R.drawable.icon_carrom_pool_sound
                } else {
                    R.drawable.icon_carrom_pool_sound_close
                }
            )
        }
        imgMonsterFaq.setOnClickListenerDebounced {
            showGameRuleDialog()
        }
        imgMonsterSetting.setOnClickListenerDebounced {
            showGameSettingDialog()
        }
        // Handler for the setup state; each branch of update replaces it with a version that fits
        // that state.
        imgMonsterClose.setOnClickListenerDebounced {
            listener.quit()
            listener.clickClose()
        }
        // Dismissal tears the game down with keep = false, whereas destory() used from update and
        // onGameEnd defaults to true.
        setOnDismissListener {
            listener.clickClose()
            destory(false)
        }
        // Called last so the host sees fully wired views, for example before calling loadConfig.
        onCreate()
    }

    /**
     * Shows the fee at currencyIndex and greys the minus at index 0 and the plus at the last
     * index; e.g. coinList [100, 500, 1000] at index 2 shows 1000 with plus disabled.
     */
    private fun changeGameFee() {
        binding.apply {
            txtMonsterCreateFeeNum.text = if (currencyType == 1) {
                (coinList.getOrNull(currencyIndex) ?: 100).toString()
            } else {
                (diamondList.getOrNull(currencyIndex) ?: 3).toString()
            }
            imgMonsterCreateFeeType.setImageResource(
                if (currencyType == 1) R.drawable.ludo_heart_icon else R.drawable.icon_diamond_60
            )
            imgMonsterCreateFeeReduce.setImageResource(
                if (currencyIndex == 0) R.drawable.img_carrom_pool_fee_redu_dis else R.drawable.img_carrom_pool_fee_redu
            )
            // With an empty list, size - 1 is -1, so at index 0 the plus stays in its enabled
            // style.
            imgMonsterCreateFeeAdd.setImageResource(
                if (currencyIndex == (if (currencyType == 1) coinList.size else diamondList.size) - 1) R.drawable.img_carrom_pool_fee_add_dis else R.drawable.img_carrom_pool_fee_add
            )
        }
    }

    /**
     * Restores the last currency and fee choice from preferences before storing the new lists,
     * then binds handlers that need info, so create and the fee buttons do nothing until this
     * runs.
     */
    fun loadConfig(info: MonsterConfigInfo) {
        currencyIndex = lastCarromPoolIndex
        currencyType = lastCarromPoolType
        helper.setCheckedRadioButton(currencyType - 1)
        coinList = info.coinFeeList
        diamondList = info.diamondFeeList
        create = info.createGame
        rule = info.ruleUrl
        binding.apply {
            // The settings button appears only when the room id contains the local uid.
            imgMonsterSetting.visibility = if (mRoomId().contains(myUid)) View.VISIBLE else View.GONE
            imgMonsterCreateFeeReduce.setOnClickListenerDebounced {
                // Stops at the first fee, so the index never goes below 0.
                if (currencyIndex > 0) {
                    currencyIndex--
                    changeGameFee()
                }
            }
            imgMonsterCreateFeeAdd.setOnClickListenerDebounced {
                // Checks the bound against info's lists, not the coinList or diamondList fields.
                if (currencyIndex < if (currencyType == 1) info.coinFeeList.size - 1 else info.diamondFeeList.size - 1) {
                    currencyIndex++
                    changeGameFee()
                }
            }
            // The toJson block first saves index and type to preferences, then builds the request;
            // e.g. mode index 1 gives playerNumber 2 and rule.mode_ex 2, which update shows as
            // freestyle.
            txtMonsterCreate.setOnClickListenerDebounced {
                listener.clickCreate(
                    toJson {
                        lastCarromPoolIndex = currencyIndex
                        lastCarromPoolType = currencyType
                        put("gameType", 6)
                        put(
                            "currency",
                            if (currencyType == 1) {
                                (info.coinFeeList.getOrNull(currencyIndex) ?: 100).toString()
                            } else {
                                (info.diamondFeeList.getOrNull(currencyIndex) ?: 3).toString()
                            }
                        )
                        put("currencyType", currencyType)
                        put("playerNumber", if (lastCarromPoolModeIndex == 2) 4 else 2)
                        putOpt("rule", toJson { put("mode_ex", lastCarromPoolModeIndex + 1) })
                    }
                )
            }
        }
        changeGameFee()
    }

    /**
     * Records status and gameId, then rebuilds the panel and every click handler from data, so the
     * handlers always hold the latest snapshot.
     */
    @SuppressLint("CheckResult")
    fun update(data: MonsterData) {
        status = data.status
        gameId = data.gameId
        when (data.status) {
            1 -> {
                binding.apply {
                    // Clears any game view when the room returns to the lobby; the view model is
                    // told keep = true.
                    destory()
                    viewMonsterCreate.visibility = View.GONE
                    txtMonsterPlayCurrencyNum.visibility = View.GONE
                    viewMonsterJoin.visibility = View.VISIBLE
                    txtMonsterJoinFeeNum.text = "${data.currency}"
                    txtMonsterJoinFeeNum.setCurrencyIcon(if (data.currencyType == 2) 0 else 1, 20.dp)
                    imgMonsterSound.visibility = View.GONE
                    mTxtMode.text = mContext.getString(
                        R.string.carrom_pool_mode_x,
                        mContext.getString(
                            when (data.rule.mode_ex) {
                                1 -> R.string.carrom_pool_carrom

                                2 -> R.string.carrom_pool_freestyle

                                else -> R.string.carrom_pool_two_v_two
                            }
                        )
                    )
                    // Four-player rooms show all slots and narrow the inner margins to 12dp;
                    // two-player rooms use only slots 2 and 3, spaced 26dp.
                    viewMonsterJoinPlayer1.isVisible = data.playerNumber == 4
                    viewMonsterJoinPlayer4.isVisible = data.playerNumber == 4
                    viewMonsterJoinPlayer2.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        marginEnd =
                            if (data.playerNumber == 4) {
                                12.dp
                            } else {
                                26.dp
                            }
                    }
                    viewMonsterJoinPlayer3.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        marginStart =
                            if (data.playerNumber == 4) {
                                12.dp
                            } else {
                                26.dp
                            }
                    }
                    // Seat numbers follow visible order, so in a two-player room
                    // viewMonsterJoinPlayer2 is seat 0 and viewMonsterJoinPlayer3 is seat 1; join
                    // gets null for an empty seat.
                    listOf(
                        viewMonsterJoinPlayer1,
                        viewMonsterJoinPlayer2,
                        viewMonsterJoinPlayer3,
                        viewMonsterJoinPlayer4
                    ).filter { it.isVisible }.forEachIndexed { i, view ->
                        view.join(data.playerList.firstOrNull { it.index == i })
                        view.setOnClickListenerDebounced {
                            if (!view.isEmpty()) {
                                keep()
                                EventBus.getDefault().post(OpenInfoCardEvent().also {
                                    data.playerList.firstOrNull { it.index == i }
                                        .also { info ->
                                            it.aid = info?.uid
                                            it.head = info?.head
                                            it.name = info?.name
                                        }
                                })
                                return@setOnClickListenerDebounced
                            }
                            if (data.playerList.any { it.uid == myUid }) {
                                if (data.playerList.any { it.uid == myUid }) {
                                    listener.changeTeam(i, gameId)
                                }
                                return@setOnClickListenerDebounced
                            }
                            showGameTipsDialog(
                                when (data.currencyType) {
                                    1 -> mContext.getString(
                                        R.string.sud_join_game_heart_tips,
                                        "${data.currency}"
                                    )

                                    2 -> mContext.getString(
                                        R.string.sud_join_game_diamonds_tips,
                                        "${data.currency}"
                                    )

                                    else -> ""
                                },
                                mContext.getString(R.string.confirm)
                            ) {
                                listener.joinGame(i, gameId)
                            }
                        }
                        // When selfUid is the local user, every taken seat except selfUid's gets a
                        // kick button that calls kickout; otherwise only my own seat shows it, and
                        // it quits with "quit_not_close", which loadComplete answers by only
                        // hiding the progress bar.
                        if (TextUtils.equals(data.selfUid, myUid)) {
                            view.showKick(
                                !view.isEmpty()
                                        && !TextUtils.equals(data.selfUid, view.aid)
                            )
                            view.imgKick.setOnClickListenerDebounced {
                                listener.kickout(view.aid, gameId)
                            }
                        } else {
                            view.showKick(TextUtils.equals(myUid, view.aid))
                            view.imgKick.setOnClickListenerDebounced {
                                showGameTipsDialog(
                                    mContext.getString(R.string.sud_are_you_quit_fee_return),
                                    mContext.getString(R.string.sud_exit),
                                ) {
                                    listener.quitGame("quit_not_close", gameId)
                                }
                            }
                        }
                        view.showRule(data.selfUid)
                    }
                    // When selfUid is me, this starts the game only with at least two players; a
                    // seated player's tap does nothing; anyone else joins with seat -1 after
                    // confirming, as long as the room is not full.
                    txtMonsterJoinBtn.setOnClickListenerDebounced {
                        if (data.selfUid == myUid) {
                            if (data.playerList.size > 1) {
                                listener.startGame(gameId)
                            }
                            return@setOnClickListenerDebounced
                        }
                        if (data.playerList.any { it.uid == myUid }) {
                            return@setOnClickListenerDebounced
                        }
                        if (data.playerList.size < data.playerNumber) {
                            return@setOnClickListenerDebounced showGameTipsDialog(
                                when (data.currencyType) {
                                    1 -> mContext.getString(
                                        R.string.sud_join_game_heart_tips,
                                        "${data.currency}"
                                    )

                                    2 -> mContext.getString(
                                        R.string.sud_join_game_diamonds_tips,
                                        "${data.currency}"
                                    )

                                    else -> ""
                                },
                                mContext.getString(R.string.confirm)
                            ) {
                                listener.joinGame(-1, gameId)
                            }
                        }
                    }
                    // Start is enabled only in a full room (4 of 4 or 2 of 2), although the click
                    // handler above accepts any count above one.
                    if (data.selfUid == myUid) {
                        txtMonsterJoinBtn.setText(R.string.sud_start)
                        txtMonsterJoinBtn.isEnabled =
                            if (data.playerNumber == 4) data.playerList.size == 4 else data.playerList.size == 2
                    } else {
                        if (data.playerList.any { it.uid == myUid }) {
                            txtMonsterJoinBtn.setText(R.string.umo_join_waiting)
                            txtMonsterJoinBtn.isEnabled = false
                        } else {
                            if (data.playerList.size < data.playerNumber) {
                                txtMonsterJoinBtn.setText(R.string.sud_join)
                                txtMonsterJoinBtn.isEnabled = true
                            } else {
                                txtMonsterJoinBtn.setText(R.string.umo_join_waiting)
                                txtMonsterJoinBtn.isEnabled = false
                            }
                        }
                    }
                    // A seated player must confirm and quits with "quit_close", and loadComplete
                    // later calls clickClose; a spectator closes at once.
                    imgMonsterClose.setOnClickListenerDebounced {
                        if (data.playerList.any { it.uid == myUid }) {
                            return@setOnClickListenerDebounced showGameTipsDialog(
                                if (data.selfUid == myUid) {
                                    mContext.getString(R.string.sud_are_you_sure_close)
                                } else {
                                    mContext.getString(R.string.sud_are_you_quit_fee_return)
                                },
                                if (data.selfUid == myUid) {
                                    mContext.getString(R.string.confirm)
                                } else {
                                    mContext.getString(R.string.sud_exit)
                                },
                            ) {
                                listener.quit()
                                listener.quitGame("quit_close", gameId)
                            }
                        }
                        listener.quit()
                        listener.clickClose()
                    }
                }
            }

            2 -> {
                binding.apply {
                    // 游戏视图尚未加载时加载游戏
                    if (frameWebviewRoot.childCount == 0) {
                        frameWebviewRoot.visibility = View.VISIBLE
                        gameMask.visibility = View.VISIBLE
                        gameViewModel.switchGame(mContext, gameId, sudid)
                    }
                    imgMonsterClose.setOnClickListenerDebounced {
                        if (data.playerList.any { it.uid == myUid }) {
                            showGameTipsDialog(
                                mContext.getString(R.string.sud_are_you_quit_lost),
                                mContext.getString(R.string.sud_exit),
                            ) {
                                listener.quit()
                                listener.quitGame("quit_close", gameId)
                            }
                            return@setOnClickListenerDebounced
                        }
                        listener.quit()
                        listener.clickClose()
                    }
                    imgMonsterSound.visibility = View.VISIBLE
                    viewMonsterCreate.visibility = View.GONE
                    viewMonsterJoin.visibility = View.GONE
                    // Shows the whole pot, e.g. a 3-diamond fee with 4 players shows 12.
                    txtMonsterPlayCurrencyNum.text = "${data.currency * data.playerList.size}"
                    txtMonsterPlayCurrencyNum.visibility = View.VISIBLE
                    txtMonsterPlayCurrencyNum.setCurrencyIcon(
                        if (data.currencyType == 2) 0 else 1, 20.dp
                    )
                }
            }

            else -> {
                // Any other status tears down the game and returns to the setup panel.
                binding.apply {
                    destory()
                    txtMonsterPlayCurrencyNum.visibility = View.GONE
                    viewMonsterCreate.visibility = View.VISIBLE
                    viewMonsterJoin.visibility = View.GONE
                    imgMonsterSound.visibility = View.GONE
                    imgMonsterClose.setOnClickListenerDebounced {
                        listener.quit()
                        listener.clickClose()
                    }
                }
            }
        }
    }

    // 游戏平台登录回调
    override fun onGameLoginCallback(
        step: Int, errorCode: Int, errorMsg: String, mResult: Boolean, mStartLogin: Boolean
    ) {
        // Shows the spinner while login runs and hides it when login ends; on failure a dialog on
        // the top activity shows the step, error code and message, where retry logs in again and
        // exit quits.
        if (mStartLogin) {
            binding.pgbMonsterLoading.isVisible = true
        } else {
            binding.pgbMonsterLoading.isVisible = false
            if (!mResult) {
                val message =
                    R.string.third_game_load_failed.strV(step.toString()) + "\nerrorCode:${errorCode}\nerrorMsg:${errorMsg}"
                ActivityUtils.getTopActivity()?.apply {
                    TipCommonDialog(
                        this,
                        getString(R.string.tips),
                        message,
                        confirmText = getString(R.string.retry),
                        cancelText = getString(R.string.sud_exit),
                        onCancel = {
                            listener.quit()
                            listener.clickClose()
                        },
                        onConfirm = {
                            gameViewModel.reLogin(this)
                        }
                    ).show()
                }
            }
        }
    }

    /**
     * Back minimizes the dialog instead of dismissing it, so the game keeps running.
     */
    override fun onBackPressed() {
        keep()
    }

    /**
     * Works only after loadConfig has set the create button's handler.
     */
    fun performCreateClick() {
        binding.txtMonsterCreate.performClick()
    }

    /**
     * Each request type disables its own button with a loading label; the room check instead hides
     * both panels behind the progress bar.
     */
    fun loading(type: String) {
        if (type == HttpUrls.SUD_GAME_CREATE) {
            binding.txtMonsterCreate.apply {
                isEnabled = false
                setText(R.string.loading)
            }
        } else if (type == HttpUrls.SUD_GAME_CHECK) {
            binding.apply {
                pgbMonsterLoading.visibility = View.VISIBLE
                viewMonsterCreate.visibility = View.GONE
                viewMonsterJoin.visibility = View.GONE
            }
        } else if (type == HttpUrls.SUD_GAME_START) {
            binding.txtMonsterJoinBtn.apply {
                isEnabled = false
                setText(R.string.loading)
            }
        } else if (type == HttpUrls.SUD_GAME_JOIN) {
            binding.txtMonsterJoinBtn.apply {
                isEnabled = false
                setText(R.string.loading)
            }
        } else if (type == HttpUrls.SUD_GAME_QUIT) {
            binding.pgbMonsterLoading.visibility = View.VISIBLE
        }
    }

    /**
     * Reverses loading per type; the check brings back the setup panel, and the quit tags hide the
     * progress bar that SUD_GAME_QUIT showed, with only "quit_close" also closing.
     */
    fun loadComplete(type: String) {
        if (type == HttpUrls.SUD_GAME_CHECK) {
            binding.apply {
                pgbMonsterLoading.visibility = View.GONE
                viewMonsterCreate.visibility = View.VISIBLE
            }
        } else if (type == HttpUrls.SUD_GAME_CREATE) {
            binding.txtMonsterCreate.apply {
                isEnabled = true
                setText(R.string.monster_create)
            }
        } else if (type == HttpUrls.SUD_GAME_JOIN) {
            binding.txtMonsterJoinBtn.apply {
                isEnabled = true
                setText(R.string.sud_join)
            }
        } else if (type == HttpUrls.SUD_GAME_START) {
            binding.txtMonsterJoinBtn.apply {
                isEnabled = true
                setText(R.string.sud_start)
            }
        } else if (type == "quit_close") {
            binding.pgbMonsterLoading.visibility = View.GONE
            listener.clickClose()
        } else if (type == "quit_not_close") {
            binding.pgbMonsterLoading.visibility = View.GONE
        }
    }

    /**
     * Results show only while the dialog is visible; a minimized dialog shows none.
     */
    fun gameOver(result: ArrayList<MonsterGameOverPlayerInfo>) {
        if (isShowing) {
            CarromPoolGameOverDialog(mContext, result).show()
        }
    }

    /**
     * A new role picked in settings is stored before it goes to the listener, so the settings
     * dialog gets it the next time it opens.
     */
    private fun showGameSettingDialog() {
        if (isShowing) {
            CarromPoolSettingsDialog(mContext, create, {
                create = it
                listener.role(create)
            }).show()
        }
    }

    private fun showGameRuleDialog() {
        if (isShowing) {
            GameRuleDialog(
                context, rule, "H,375:530"
            ).show()
        }
    }

    /**
     * Nothing shows while the dialog is hidden, and then onConfirm never runs.
     */
    private fun showGameTipsDialog(
        content: String,
        btn: String,
        onConfirm: () -> Unit
    ) {
        if (isShowing) {
            CarromPoolConfirmDialog(
                mContext, content, btn
            ) {
                onConfirm()
            }.show()
        }
    }

    /**
     * Not cancelable, so back presses and outside taps reach onBackPressed and onTouchOutside,
     * which minimize.
     */
    override fun getCancelable(): Boolean = false

    override fun getDimAmount(): Float = 0.5f

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * Applies the sound state again once the game starts, so a minimized dialog stays silent.
     */
    override fun onGameStarted() {
        muteSound()
    }

    /**
     * Clears the game view, then asks the listener to check the room again.
     */
    @SuppressLint("CheckResult")
    override fun onGameEnd(id: String) {
        destory()
        listener.check()
    }

    override fun onGameLoadingProgress(
        stage: Int,
        retCode: Int,
        progress: Int
    ) {
        // Only stages 1 and 3 are handled; e.g. a start at 1000 ms and an end at 4200 ms logs a
        // load time of 3200 with success 1.
        if (stage == 1) { // 游戏加载开始
            load = System.currentTimeMillis()
        } else if (stage == 3) { // 游戏加载完成
            Count.getInstance().onEventV2(
                "room_function_load_log",
                mapOf(
                    "room_function_name" to "Monster",
                    "room_id" to mRoomId(),
                    "room_function_load_time" to System.currentTimeMillis() - load,
                    "is_load_success" to 1
                )
            )
        }
    }

    override fun onGameMGCommonGameCreateOrder(model: SudMGPMGState.MGCommonGameCreateOrder) {}

    /**
     * The views are touched only while the binding is valid, since dismissal may come after they
     * are gone; the view model always gets onDestroy.
     */
    fun destory(keep: Boolean = true) {
        if (checkBindingValid()) {
            binding.apply {
                frameWebviewRoot.removeAllViews()
                frameWebviewRoot.visibility = View.GONE
                gameMask.visibility = View.GONE
            }
        }
        gameViewModel.onDestroy(keep)
    }

    /**
     * Clears the minimized flag after showing so that muteSound turns sound back on.
     */
    override fun show() {
        super.show()
        keep = false
        muteSound()
    }

    /**
     * hide() rather than dismiss(), so the dismiss listener and its teardown do not run and the
     * game keeps playing muted.
     */
    private fun keep() {
        keep = true
        listener.mini()
        hide()
        muteSound()
    }

    /**
     * Sound plays only when the user switch is on and the dialog is not minimized.
     */
    private fun muteSound() {
        gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenBgMusic(gameSoundSwitch && keep.not())
        gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenSound(gameSoundSwitch && keep.not())
    }

    /**
     * Outside taps minimize, just like back presses.
     */
    override fun onTouchOutside() {
        keep()
    }
}
