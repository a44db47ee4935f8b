/*
 * Hosts a UMO game room in a bottom-anchored dialog. The player can pick an entry fee, create a
 * game, fill or leave one of six lobby seats, and watch the running game in an embedded view.
 * Server state arrives through update(), whose status value chooses one of three panels: create,
 * lobby or playing. loading() and loadComplete() switch spinners and button labels on and off
 * around each request named by HttpUrls. User actions are passed to UMODialogListener rather than
 * handled here, and game SDK events come back through the GameEventListener overrides. loadConfig
 * must run before the create controls work, because it installs the fee buttons' handlers and fee
 * lists, while the keep flag set on minimizing decides whether game sound plays.
 */
package com.brarimex.game.umo.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.brarimex.game.R
import com.brarimex.game.databinding.DialogUmoLayoutBinding
import com.brarimex.game.umo.listener.UMODialogListener
import com.brarimex.game.umo.model.UMOConfigInfo
import com.brarimex.game.umo.model.UMOData
import com.brarimex.game.umo.model.UMOGameOverPlayerInfo
import com.brarimex.game.umo.model.YsUMOViewModel
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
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

class UMODialog(
    private val mContext: FragmentActivity,
    private val mRoomId: () -> String,
    private val listener: UMODialogListener
) : YSBindingDialog<DialogUmoLayoutBinding>(mContext), GameEventListener {

    /**
     * Holds the last status from update(), and gameId holds the game id from that update, which
     * every later listener call sends back.
     */
    private var status = 0

    private var gameId = ""

    /**
     * The view model gets this dialog as its game event listener, and its gameViewLiveData
     * supplies the view embedded in frameWebviewRoot.
     */
    private val gameViewModel = YsUMOViewModel(this@UMODialog)

    /**
     * Read once when the dialog is built, and an empty string when MMKV has no value; it is
     * compared with player uids, seat ids and the room id to decide which controls this user sees.
     */
    private var myUid: String =
        YSPreferencesManager.mMMKV?.getString(YSPreferencesManager.prefix.getKey("uid"), "") ?: ""
    /**
     * Passed unchanged to gameViewModel.switchGame when play starts.
     */
    private var sudid = 1472142559912517633L
    /**
     * The createGame value from the config; the settings dialog can change it, and each change is
     * reported through listener.role.
     */
    private var create = 0
    /**
     * 1 selects coinList and 2 selects diamondList; currencyIndex is a position in whichever list
     * is selected.
     */
    private var currencyType = 1
    private var currencyIndex = 0

    private var coinList: List<Int> = emptyList()
    private var diamondList: List<Int> = emptyList()

    private val helper = CheckedOnlyOneHelper()

    /**
     * True while the dialog is minimized by keep(); show() clears it, and muteSound() keeps the
     * game silent while it is set.
     */
    private var keep = false
    /**
     * Time in milliseconds when loading stage 1 began, used at stage 3 to report how long loading
     * took.
     */
    private var load = 0L

    override fun onCreateViewBinding(): DialogUmoLayoutBinding {
        return DialogUmoLayoutBinding.inflate(mContext.layoutInflater)
    }

    /**
     * The helper keeps only one of the two currency radios checked, and switching currency resets
     * the index to 0 because the two fee lists can differ in length.
     */
    override fun DialogUmoLayoutBinding.init() {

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

        // A null game view clears the frame; otherwise the view is added at full width and height
        // (-1 is MATCH_PARENT).
        gameViewModel.gameViewLiveData.observe(mContext){
            if (it==null){
                frameWebviewRoot.removeAllViews()
            }else{
                frameWebviewRoot.addView(it,-1,-1)
            }
        }
        imgUmoMini.setOnClickListenerDebounced {
            keep()
        }
        // The icon is set from the shared sound switch at init and updated again on every toggle.
        imgUmoSound.setImageResource(if (Rubbish.getGameSoundSwitch()) R.drawable.icon_umo_sound else R.drawable.icon_umo_sound_close)
        imgUmoSound.setOnClickListenerDebounced {
            Rubbish.setGameSoundSwitch(!Rubbish.getGameSoundSwitch())
            gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenSound(Rubbish.getGameSoundSwitch())
            imgUmoSound.setImageResource(if (Rubbish.getGameSoundSwitch()) R.drawable.icon_umo_sound else R.drawable.icon_umo_sound_close)
        }
        imgUmoFaq.setOnClickListenerDebounced {
            showGameRuleDialog()
        }
        imgUmoSetting.setOnClickListenerDebounced {
            showGameSettingDialog()
        }
        // Default close handler; update() replaces it with a handler that suits each status.
        imgUmoClose.setOnClickListenerDebounced {
            listener.quit()
            listener.clickClose()
        }
        // Dismissing, unlike the other teardown paths, calls destory with keep=false.
        setOnDismissListener {
            listener.clickClose()
            destory(false)
        }
    }

    /**
     * Shows the fee at currencyIndex in the selected list, using 100 coins or 3 diamonds when the
     * index is out of range, and greys out a step button at either end. Example: coinList [100,
     * 500, 1000] with index 2 shows "1000", the reduce button is enabled and the add button is
     * greyed because 2 == size - 1.
     */
    private fun changeGameFee() {
        binding.txtUmoCreateFeeNum.text =
            if (currencyType == 1) (coinList.getOrNull(currencyIndex)
                ?: 100).toString() else (diamondList.getOrNull(currencyIndex)
                ?: 3).toString()
        binding.imgUmoCreateFeeType.setImageResource(if (currencyType == 1) R.drawable.ludo_heart_icon else R.drawable.icon_diamond_60)
        binding.imgUmoCreateFeeReduce.setImageResource(if (currencyIndex == 0) R.drawable.img_umo_fee_redu_dis else R.drawable.img_umo_fee_redu)
        binding.imgUmoCreateFeeAdd.setImageResource(
            if (currencyIndex == (if (currencyType == 1) coinList.size else diamondList.size) - 1) R.drawable.img_umo_fee_add_dis else R.drawable.img_umo_fee_add
        )

    }

    /**
     * Restores the last chosen currency and index from Rubbish; the radio index is currencyType -
     * 1, so type 1 checks the first radio.
     */
    fun loadConfig(info: UMOConfigInfo) {
        currencyIndex = Rubbish.getLastUMOIndex()
        currencyType = Rubbish.getLastUMOType()
        helper.setCheckedRadioButton(currencyType - 1)
        coinList = info.coinFeeList
        diamondList = info.diamondFeeList
        create = info.createGame

        // The settings button is visible only when the room id string contains this user's uid.
        binding.imgUmoSetting.isVisible = mRoomId().contains(myUid)

        // The index never goes below 0.
        binding.imgUmoCreateFeeReduce.setOnClickListenerDebounced {
            if (currencyIndex > 0) {
                currencyIndex--
                changeGameFee()
            }
        }
        // Bounded by the last index of the list passed into this call, so the index never passes
        // the end of the list.
        binding.imgUmoCreateFeeAdd.setOnClickListenerDebounced {
            if (currencyIndex < (if (currencyType == 1) info.coinFeeList.size else info.diamondFeeList.size) - 1) {
                currencyIndex++
                changeGameFee()
            }
        }
        // Saves the selection into Rubbish before sending, so the next loadConfig starts from it.
        // The request JSON has the same fee fallbacks as changeGameFee and a fixed player count of
        // 6, matching the six lobby seats.
        binding.txtUmoCreate.setOnClickListenerDebounced {
            listener.clickCreate(toJson {
                Rubbish.setLastUMOIndex(currencyIndex)
                Rubbish.setLastUMOType(currencyType)
                put("gameType", 3)//umo 3
                put(
                    "currency",
                    if (currencyType == 1) (info.coinFeeList.getOrNull(currencyIndex)
                        ?: 100).toString() else (info.diamondFeeList.getOrNull(currencyIndex)
                        ?: 3).toString()
                )
                put("currencyType", currencyType)
                put("playerNumber", 6)
            })
        }
        changeGameFee()
    }

    /**
     * Runs the same create path as a tap; the create handler is installed only by loadConfig.
     */
    fun performCreateClick() {
        binding.txtUmoCreate.performClick()
    }

    /**
     * Each case is undone by the matching case in loadComplete. A check request hides both the
     * create and lobby panels until it completes, and a quit request shows the spinner until
     * loadComplete gets "quit_close" or "quit_not_close".
     */
    fun loading(type: String) {
        when (type) {
            HttpUrls.SUD_GAME_CREATE -> {
                binding.txtUmoCreate.run {
                    isEnabled = false
                    setText(R.string.loading)
                }
            }

            HttpUrls.SUD_GAME_CHECK -> {
                binding.pgbUmoLoading.visibility = View.VISIBLE
                binding.viewUmoCreate.visibility = View.GONE
                binding.viewUmoJoin.visibility = View.GONE
            }

            HttpUrls.SUD_GAME_START -> {
                binding.txtUmoJoinBtn.run {
                    isEnabled = false
                    setText(R.string.loading)
                }
            }
            HttpUrls.SUD_GAME_JOIN -> {
                binding.txtUmoJoinBtn.run {
                    isEnabled = false
                    setText(R.string.loading)
                }
            }
            HttpUrls.SUD_GAME_QUIT ->{
                binding.pgbUmoLoading.visibility = View.VISIBLE
            }
        }
    }

    /**
     * mStartLogin true means login is still running, so the spinner shows. After a failed login, a
     * dialog that cannot be cancelled opens on the top activity, offering a retry through reLogin
     * or an exit that quits and closes.
     */
    override fun onGameLoginCallback(
        step: Int,
        errorCode: Int,
        errorMsg: String,
        mResult: Boolean,
        mStartLogin: Boolean
    ) {
        if (mStartLogin) {
            binding.pgbUmoLoading.visibility = View.VISIBLE
        } else {
            binding.pgbUmoLoading.visibility = View.GONE
            if (!mResult) {
                val msg =
                    R.string.third_game_load_failed.strV(step.toString()) + "\nerrorCode:$errorCode\nerrorMsg:$errorMsg"
                ActivityUtils.getTopActivity()?.run {
                    TipCommonDialog(
                        this@run,
                        getString(R.string.tips),
                        msg,
                        confirmText = getString(R.string.retry),
                        cancelText = getString(R.string.sud_exit),
                        cancelable = false,
                        onConfirm = {
                            gameViewModel.reLogin(this@run)
                        },
                        onCancel = {
                            listener.quit()
                            listener.clickClose()
                        }
                    ).show()
                }
            }
        }
    }

    /**
     * A finished check shows only the create panel; a later update() may replace it with the lobby
     * or game panel. Join and start share txtUmoJoinBtn, and each restores its own label.
     */
    fun loadComplete(type: String) {
        when (type) {
            HttpUrls.SUD_GAME_CHECK -> {
                binding.pgbUmoLoading.visibility = View.GONE
                binding.viewUmoCreate.visibility = View.VISIBLE
            }

            HttpUrls.SUD_GAME_CREATE -> {
                binding.txtUmoCreate.run {
                    isEnabled = true
                    setText(R.string.umo_create)
                }
            }

            HttpUrls.SUD_GAME_JOIN -> {
                binding.txtUmoJoinBtn.run {
                    isEnabled = true
                    setText(R.string.sud_join)
                }
            }

            HttpUrls.SUD_GAME_START -> {
                binding.txtUmoJoinBtn.run {
                    isEnabled = true
                    setText(R.string.sud_start)
                }
            }
            "quit_close" -> {
                binding.pgbUmoLoading.visibility = View.GONE
                listener.clickClose()
            }
            "quit_not_close" ->{
                binding.pgbUmoLoading.visibility = View.GONE
            }
        }
    }

    /**
     * Status 1 shows the lobby, 2 shows the running game and any other value returns to the create
     * panel. The lobby and create paths first tear down any embedded game with keep defaulting to
     * true.
     */
    @SuppressLint("CheckResult")
    fun update(data: UMOData) {
        status = data.status
        gameId = data.gameId
        when (data.status) {
            1 -> {
                destory()
                binding.viewUmoCreate.visibility = View.GONE
                binding.viewUmoPlayCurrency.visibility = View.GONE
                binding.viewUmoJoin.visibility = View.VISIBLE
                binding.imgUmoJoinFeeType.setImageResource(if (data.currencyType == 2) R.drawable.icon_diamond_60 else R.drawable.ludo_heart_icon)
                binding.txtUmoJoinFeeNum.text = data.currency.toString()
                binding.imgUmoSound.visibility = View.GONE
                binding.txtUmoJoinTitle.text =
                    String.format(Locale.US, mContext.getString(R.string.sud_x_players, data.playerList.size.toString()))

                // Seats are matched to playerList by index, so seats past the list's end get null
                // and show as empty.
                listOf(
                    binding.viewUmoJoinPlayer1,
                    binding.viewUmoJoinPlayer2,
                    binding.viewUmoJoinPlayer3,
                    binding.viewUmoJoinPlayer4,
                    binding.viewUmoJoinPlayer5,
                    binding.viewUmoJoinPlayer6,
                ).forEachIndexed { index, view ->
                    view.join(data.playerList.getOrNull(index))
                    // Tapping an occupied seat minimizes the dialog and posts that player's info
                    // card. Tapping an empty seat does nothing if this user is already seated or
                    // the seat index is not below playerNumber; otherwise it asks the user to
                    // confirm the fee, then joins.
                    view.setOnClickListenerDebounced {
                        if (!view.isEmpty) {
                            keep()
                            EventBus.getDefault().post(OpenInfoCardEvent().apply {
                                setAid(data.playerList.getOrNull(index)?.uid)
                                setHead(data.playerList.getOrNull(index)?.head)
                                setName(data.playerList.getOrNull(index)?.name)
                            })
                        } else {
                            for (info in data.playerList) {
                                if (info.uid == myUid) return@setOnClickListenerDebounced
                            }
                            if (index < data.playerNumber) {
                                val tips = when (data.currencyType) {
                                    1 -> mContext.getString(R.string.sud_join_game_heart_tips, data.currency.toString())
                                    2 -> mContext.getString(
                                        R.string.sud_join_game_diamonds_tips,
                                        data.currency.toString()
                                    )

                                    else -> ""
                                }
                                showGameTipsDialog(tips, mContext.getString(R.string.confirm)) {
                                    listener.joinGame(gameId)
                                }
                            }
                        }
                    }

                    // When selfUid equals this user, the kick icon shows on every occupied seat
                    // except their own and removes that player. Everyone else sees it only on
                    // their own seat, where it acts as leave with "quit_not_close", so the dialog
                    // stays open.
                    if (data.selfUid == myUid) {
                        view.showKick(!view.isEmpty && data.selfUid != view.aid)
                        view.imgKick.setOnClickListenerDebounced {
                            listener.kickout(view.aid, gameId)
                        }
                    } else {
                        view.showKick(myUid == view.aid)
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
                // The owner sees Start, enabled once there are at least two players. Seated
                // members see the waiting text. Outsiders see Join while seats are free and the
                // waiting text when the room is full.
                if (data.selfUid == myUid) {
                    binding.txtUmoJoinBtn.setText(R.string.sud_start)
                    binding.txtUmoJoinBtn.visibility = View.VISIBLE
                    binding.txtUmoJoinBtn.isEnabled = data.playerList.size > 1
                    binding.txtUmoJoinWaiting.visibility = View.GONE
                } else {
                    if (data.playerList.any { it.uid == myUid }) {
                        binding.txtUmoJoinBtn.visibility = View.INVISIBLE
                        binding.txtUmoJoinWaiting.visibility = View.VISIBLE
                    } else {
                        if (data.playerList.size < data.playerNumber) {
                            binding.txtUmoJoinBtn.setText(R.string.sud_join)
                            binding.txtUmoJoinBtn.visibility = View.VISIBLE
                            binding.txtUmoJoinBtn.isEnabled = true
                            binding.txtUmoJoinWaiting.visibility = View.GONE
                        } else {
                            binding.txtUmoJoinBtn.visibility = View.INVISIBLE
                            binding.txtUmoJoinWaiting.visibility = View.VISIBLE
                        }
                    }
                }
                // The handler captures this update's data, so it checks the same conditions again
                // instead of trusting the button's enabled state.
                binding.txtUmoJoinBtn.setOnClickListenerDebounced {
                    if (data.selfUid == myUid) {
                        if (data.playerList.size > 1) {
                            listener.startGame(gameId)
                        }
                    } else {
                        for (info in data.playerList) {
                            if (info.uid == myUid) return@setOnClickListenerDebounced
                        }
                        if (data.playerList.size < data.playerNumber) {
                            val tips = when (data.currencyType) {
                                1 -> mContext.getString(R.string.sud_join_game_heart_tips, data.currency.toString())
                                2 -> mContext.getString(
                                    R.string.sud_join_game_diamonds_tips,
                                    data.currency.toString()
                                )

                                else -> ""
                            }
                            showGameTipsDialog(tips, mContext.getString(R.string.confirm)) {
                                listener.joinGame(gameId)
                            }
                        }
                    }
                }
                // Seated users must confirm before leaving: the owner sees the close message and
                // other members see the fee-refund message. Users without a seat close straight
                // away.
                binding.imgUmoClose.setOnClickListenerDebounced {
                    val isMember = data.playerList.any { it.uid == myUid }
                    if (isMember) {
                        showGameTipsDialog(
                            if (data.selfUid == myUid) mContext.getString(R.string.sud_are_you_sure_close)
                            else mContext.getString(R.string.sud_are_you_quit_fee_return),
                            if (data.selfUid == myUid) mContext.getString(R.string.confirm)
                            else mContext.getString(R.string.sud_exit),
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

            // A game view is created only while the frame is empty, so repeated status-2 updates
            // do not restart the running game.
            2 -> {
                if (binding.frameWebviewRoot.childCount==0){
                    binding.frameWebviewRoot.visibility = View.VISIBLE
                    gameViewModel.switchGame(mContext, gameId, sudid)
                }
                if (binding.frameWebviewRoot.childCount==0){
                    binding.frameWebviewRoot.visibility = View.VISIBLE
                    gameViewModel.switchGame(mContext, gameId, sudid)
                }
                // Players are warned before leaving a game in progress, and spectators close
                // without a prompt.
                binding.imgUmoClose.setOnClickListenerDebounced {
                    for (info in data.playerList) {
                        if (info.uid == myUid) {
                            showGameTipsDialog(
                                mContext.getString(R.string.sud_are_you_quit_lost),
                                mContext.getString(R.string.sud_exit)
                            ) {
                                listener.quit()
                                listener.quitGame("quit_close", gameId)
                            }
                            return@setOnClickListenerDebounced
                        }
                    }
                    listener.quit()
                    listener.clickClose()
                }
                binding.imgUmoSound.visibility = View.VISIBLE
                binding.viewUmoCreate.visibility = View.GONE
                binding.viewUmoJoin.visibility = View.GONE
                // The pot shown is the fee times the number of players, for example 100 × 4 = 400.
                binding.txtUmoPlayCurrencyNum.text = (data.currency * data.playerList.size).toString()
                binding.imgUmoPlayCurrencyType.setImageResource(if (data.currencyType == 2) R.drawable.icon_diamond_60 else R.drawable.ludo_heart_icon)
                binding.viewUmoPlayCurrency.visibility = View.VISIBLE
            }

            else -> {
                // Any other status clears the game and returns to the create panel with a plain
                // close handler.
                destory()
                binding.viewUmoPlayCurrency.visibility = View.GONE
                binding.viewUmoCreate.visibility = View.VISIBLE
                binding.viewUmoJoin.visibility = View.GONE
                binding.imgUmoSound.visibility = View.GONE
                binding.imgUmoClose.setOnClickListenerDebounced {
                    listener.quit()
                    listener.clickClose()
                }
            }
        }

    }

    /**
     * Results are shown only while this dialog is visible, not while it is minimized.
     */
    fun gameOver(result: ArrayList<UMOGameOverPlayerInfo>) {
        if (isShowing()) {
            UMOGameOverDialog(mContext, result).show()
        }
    }

    /**
     * The settings dialog's callback stores the new role value and reports it to the listener.
     */
    private fun showGameSettingDialog() {
        if (isShowing()) {
            UMOSettingsDialog(mContext, create, {
                create = it
                listener.role(create)
            }).show()
        }
    }

    private fun showGameRuleDialog() {
        if (isShowing()) {
            GameRuleDialog(context).show()
        }
    }


    /**
     * Does nothing while the dialog is hidden or minimized, so confirmations never open over a
     * closed dialog.
     */
    fun showGameTipsDialog(content: String, btn: String, onConfirm: () -> Unit) {
        if (isShowing()) {
            TipCommonDialog(
                mContext,
                mContext.getString(R.string.tips),
                content,
                confirmText = btn,
                onConfirm = {
                    onConfirm.invoke()
                }).show()
        }
    }

    /**
     * checkBindingValid guards against using the binding after it has been released; keep is
     * passed to the view model's onDestroy to choose how much it tears down.
     */
    fun destory(keep:Boolean = true) {
        if (checkBindingValid()) {
            binding.frameWebviewRoot.removeAllViews()
            binding.frameWebviewRoot.visibility = View.GONE
        }
        gameViewModel.onDestroy(keep)
    }

    /**
     * Clears the embedded game, then calls listener.check().
     */
    @SuppressLint("CheckResult")
    override fun onGameEnd(id: String) {
        destory()
        listener.check()
    }


    /**
     * Applies the sound setting again once the game has started.
     */
    override fun onGameStarted() {
        muteSound()
    }

    override fun onGameMGCommonGameCreateOrder(model: SudMGPMGState.MGCommonGameCreateOrder) {
        listener.createOrder(gameId, model)
    }

    override fun getCancelable(): Boolean {
        return false
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * A shown dialog is no longer minimized, so keep is cleared before the sound setting is
     * applied again.
     */
    override fun show() {
        super.show()
        keep = false
        muteSound()
    }

    /**
     * Only stages 1 and 3 are used. For example, stage 1 at 10000 ms and stage 3 at 12500 ms log a
     * load time of 2500 with success flag 1.
     */
    override fun onGameLoadingProgress(stage: Int, retCode: Int, progress: Int) {
        when(stage){
            1 ->{
                load = System.currentTimeMillis()
            }
            3 ->{
                Count.instance.onEventV2("room_function_load_log",
                    mapOf(
                        "room_function_name" to "UMO",
                        "room_id" to mRoomId.invoke(),
                        "room_function_load_time" to System.currentTimeMillis() - load,
                        "is_load_success" to 1
                    )
                )
            }
        }
    }

    /**
     * Minimizes without dismissing: hide() does not fire the dismiss listener, so the game is not
     * torn down, and sound is muted because keep is now true.
     */
    fun keep() {
        keep = true
        listener.mini()
        hide()
        muteSound()
    }

    /**
     * Sound plays only when the shared switch is on and the dialog is not minimized.
     */
    private fun muteSound() {
        gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenSound(Rubbish.getGameSoundSwitch() && !keep)
    }

    /**
     * Back minimizes the dialog instead of closing it, which keeps the game running.
     */
    override fun onBackPressed() {
        keep()
    }

    /**
     * A touch outside also minimizes rather than dismisses.
     */
    override fun onTouchOutside() {
        keep()
    }
}
