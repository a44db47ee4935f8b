/*
 * Hosts the Jackaroo game panel as a bottom dialog with three screens chosen by server data: a
 * create form for fee and mode, a four-seat join lobby, and the running game view supplied by
 * YsJackarooViewModel. The caller must call loadConfig before the create, fee and settings
 * controls work fully, then pass each JackarooData snapshot to update and bracket each request
 * with loading and loadComplete. User actions go out through JackarooDialogListener, and game
 * events come back through the GameEventListener overrides. The keep flag is set when the dialog
 * is minimised and cleared in show, and muteSound reads it so game audio plays only while the
 * panel is visible and sound is switched on.
 */
package com.brarimex.game.jackaroo.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.brarimex.game.R
import com.brarimex.game.databinding.DialogJackarooLayoutBinding
import com.brarimex.game.jackaroo.listener.JackarooDialogListener
import com.brarimex.game.jackaroo.model.JackarooConfigInfo
import com.brarimex.game.jackaroo.model.JackarooData
import com.brarimex.game.jackaroo.model.JackarooGameOverPlayerInfo
import com.brarimex.game.jackaroo.model.YsJackarooViewModel
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.dialog.GameRuleDialog
import `in`.lanrelin.liveher.utils.CheckedOnlyOneHelper
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import org.greenrobot.eventbus.EventBus
import tech.sud.mgp.SudMGPWrapper.GameEventListener
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls
import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState

/**
 * mRoomId is a function, so the room id is read fresh at each use. The dialog passes itself to its
 * view model as the game event listener.
 */
class JackarooDialog(
    private val mContext: FragmentActivity, private val mRoomId: () -> String,
    private val listener: JackarooDialogListener
) : YSBindingDialog<DialogJackarooLayoutBinding>(mContext), GameEventListener {

    /**
     * Sent unchanged as "gameType" in every create request; nothing in this class changes it.
     */
    private var gameType = 8
    /**
     * 1 selects coinList with the heart icon and a fallback fee of 100; 2 selects diamondList with
     * the diamond icon and a fallback of 3.
     */
    private var currencyType = 1
    /**
     * Position in the active fee list. It is reset to 0 on a currency switch and kept within the
     * list by the reduce and add buttons.
     */
    private var currencyIndex = 0
    /**
     * 0 is base and 1 is complex. It is sent as mode_ex = currencyMode + 1, so 1 or 2, and update
     * labels mode_ex 2 as complex.
     */
    private var currencyMode = 0
    private var status = 0
    /**
     * True while the dialog is minimised through keep(); muteSound turns all game audio off while
     * it is set.
     */
    private var keep = false
    /**
     * Taken from the latest update and passed to every listener call that acts on the current
     * game.
     */
    private var gameId = ""
    private var coinList = listOf<Int>()
    private var diamondList = listOf<Int>()
    private var rule = ""
    /**
     * Read once at construction, with "" as the fallback. It decides seat ownership, kick icons,
     * button labels and settings visibility.
     */
    private var myUid = YSPreferencesManager.mMMKV?.getString(YSPreferencesManager.prefix.getKey("uid"), "") ?: ""
    /**
     * Keeps the coin and diamond radios exclusive. Position 0 is coin and 1 is diamond, so
     * currencyType - 1 selects the right one.
     */
    private val helper = CheckedOnlyOneHelper()
    /**
     * Keeps base (0) and complex (1) exclusive, matching currencyMode.
     */
    private val modeHelper = CheckedOnlyOneHelper()
    private val gameViewModel = YsJackarooViewModel(this)
    /**
     * Comes from the config, is changed in the settings dialog and is reported back through
     * listener.role.
     */
    private var create = 0
    /**
     * Timestamp of loading stage 1, used to time the load when stage 3 arrives.
     */
    private var load = 0L
    override fun onCreateViewBinding(): DialogJackarooLayoutBinding {
        return DialogJackarooLayoutBinding.inflate(mContext.layoutInflater)
    }

    /**
     * Wires only the controls that need no config. The fee reduce and add buttons and the create
     * button are wired in loadConfig, because they depend on the fee lists.
     */
    override fun DialogJackarooLayoutBinding.init() {
        helper.addRadioButton(binding.radioCoin)
        helper.addRadioButton(binding.radioDiamond)
        // Switching currency resets the index to 0 because the other list may be shorter; index 3
        // in coins might not exist in diamonds.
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
        modeHelper.addRadioButton(binding.radioBase)
        modeHelper.addRadioButton(binding.radioComplex)
        // The mode choice is stored in Rubbish right away, so loadConfig restores it. The currency
        // choice is stored only when create is clicked.
        binding.radioBase.setOnClickListenerDebounced {
            currencyMode = 0
            Rubbish.setLastJackarooModeIndex(0)
        }
        binding.radioComplex.setOnClickListenerDebounced {
            currencyMode = 1
            Rubbish.setLastJackarooModeIndex(1)
        }
        // Observed with the activity as lifecycle owner. Null clears the container; a view is
        // added filling the container, moved up by one dp through a negative top margin.
        gameViewModel.gameViewLiveData.observe(mContext) {
            if (it == null) {
                binding.frameWebviewRoot.removeAllViews()
            } else {
                binding.frameWebviewRoot.addView(
                    it,
                    ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                        topMargin = (-1).getDp()
                    })
            }
        }
        binding.imgJackarooMini.setOnClickListenerDebounced {
            keep()
        }
        // The icon reflects the shared Rubbish.gameSoundSwitch at setup time.
        binding.imgJackarooSound.setImageResource(if (Rubbish.getGameSoundSwitch()) R.drawable.img_jackaroo_sound else R.drawable.img_jackaroo_sound_close)
        binding.imgJackarooSound.setOnClickListenerDebounced {
            // Flips the shared switch and pushes the raw value to both background music and sound
            // effects, without checking keep as muteSound does.
            Rubbish.setGameSoundSwitch(!Rubbish.getGameSoundSwitch())
            gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenBgMusic(Rubbish.getGameSoundSwitch())
            gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenSound(Rubbish.getGameSoundSwitch())
            binding.imgJackarooSound.setImageResource(if (Rubbish.getGameSoundSwitch()) R.drawable.img_jackaroo_sound else R.drawable.img_jackaroo_sound_close)
        }
        binding.imgJackarooFaq.setOnClickListenerDebounced {
            showGameRuleDialog()
        }
        binding.imgJackarooSetting.setOnClickListenerDebounced {
            showGameSettingDialog()
        }
        // This is the close behaviour before any update arrives. Each branch of update replaces it
        // with one suited to its state.
        binding.imgJackarooClose.setOnClickListenerDebounced {
            listener.quit()
            listener.clickClose()
        }
        // The menu gets 17dp rounded corners and a translucent black background while expanded.
        binding.mMenuLayout.toRoundRect(17.getDp())
        binding.mMenuLayout.setExpandedColor(0x66000000.getColor())
        binding.imgJackarooMenu.setOnClickListenerDebounced { binding.mMenuLayout.toggle() }
        // Any dismissal reports a close and tears the game down with keep = false. Every other
        // teardown uses the default true.
        setOnDismissListener {
            listener.clickClose()
            destory(false)
        }
    }

    /**
     * Renders the fee for the current type and index, falling back to 100 coins or 3 diamonds when
     * getOrNull finds no entry. The reduce icon is dimmed at index 0 and the add icon at the last
     * index; for coinList [100, 500, 1000] at index 2, it shows 1000 with add dimmed.
     */
    private fun changeGameFee() {
        binding.txtJackarooCreateFeeNum.text = if (currencyType == 1) {
            coinList.getOrNull(currencyIndex) ?: 100
        } else {
            diamondList.getOrNull(currencyIndex) ?: 3
        }.toString()
        binding.imgJackarooCreateFeeType.setImageResource(if (currencyType == 1) R.drawable.ludo_heart_icon else R.drawable.icon_diamond_60)
        binding.imgJackarooCreateFeeReduce.setImageResource(if (currencyIndex == 0) R.drawable.img_jackaroo_fee_redu_dis else R.drawable.img_jackaroo_fee_redu)
        binding.imgJackarooCreateFeeAdd.setImageResource(
            if (currencyIndex == (if (currencyType == 1) coinList else diamondList).size - 1) R.drawable.img_jackaroo_fee_add_dis else R.drawable.img_jackaroo_fee_add
        )
    }

    /**
     * Restores the last type, index and mode from Rubbish before the new lists are set. A restored
     * index beyond the new list reads through getOrNull, so the fallback fee is shown.
     */
    fun loadConfig(info: JackarooConfigInfo) {
        currencyIndex = Rubbish.getLastJackarooIndex()
        currencyType = Rubbish.getLastJackarooType()
        currencyMode = Rubbish.getLastJackarooModeIndex()
        // Maps currencyType 1 or 2 to radio position 0 or 1.
        helper.setCheckedRadioButton(currencyType - 1)
        modeHelper.setCheckedRadioButton(currencyMode)
        coinList = info.coinFeeList
        diamondList = info.diamondFeeList
        create = info.createGame
        rule = info.ruleUrl
        // The settings icon shows only when the room id string contains the local uid.
        binding.imgJackarooSetting.isVisible = mRoomId().contains(myUid)
        // Wired here because both buttons check bounds against the config lists. For three diamond
        // fees, add allows the index to reach 2 and no further.
        binding.imgJackarooCreateFeeReduce.setOnClickListenerDebounced {
            if (currencyIndex > 0) {
                currencyIndex--
                changeGameFee()
            }
        }
        binding.imgJackarooCreateFeeAdd.setOnClickListenerDebounced {
            if (currencyIndex < (if (currencyType == 1) info.coinFeeList else info.diamondFeeList).size - 1) {
                currencyIndex++
                changeGameFee()
            }
        }
        binding.txtJackarooCreate.setOnClickListenerDebounced {
            // Saves the index and type to Rubbish as the request is built, so they persist only on
            // create. For diamonds at index 1 of [3, 10] in base mode, it sends currency "10",
            // currencyType 2, playerNumber 4 and rule {mode_ex: 1}.
            listener.clickCreate(toJson {
                Rubbish.setLastJackarooIndex(currencyIndex)
                Rubbish.setLastJackarooType(currencyType)
                put("gameType", gameType)
                put("currency", if (currencyType == 1) {
                    info.coinFeeList.getOrNull(currencyIndex) ?: 100
                } else {
                    info.diamondFeeList.getOrNull(currencyIndex) ?: 3
                }.toString())
                put("currencyType", currencyType)
                put("playerNumber", 4)
                putOpt("rule", toJson {
                    put("mode_ex", currencyMode + 1)
                })
            })
        }
        // Draws the fee once, now that the lists and the restored index are in place.
        changeGameFee()
    }

    /**
     * The spinner shows while login is running and hides when it ends. On failure, a dialog on the
     * top activity offers exit, which quits and closes, or retry through reLogin.
     */
    override fun onGameLoginCallback(step: Int, errorCode: Int, errorMsg: String, mResult: Boolean, mStartLogin: Boolean) {
        if (mStartLogin) {
            binding.pgbJackarooLoading.isVisible = true
        } else {
            binding.pgbJackarooLoading.isVisible = false
            if (!mResult) {
                val info = R.string.third_game_load_failed.strV(step.toString()) + "\nerrorCode:$errorCode\nerrorMsg:$errorMsg"
                ActivityUtils.getTopActivity()?.let { activity ->
                    TipCommonDialog(activity,
                        activity.getString(R.string.tips),
                        info,
                        cancelText = activity.getString(R.string.sud_exit),
                        confirmText = activity.getString(R.string.retry),
                        onCancel = {
                            listener.quit()
                            listener.clickClose()
                        },
                        onConfirm = {
                            gameViewModel.reLogin(activity)
                        }).show()
                }
            }
        }
    }

    /**
     * Runs the same path as a user tap, so it sends a request only after loadConfig has attached
     * the create listener.
     */
    fun performCreateClick() {
        binding.txtJackarooCreate.performClick()
    }

    /**
     * Puts the control for each request type into its waiting state; loadComplete restores it. It
     * returns early when checkBindingValid fails.
     */
    fun loading(type: String) {
        if (!checkBindingValid()) {
            return
        }
        when (type) {
            HttpUrls.SUD_GAME_CREATE -> {
                binding.txtJackarooCreate.isEnabled = false
                binding.txtJackarooCreate.setText(R.string.loading)
            }
            // Hides both panels behind the spinner. loadComplete for the same type shows the
            // create panel again.
            HttpUrls.SUD_GAME_CHECK -> {
                binding.pgbJackarooLoading.isVisible = true
                binding.viewJackarooCreate.isVisible = false
                binding.viewJackarooJoin.isVisible = false
            }
            HttpUrls.SUD_GAME_JOIN -> {
                binding.txtJackarooJoinBtn.isEnabled = false
                binding.txtJackarooJoinBtn.isSelected = false
                binding.txtJackarooJoinBtn.setText(R.string.loading)
            }
            HttpUrls.SUD_GAME_START -> {
                binding.txtJackarooJoinBtn.isEnabled = false
                binding.txtJackarooJoinBtn.isSelected = false
                binding.txtJackarooJoinBtn.setText(R.string.loading)
            }
            // No loadComplete case matches this type. The spinner is cleared by the "quit_close"
            // or "quit_not_close" completions instead.
            HttpUrls.SUD_GAME_QUIT -> {
                binding.pgbJackarooLoading.isVisible = true
            }
        }
    }

    /**
     * Branches on status: 1 shows the lobby, 2 shows the running game, and any other value shows
     * the create form. Each branch sets its own close behaviour.
     */
    @SuppressLint("CheckResult")
    fun update(data: JackarooData) {
        status = data.status
        gameId = data.gameId
        when (data.status) {
            1 -> {
                // The default keep = true teardown clears any game view before the lobby is shown.
                destory()
                binding.viewJackarooCreate.isVisible = false
                binding.viewJackarooPlayCurrency.isVisible = false
                binding.viewJackarooJoin.isVisible = true
                binding.imgJackarooJoinFeeType.setImageResource(if (data.currencyType == 2) R.drawable.icon_diamond_60 else R.drawable.ludo_heart_icon)
                binding.txtJackarooJoinFeeNum.text = data.currency.toString()
                binding.imgJackarooSound.isVisible = false
                // A mode_ex of 2 is labelled complex; any other value is labelled base.
                binding.mTxtMode.text = mContext.getString(
                    R.string.carrom_pool_mode_x,
                    mContext.getString(
                        if (data.rule.mode_ex == 2) R.string.jackaroo_complex else R.string.jackaroo_base
                    )
                )
                // Seat views 0 to 3 are filled from the player whose index matches. Seats with no
                // player get null and read as empty.
                listOf(binding.viewJackarooJoinPlayer1, binding.viewJackarooJoinPlayer2, binding.viewJackarooJoinPlayer3, binding.viewJackarooJoinPlayer4).forEachIndexed { i, jackarooJoinView ->
                    jackarooJoinView.join(data.playerList.find { it.index == i })
                    jackarooJoinView.setOnClickListenerDebounced {
                        // On an empty seat, a user already in the game moves there through
                        // changeTeam, and anyone else confirms the fee and joins that seat. An
                        // occupied seat minimises the panel and posts that player's info card.
                        if (jackarooJoinView.isEmpty()) {
                            if (data.playerList.any { it.uid == myUid }) {
                                listener.changeTeam(i, gameId)
                            } else {
                                showGameTipsDialog(
                                    when (data.currencyType) {
                                        1 -> mContext.getString(R.string.sud_join_game_heart_tips, data.currency.toString())
                                        2 -> mContext.getString(R.string.sud_join_game_diamonds_tips, data.currency.toString())
                                        else -> ""
                                    }, mContext.getString(R.string.confirm)
                                ) {
                                    listener.joinGame(i, gameId)
                                }
                            }
                        } else {
                            keep()
                            EventBus.getDefault().post(OpenInfoCardEvent().apply {
                                aid = data.playerList.find { it.index == i }?.uid
                                head = data.playerList.find { it.index == i }?.head
                                name = data.playerList.find { it.index == i }?.name
                            })
                        }
                    }
                    // When data.selfUid equals the local uid, every occupied seat except that
                    // user's own can be kicked. Otherwise the icon shows only on the user's own
                    // seat and leaves the game after confirmation, using "quit_not_close" so the
                    // dialog stays open.
                    if (TextUtils.equals(data.selfUid, myUid)) {
                        jackarooJoinView.showKick(!jackarooJoinView.isEmpty() && !TextUtils.equals(data.selfUid, jackarooJoinView.aid))
                        jackarooJoinView.imgKick.setOnClickListenerDebounced {
                            listener.kickout(jackarooJoinView.aid, gameId)
                        }
                    } else {
                        jackarooJoinView.showKick(TextUtils.equals(myUid, jackarooJoinView.aid))
                        jackarooJoinView.imgKick.setOnClickListenerDebounced {
                            showGameTipsDialog(mContext.getString(R.string.sud_are_you_quit_fee_return), mContext.getString(R.string.sud_exit)) {
                                listener.quitGame("quit_not_close", gameId)
                            }
                        }
                    }
                    jackarooJoinView.showRule(data.selfUid)
                }
                // If data.selfUid is the local uid, the game starts only with exactly 4 players,
                // and with fewer a toast is shown. A seated user triggers nothing. With space
                // left, anyone else confirms the fee and joins with -1 in place of a seat index.
                binding.txtJackarooJoinBtn.setOnClickListenerDebounced {
                    if (data.selfUid == myUid) {
                        if (data.playerList.size == 4) {
                            listener.startGame(gameId)
                        } else ToastUtil.showShortToast(R.string.not_enough_gamers)
                    } else if (data.playerList.any { it.uid == myUid }) {
                        // Already joined: nothing to do
                    } else if (data.playerList.size < data.playerNumber) {
                        showGameTipsDialog(
                            when (data.currencyType) {
                                1 -> mContext.getString(R.string.sud_join_game_heart_tips, data.currency.toString())
                                2 -> mContext.getString(R.string.sud_join_game_diamonds_tips, data.currency.toString())
                                else -> ""
                            }, mContext.getString(R.string.confirm)
                        ) {
                            listener.joinGame(-1, gameId)
                        }
                    }
                }
                // The label and selected state follow the same order as the click branches. With
                // playerNumber 4, three players and the user not seated, it shows join, selected;
                // with four players, waiting, not selected.
                if (data.selfUid == myUid) {
                    binding.txtJackarooJoinBtn.setText(R.string.sud_start)
                    binding.txtJackarooJoinBtn.isSelected = data.playerList.size == 4
                } else if (data.playerList.any { it.uid == myUid }) {
                    binding.txtJackarooJoinBtn.setText(R.string.umo_join_waiting)
                    binding.txtJackarooJoinBtn.isSelected = false
                } else if (data.playerList.size < data.playerNumber) {
                    binding.txtJackarooJoinBtn.setText(R.string.sud_join)
                    binding.txtJackarooJoinBtn.isSelected = true
                } else {
                    binding.txtJackarooJoinBtn.setText(R.string.umo_join_waiting)
                    binding.txtJackarooJoinBtn.isSelected = false
                }
                // A seated user must confirm, then quitGame sends "quit_close", and loadComplete
                // closes the panel when that finishes. An unseated user closes at once.
                binding.imgJackarooClose.setOnClickListenerDebounced {
                    if (data.playerList.any { it.uid == myUid }) {
                        showGameTipsDialog(
                            if (data.selfUid == myUid) mContext.getString(R.string.sud_are_you_sure_close) else mContext.getString(R.string.sud_are_you_quit_fee_return),
                            if (data.selfUid == myUid) mContext.getString(R.string.confirm) else mContext.getString(R.string.sud_exit)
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
                // A game is started only when the container is empty, so repeated status 2 updates
                // during play don't restart it.
                if (binding.frameWebviewRoot.childCount == 0) {
                    binding.frameWebviewRoot.isVisible = true
                    binding.gameMask.isVisible = true
                    gameViewModel.switchGame(mContext, gameId, 1848188045807976450L)
                }
                // While a game is running, a seated user is warned before quitting.
                binding.imgJackarooClose.setOnClickListenerDebounced {
                    if (data.playerList.any { it.uid == myUid }) {
                        showGameTipsDialog(mContext.getString(R.string.sud_are_you_quit_lost), mContext.getString(R.string.sud_exit)) {
                            listener.quit()
                            listener.quitGame("quit_close", gameId)
                        }
                    } else {
                        listener.quit()
                        listener.clickClose()
                    }
                }
                binding.imgJackarooSound.isVisible = true
                binding.viewJackarooCreate.isVisible = false
                binding.viewJackarooJoin.isVisible = false
                // Shows the total stake as the per-player fee times the seated players; 10
                // diamonds times 4 players shows 40.
                binding.txtJackarooPlayCurrencyNum.text = (data.currency * data.playerList.size).toString()
                binding.imgJackarooPlayCurrencyType.setImageResource(if (data.currencyType == 2) R.drawable.icon_diamond_60 else R.drawable.ludo_heart_icon)
                binding.viewJackarooPlayCurrency.isVisible = true
            }
            else -> {
                // Clears any game and shows the create form. Closing here needs no confirmation.
                destory()
                binding.viewJackarooPlayCurrency.isVisible = false
                binding.viewJackarooCreate.isVisible = true
                binding.viewJackarooJoin.isVisible = false
                binding.imgJackarooSound.isVisible = false
                binding.imgJackarooClose.setOnClickListenerDebounced {
                    listener.quit()
                    listener.clickClose()
                }
            }
        }
    }

    /**
     * Undoes the matching loading state. "quit_close" also closes the panel, while
     * "quit_not_close" only hides the spinner.
     */
    fun loadComplete(type: String) {
        when (type) {
            HttpUrls.SUD_GAME_CHECK -> {
                binding.pgbJackarooLoading.isVisible = false
                binding.viewJackarooCreate.isVisible = true
            }
            HttpUrls.SUD_GAME_CREATE -> {
                binding.txtJackarooCreate.isEnabled = true
                binding.txtJackarooCreate.setText(R.string.monster_create)
            }
            HttpUrls.SUD_GAME_JOIN -> {
                binding.txtJackarooJoinBtn.isEnabled = true
                binding.txtJackarooJoinBtn.isSelected = true
                binding.txtJackarooJoinBtn.setText(R.string.sud_join)
            }
            HttpUrls.SUD_GAME_START -> {
                binding.txtJackarooJoinBtn.isEnabled = true
                binding.txtJackarooJoinBtn.isSelected = true
                binding.txtJackarooJoinBtn.setText(R.string.sud_start)
            }
            "quit_close" -> {
                binding.pgbJackarooLoading.isVisible = false
                listener.clickClose()
            }
            "quit_not_close" -> {
                binding.pgbJackarooLoading.isVisible = false
            }
        }
    }

    /**
     * Results are shown only when isShowing is true; otherwise nothing is displayed.
     */
    fun gameOver(result: ArrayList<JackarooGameOverPlayerInfo>) {
        if (isShowing) {
            JackarooGameOverDialog(mContext, result).show()
        }
    }

    /**
     * A new value from the settings dialog is stored in create before it is reported, so reopening
     * settings starts from that value.
     */
    private fun showGameSettingDialog() {
        if (isShowing) {
            JackarooSettingsDialog(mContext, create, {
                create = it
                listener.role(create)
            }).show()
        }
    }

    private fun showGameRuleDialog() {
        if (isShowing) {
            // Opens the rule page from the config's ruleUrl, with a fixed ratio string passed to
            // GameRuleDialog.
            GameRuleDialog(context, rule, "H,375:527").show()
        }
    }

    /**
     * Shared by every confirmation in this dialog. When the dialog is not showing, nothing is
     * displayed and onConfirm never runs.
     */
    fun showGameTipsDialog(content: String, btn: String, onConfirm: () -> Unit) {
        if (isShowing) {
            JackarooTipsDialog(context, content, btn, onConfirm).show()
        }
    }

    override fun onGameMGCommonGameCreateOrder(model: SudMGPMGState.MGCommonGameCreateOrder) {

    }

    /**
     * Clears the game container before calling listener.check, so a later status 2 update passes
     * the empty-container check and can start a new game.
     */
    @SuppressLint("CheckResult")
    override fun onGameEnd(id: String) {
        destory()
        listener.check()
    }

    /**
     * Applies the current sound switch and keep state once the game reports that it has started.
     */
    override fun onGameStarted() {
        muteSound()
    }

    /**
     * Views are cleared only while the binding is valid, but the view model is always told to
     * destroy, with keep passed through. keep is false from the dismiss listener and true
     * everywhere else.
     */
    fun destory(keep: Boolean = true) {
        if (checkBindingValid()) {
            binding.frameWebviewRoot.removeAllViews()
            binding.frameWebviewRoot.isVisible = false
            binding.gameMask.isVisible = false
        }
        gameViewModel.onDestroy(keep)
    }

    /**
     * Stage 1 starts the timer and stage 3 logs the elapsed milliseconds with success 1; other
     * stages are ignored. A stage 3 arriving 2500 ms after stage 1 logs 2500.
     */
    override fun onGameLoadingProgress(stage: Int, retCode: Int, progress: Int) {
        when (stage) {
            1 -> load = System.currentTimeMillis()
            3 -> Count.getInstance().onEventV2("room_function_load_log", mapOf(
                "room_function_name" to "Jackaroo",
                "room_id" to mRoomId(),
                "room_function_load_time" to (System.currentTimeMillis() - load),
                "is_load_success" to 1
            ))
        }
    }

    /**
     * Clears keep after the base show, so the game audio follows the sound switch again.
     */
    override fun show() {
        super.show()
        keep = false
        muteSound()
    }

    /**
     * Hides rather than dismisses, so the dismiss listener's teardown doesn't run and the game
     * view stays attached while minimised.
     */
    internal fun keep() {
        keep = true
        listener.mini()
        hide()
        muteSound()
    }

    /**
     * Audio is on only when the switch is on and the panel isn't minimised; with the switch on and
     * keep true, both channels are turned off.
     */
    private fun muteSound() {
        gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenBgMusic(Rubbish.getGameSoundSwitch() && !keep)
        gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenSound(Rubbish.getGameSoundSwitch() && !keep)
    }

    /**
     * Back minimises the panel instead of closing it, keeping any game running.
     */
    override fun onBackPressed() {
        keep()
    }

    /**
     * A touch outside also minimises rather than closes.
     */
    override fun onTouchOutside() {
        keep()
    }

    /**
     * Not cancelable, so leaving goes through keep or the close button's listener logic.
     */
    override fun getCancelable(): Boolean {
        return false
    }

    /**
     * The dialog sits at the bottom of the screen over a 50% dim.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }

}
