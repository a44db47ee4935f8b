/*
 * Runs one game round in a room as a bottom-anchored dialog with three states: a create panel
 * where the player picks a currency and a fee step, a join lobby with four player slots, and a
 * playing state that hosts the game view. Server data arrives through update, whose status value
 * chooses the panel and rebinds the close, join and kick buttons. loading and loadComplete toggle
 * buttons and the progress bar around each request type. The view model supplies the game view
 * through gameViewLiveData and reports game callbacks back through the GameEventListener methods.
 * The keep flag separates minimizing (hidden, sound muted) from real dismissal, which tears the
 * game down; loadConfig must run before the fee stepper and create button respond.
 */
package com.brarimex.game.domino.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.brarimex.game.R
import com.brarimex.game.databinding.DialogDominoLayoutBinding
import com.brarimex.game.domino.listener.DominoDialogListener
import com.brarimex.game.domino.model.DominoConfigInfo
import com.brarimex.game.domino.model.DominoData
import com.brarimex.game.domino.model.DominoGameOverPlayerInfo
import com.brarimex.game.domino.model.YsDominoViewModel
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
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import tech.sud.mgp.SudMGPWrapper.GameEventListener
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls
import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState

class DominoDialog(
    private val mContext: FragmentActivity,
    private val mRoomId: () -> String,
    private val listener: DominoDialogListener
) : YSBindingDialog<DialogDominoLayoutBinding>(mContext), GameEventListener  {
    private var status: Int = 0
    /**
     * Game id from the latest update; join, start, kick and quit requests send it, and the playing
     * state passes it to switchGame.
     */
    private var gameId: String = ""
    /**
     * Rule page URL from loadConfig, opened by showGameRuleDialog.
     */
    private var rule: String = ""
    /**
     * Receives this dialog as its game event listener, so the game callbacks further down are
     * driven by this view model.
     */
    private val gameViewModel = YsDominoViewModel(this)
    /**
     * Compared against player uids, the owner uid (selfUid) and the room id to decide which
     * controls this user sees.
     */
    private val myUid = YSPreferencesManager.getMMMKV()?.getString(YSPreferencesManager.prefix.getKey("uid"), "") ?: ""
    /**
     * Passed unchanged to switchGame when the playing state starts the game view.
     */
    private var sudid = 1537330258004504578L
    /**
     * Position in the active fee list (coinList for type 1, diamondList for type 2); reset to 0
     * whenever the currency type changes.
     */
    private var currencyIndex: Int = 0
    /**
     * 1 selects coins and 2 diamonds; the same codes go into the create request and are read back
     * from DominoData.currencyType.
     */
    private var currencyType: Int = 1//物品类型
    /**
     * Both lists stay empty until loadConfig; until then changeGameFee shows the fallback fee of
     * 100 for coins or 3 for diamonds.
     */
    private var coinList = emptyList<Int>()
    private var diamondList = emptyList<Int>()
    /**
     * Setting value from the config, edited in DominoSettingsDialog and reported through
     * listener.role.
     */
    private var create = 0
    /**
     * Keeps the coin and diamond radio buttons exclusive; the order they are added makes index 0
     * coin and index 1 diamond, which is currencyType minus one.
     */
    private val helper = CheckedOnlyOneHelper()

    override fun onCreateViewBinding(): DialogDominoLayoutBinding {
        return DialogDominoLayoutBinding.inflate(mContext.layoutInflater)
    }

    /**
     * Wires the controls that need no config; the fee stepper and create button are bound later in
     * loadConfig because they need the fee lists.
     */
    override fun DialogDominoLayoutBinding.init() {
        helper.addRadioButton(radioCoin)
        helper.addRadioButton(radioDiamond)
        // Switching currency restarts at the first fee step, since an index into one list has no
        // meaning in the other.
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

        // The view model posts the game view when a game loads and null when it is torn down; -1
        // width and height is MATCH_PARENT, so the view fills the frame.
        gameViewModel.gameViewLiveData.observe(mContext) { it ->
            if (it == null) {
                frameWebviewRoot.removeAllViews()
            } else {
                frameWebviewRoot.addView(it, ViewGroup.MarginLayoutParams(-1, -1).apply {
                    topMargin = (-1).getDp()
                })
            }
        }

        imgDominoMini.setOnClickListenerDebounced {
            keep()
        }

        // Rubbish.gameSoundSwitch is shared state outside this dialog, so the icon starts from
        // whatever value it already holds.
        imgDominoSound.setImageResource(if (Rubbish.getGameSoundSwitch()) R.drawable.img_domino_sound else R.drawable.img_domino_sound_close)

        imgDominoSound.setOnClickListenerDebounced {
            // Flips the shared switch, then pushes the new value to both background music and
            // sound effects so the two stay in step with the icon.
            Rubbish.setGameSoundSwitch(!Rubbish.getGameSoundSwitch())
            gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenBgMusic(Rubbish.getGameSoundSwitch())
            gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenSound(Rubbish.getGameSoundSwitch())
            imgDominoSound.setImageResource(if (Rubbish.getGameSoundSwitch()) R.drawable.img_domino_sound else R.drawable.img_domino_sound_close)
        }

        imgDominoFaq.setOnClickListenerDebounced {
            showGameRuleDialog()
        }

        imgDominoSetting.setOnClickListenerDebounced {
            showGameSettingDialog()
        }

        // Default close for the create state; update replaces this handler with one that matches
        // the current status.
        imgDominoClose.setOnClickListenerDebounced {
            listener.quit()
            listener.clickClose()
        }

        // Any dismissal reports close and tears the game down with keep set to false, unlike
        // minimizing, which only hides the dialog.
        setOnDismissListener {
            listener.clickClose()
            destory(keep = false)
        }
    }

    /**
     * Redraws the fee row from currencyType and currencyIndex. Example: type 1, index 2 and
     * coinList [100, 500, 1000] show 1000, with the add icon disabled because 2 equals size minus
     * 1 and the reduce icon enabled.
     */
    private fun changeGameFee() {
        binding.txtDominoCreateFeeNum.text =
            (if (currencyType == 1) coinList.getOrNull(currencyIndex) ?: 100 else diamondList.getOrNull(
                currencyIndex
            ) ?: 3).toString()
        binding.imgDominoCreateFeeType.setImageResource(if (currencyType == 1) R.drawable.ludo_heart_icon else R.drawable.icon_diamond_60)
        binding.imgDominoCreateFeeReduce.setImageResource(if (currencyIndex == 0) R.drawable.img_domino_fee_redu_dis else R.drawable.img_domino_fee_redu)
        // With an empty list the limit is -1, so index 0 never matches it and the add icon keeps
        // its enabled image.
        binding.imgDominoCreateFeeAdd.setImageResource(if (currencyIndex == (if (currencyType == 1) coinList.size else diamondList.size) - 1) R.drawable.img_domino_fee_add_dis else R.drawable.img_domino_fee_add)
    }

    /**
     * Adopts the config, restores the saved choice and binds the stepper and create button. Each
     * call rebinds these listeners over the latest info.
     */
    fun loadConfig(info: DominoConfigInfo) {
        // Restored first, so the changeGameFee call at the end draws the saved choice.
        currencyIndex = Rubbish.getLastDominoIndex()
        currencyType = Rubbish.getLastDominoType()
        // currencyType 1 checks radio index 0 (coin) and 2 checks index 1 (diamond).
        helper.setCheckedRadioButton(currencyType - 1)
        coinList = info.coinFeeList
        diamondList = info.diamondFeeList
        create = info.createGame
        rule = info.ruleUrl
        // The setting button shows only when the room id string contains this user's uid.
        binding.imgDominoSetting.setVisibility(if (mRoomId().contains(myUid)) View.VISIBLE else View.GONE)
        binding.imgDominoCreateFeeReduce.setOnClickListenerDebounced {
            if (currencyIndex > 0) {
                currencyIndex--
                changeGameFee()
            }
        }
        binding.imgDominoCreateFeeAdd.setOnClickListenerDebounced {
            // The upper bound comes from the info lists captured by this call, so stepping stops
            // at the last fee of the active currency.
            if (currencyIndex < (if (currencyType == 1) info.coinFeeList.size else info.diamondFeeList.size) - 1) {
                currencyIndex++
                changeGameFee()
            }
        }

        // The chosen index and type are saved to Rubbish only when a create is sent, so the next
        // loadConfig reopens at that choice. The fee is sent as a string with the same fallback as
        // the displayed fee, together with fixed gameType 5 and playerNumber 6.
        binding.txtDominoCreate.setOnClickListenerDebounced {
            listener.clickCreate(toJson {
                Rubbish.setLastDominoIndex(currencyIndex)
                Rubbish.setLastDominoType(currencyType)
                put("gameType", 5)
                put(
                    "currency",
                    (if (currencyType == 1) info.coinFeeList.getOrNull(currencyIndex) ?: 100 else info.diamondFeeList.getOrNull(
                        currencyIndex
                    ) ?: 3).toString()
                )
                put("currencyType", currencyType)
                put("playerNumber", 6)
            })
        }
        // Draws the restored choice once the lists are in place.
        changeGameFee()
    }

    /**
     * Runs the same create flow as a user tap, including saving the choice and building the
     * request body.
     */
    fun performCreateClick() {
        binding.txtDominoCreate.performClick()
    }

    /**
     * Called before a request of the given type: create disables the create button, check hides
     * both panels behind the progress bar, start and join disable the join button, and quit shows
     * the progress bar. Any other type does nothing; loadComplete reverses each state.
     */
    fun loading(type: String) {
        when (type) {
            HttpUrls.SUD_GAME_CREATE -> {
                binding.txtDominoCreate.isEnabled = false
                binding.txtDominoCreate.setText(R.string.loading)
            }

            HttpUrls.SUD_GAME_CHECK -> {
                binding.pgbDominoLoading.visibility = View.VISIBLE
                binding.viewDominoCreate.visibility = View.GONE
                binding.viewDominoJoin.visibility = View.GONE
            }

            HttpUrls.SUD_GAME_START -> {
                binding.txtDominoJoinBtn.isEnabled = false
                binding.txtDominoJoinBtn.isEnabled = false
                binding.txtDominoJoinBtn.setText(R.string.loading)
            }

            HttpUrls.SUD_GAME_JOIN -> {
                binding.txtDominoJoinBtn.isEnabled = false
                binding.txtDominoJoinBtn.isEnabled = false
                binding.txtDominoJoinBtn.setText(R.string.loading)
            }

            HttpUrls.SUD_GAME_QUIT -> {
                binding.pgbDominoLoading.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows progress while login runs. When a login finishes and fails, it opens a tip whose retry
     * button calls reLogin and whose exit button quits and closes, with the step number, error
     * code and message in the text.
     */
    override fun onGameLoginCallback(
        step: Int,
        errorCode: Int,
        errorMsg: String,
        mResult: Boolean,
        mStartLogin: Boolean
    ) {
        if (mStartLogin) {
            binding.pgbDominoLoading.visibility = View.VISIBLE
        } else {
            binding.pgbDominoLoading.visibility = View.GONE
            if (!mResult) {
                val msg =
                    "${R.string.third_game_load_failed.strV(step.toString())}\nerrorCode:$errorCode\nerrorMsg:$errorMsg"
                // With no top activity the failure tip is simply not shown.
                ActivityUtils.getTopActivity()?.let { activity ->
                    TipCommonDialog(
                        activity, activity.getString(R.string.tips), msg,
                        confirmText = activity.getString(R.string.retry),
                        cancelText = activity.getString(R.string.sud_exit),
                        imgRes = 0,
                        cancelable = false,
                        onConfirm = {
                            gameViewModel.reLogin(activity)
                        }, onCancel = {
                            listener.quit()
                            listener.clickClose()
                        }
                    ).show()
                }
            }
        }
    }

    /**
     * Reverses loading per request type. check reveals only the create panel, and update later
     * switches to the lobby or play view if the status needs it. The two quit keys come from this
     * dialog's quitGame calls: quit_close also closes the dialog, while quit_not_close only hides
     * the progress bar.
     */
    fun loadComplete(type: String) {
        when (type) {
            HttpUrls.SUD_GAME_CHECK -> {
                binding.pgbDominoLoading.visibility = View.GONE
                binding.viewDominoCreate.visibility = View.VISIBLE
            }

            HttpUrls.SUD_GAME_CREATE -> {
                binding.txtDominoCreate.isEnabled = true
                binding.txtDominoCreate.setText(R.string.monster_create)
            }

            HttpUrls.SUD_GAME_JOIN -> {
                binding.txtDominoJoinBtn.isEnabled = true
                binding.txtDominoJoinBtn.isEnabled = true
                binding.txtDominoJoinBtn.setText(R.string.sud_join)
            }

            HttpUrls.SUD_GAME_START -> {
                binding.txtDominoJoinBtn.isEnabled = true
                binding.txtDominoJoinBtn.isEnabled = true
                binding.txtDominoJoinBtn.setText(R.string.sud_start)
            }

            "quit_close" -> {
                binding.pgbDominoLoading.visibility = View.GONE
                listener.clickClose()
            }

            "quit_not_close" -> {
                binding.pgbDominoLoading.visibility = View.GONE
            }
        }
    }

    @SuppressLint("CheckResult")
    fun update(data: DominoData) {
        status = data.status
        gameId = data.gameId
        when (data.status) {
            1 -> {
                // Removes any game view left over from an earlier round before the lobby is shown.
                destory()
                binding.viewDominoCreate.visibility = View.GONE
                binding.viewDominoPlayCurrency.visibility = View.GONE
                binding.viewDominoJoin.visibility = View.VISIBLE
                binding.imgDominoJoinFeeType.setImageResource(if (data.currencyType == 2) R.drawable.icon_diamond_60 else R.drawable.ludo_heart_icon)
                binding.txtDominoJoinFeeNum.text = data.currency.toString()
                binding.imgDominoSound.visibility = View.GONE
                binding.txtDominoJoinTitle.text = String.format(
                    Locale.US,
                    mContext.getString(R.string.sud_x_players, data.playerList.size.toString())
                )
                // Slot index maps to playerList index, so a list shorter than four leaves the
                // trailing slots empty (join receives null).
                listOf(
                    binding.viewDominoJoinPlayer1,
                    binding.viewDominoJoinPlayer2,
                    binding.viewDominoJoinPlayer3,
                    binding.viewDominoJoinPlayer4,
                ).forEachIndexed { index, view ->
                    view.join(data.playerList.getOrNull(index))
                    view.setOnClickListenerDebounced {
                        // An empty slot does nothing if this user is already in the game or the
                        // slot index is at or beyond playerNumber; otherwise it confirms the fee
                        // and joins. Example: with playerNumber 2, tapping the third slot (index
                        // 2) is ignored.
                        if (view.isEmpty()) {
                            if (data.playerList.any { it.uid == myUid }) return@setOnClickListenerDebounced
                            if (index < data.playerNumber) {
                                showGameTipsDialog(
                                    when (data.currencyType) {
                                        1 -> mContext.getString(
                                            R.string.sud_join_game_heart_tips,
                                            data.currency.toString()
                                        )

                                        2 -> mContext.getString(
                                            R.string.sud_join_game_diamonds_tips,
                                            data.currency.toString()
                                        )

                                        else -> ""
                                    }, mContext.getString(R.string.confirm)
                                ) {
                                    listener.joinGame(gameId)
                                }
                            }
                        } else {
                            // Tapping an occupied slot minimizes the dialog first, then asks for
                            // that player's info card through the event bus.
                            keep()
                            EventBus.getDefault().post(OpenInfoCardEvent().apply {
                                aid = data.playerList.getOrNull(index)?.uid
                                head = data.playerList.getOrNull(index)?.head
                                name = data.playerList.getOrNull(index)?.name
                            })
                        }
                    }
                    // For the owner, the kick icon shows on every occupied slot except the owner's
                    // own, and it kicks that slot's aid.
                    if (TextUtils.equals(data.selfUid, myUid)) {
                        view.showKick(!view.isEmpty() && !TextUtils.equals(data.selfUid, view.aid))
                        view.imgKick.setOnClickListenerDebounced {
                            listener.kickout(view.aid, gameId)
                        }
                    } else {
                        // For anyone else, the icon shows only on their own slot and acts as leave
                        // with fee return; quit_not_close keeps the dialog open afterwards.
                        view.showKick(TextUtils.equals(myUid, view.aid))
                        view.imgKick.setOnClickListenerDebounced {
                            showGameTipsDialog(
                                mContext.getString(R.string.sud_are_you_quit_fee_return),
                                mContext.getString(R.string.sud_exit)
                            ) {
                                listener.quitGame("quit_not_close", gameId)
                            }
                        }
                    }
                    view.showRule(data.selfUid)
                }
                // The owner can start only with at least two players; others can join only if they
                // are not already in and the game is not full.
                binding.txtDominoJoinBtn.setOnClickListenerDebounced {
                    if (data.selfUid == myUid) {
                        if (data.playerList.size > 1) {
                            listener.startGame(gameId)
                        }
                    } else {
                        if (data.playerList.any { it.uid == myUid }) return@setOnClickListenerDebounced
                        if (data.playerList.size < data.playerNumber) {
                            showGameTipsDialog(
                                when (data.currencyType) {
                                    1 -> mContext.getString(
                                        R.string.sud_join_game_heart_tips,
                                        data.currency.toString()
                                    )

                                    2 -> mContext.getString(
                                        R.string.sud_join_game_diamonds_tips,
                                        data.currency.toString()
                                    )

                                    else -> ""
                                }, mContext.getString(R.string.confirm)
                            ) {
                                listener.joinGame(gameId)
                            }
                        }
                    }
                }
                // Label and enabled state follow the same rules as the click handler. Example:
                // playerNumber 4, four players and this user not among them gives a disabled
                // waiting button.
                if (data.selfUid == myUid) {
                    binding.txtDominoJoinBtn.setText(R.string.sud_start)
                    binding.txtDominoJoinBtn.isEnabled = data.playerList.size > 1
                } else {
                    if (data.playerList.any { it.uid == myUid }) {
                        binding.txtDominoJoinBtn.setText(R.string.umo_join_waiting)
                        binding.txtDominoJoinBtn.isEnabled = false
                    } else {
                        if (data.playerList.size < data.playerNumber) {
                            binding.txtDominoJoinBtn.setText(R.string.sud_join)
                            binding.txtDominoJoinBtn.isEnabled = true
                        } else {
                            binding.txtDominoJoinBtn.setText(R.string.umo_join_waiting)
                            binding.txtDominoJoinBtn.isEnabled = false
                        }
                    }
                }
                // Participants must confirm before quitting, with different text for the owner and
                // for others; quit_close then closes the dialog in loadComplete. Non-participants
                // close at once.
                binding.imgDominoClose.setOnClickListenerDebounced {
                    if (data.playerList.any { it.uid == myUid }) {
                        showGameTipsDialog(if (data.selfUid == myUid) mContext.getString(R.string.sud_are_you_sure_close) else mContext.getString(R.string.sud_are_you_quit_fee_return),
                            if (data.selfUid == myUid) mContext.getString(R.string.confirm) else mContext.getString(
                                R.string.sud_exit
                            )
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
                // Starts the game view only while the frame is empty, so repeated status-2 updates
                // do not reload a running game.
                if (binding.frameWebviewRoot.childCount == 0) {
                    binding.frameWebviewRoot.visibility = View.VISIBLE
                    binding.gameMask.visibility = View.VISIBLE
                    gameViewModel.switchGame(mContext, gameId, sudid)
                }
                // Leaving during play warns of a loss rather than a fee return.
                binding.imgDominoClose.setOnClickListenerDebounced {
                    if (data.playerList.any { it.uid == myUid }) {
                        showGameTipsDialog(mContext.getString(R.string.sud_are_you_quit_lost),
                            mContext.getString(R.string.sud_exit)
                        ) {
                            listener.quit()
                            listener.quitGame("quit_close", gameId)
                        }
                    } else {
                        listener.quit()
                        listener.clickClose()
                    }
                }

                binding.imgDominoSound.visibility = View.VISIBLE
                binding.viewDominoCreate.visibility = View.GONE
                binding.viewDominoJoin.visibility = View.GONE
                // The pot shown is the fee times the player count, for example 50 × 4 shows 200.
                binding.txtDominoPlayCurrencyNum.text =
                    (data.currency * data.playerList.size).toString()
                binding.imgDominoPlayCurrencyType.setImageResource(if (data.currencyType == 2) R.drawable.icon_diamond_60 else R.drawable.ludo_heart_icon)
                binding.viewDominoPlayCurrency.visibility = View.VISIBLE
            }

            else -> {
                // Tears down the game view with keep left true, then shows the create panel.
                destory()
                binding.viewDominoPlayCurrency.visibility = View.GONE
                binding.viewDominoCreate.visibility = View.VISIBLE
                binding.viewDominoJoin.visibility = View.GONE
                binding.imgDominoSound.visibility = View.GONE
                binding.imgDominoClose.setOnClickListenerDebounced {
                    listener.quit()
                    listener.clickClose()
                }
            }
        }
    }


    /**
     * Results are shown only while the dialog reports itself showing; otherwise they are dropped.
     */
    fun gameOver(result: ArrayList<DominoGameOverPlayerInfo>) {
        if (isShowing()) {
            DominoGameOverDialog(mContext, result).show()
        }
    }

    private fun showGameSettingDialog() {
        if (isShowing()) {
            // The callback stores the new setting and reports it, so a later dialog opens with
            // this value.
            DominoSettingsDialog(mContext, create) {
                create = it
                listener.role(create)
            }.show()
        }
    }

    private fun showGameRuleDialog() {
        if (isShowing()) {
            // Opens the rule URL from loadConfig together with a fixed ratio string.
            GameRuleDialog(context, rule, "H,375:490").show()
        }
    }

    /**
     * Shows nothing unless this dialog is showing; onConfirm runs only when the confirm button is
     * pressed.
     */
    fun showGameTipsDialog(content: String, btn: String, onConfirm: () -> Unit) {
        if (isShowing()) {
            TipCommonDialog(mContext, mContext.getString(R.string.tips),
                content = content,
                confirmText = btn,
                onConfirm = {
                    onConfirm()
                }).show()
        }
    }

    /**
     * The view cleanup runs only while the binding is still valid, but the view model teardown
     * always runs. keep is forwarded to onDestroy: true by default and false only from the dismiss
     * listener.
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

    override fun onGameStarted() {
        // Reapplies the sound setting once the game is running, so a game that starts while
        // minimized stays silent.
        muteSound()
    }

    /**
     * Set at loading stage 1 and read at stage 3 to log the load time. Example: stage 1 at 10,000
     * ms and stage 3 at 12,500 ms logs 2500.
     */
    private var load = 0L
    override fun onGameLoadingProgress(stage: Int, retCode: Int, progress: Int) {
        when (stage) {
            1 -> {
                load = System.currentTimeMillis()
            }

            3 -> {
                Count.instance.onEventV2(
                    "room_function_load_log",
                    mapOf(
                        "room_function_name" to "Domino",
                        "room_id" to mRoomId(),
                        "room_function_load_time" to (System.currentTimeMillis() - load),
                        "is_load_success" to 1
                    )
                )
            }
        }
    }

    /**
     * True while the dialog is minimized; muteSound silences the game while it is set.
     */
    private var keep = false
    override fun show() {
        super.show()
        // Cleared after showing so that muteSound restores sound to the shared switch value.
        keep = false
        muteSound()
    }
    /**
     * The flag is set before muteSound so sound turns off, and the listener is told about
     * minimizing before the dialog hides.
     */
    internal fun keep() {
        keep = true
        listener.mini()
        hide()
        muteSound()
    }

    /**
     * Effective sound is the shared switch and not minimized: with the switch on and the dialog
     * minimized, both music and effects are turned off.
     */
    private fun muteSound() {
        gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenBgMusic(Rubbish.getGameSoundSwitch() && !keep)
        gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenSound(Rubbish.getGameSoundSwitch() && !keep)
    }

    /**
     * Back and touch outside both minimize rather than dismiss, so the game keeps running in the
     * background.
     */
    override fun onBackPressed() {
        keep()
    }

    override fun onTouchOutside() {
        keep()
    }

    /**
     * Not cancelable, so only the explicit close paths dismiss the dialog.
     */
    override fun getCancelable(): Boolean {
        return false
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onGameMGCommonGameCreateOrder(model: SudMGPMGState.MGCommonGameCreateOrder) {
        // Orders are not handled for this game.
    }


}
