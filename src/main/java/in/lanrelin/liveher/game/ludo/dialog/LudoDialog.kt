/*
 * The Ludo panel of a voice room. With no round it offers to create one (the fee steps and the
 * currency of the room's settings); a waiting round shows its players, and the button joins it, or
 * starts it for its creator once two play; a running round shows the game view of the Sud game;
 * a round's end shows who won. Every request goes through the RoomLudoUIControl.
 */
package `in`.lanrelin.liveher.game.ludo.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.brarimex.game.sud.SudGameViewModel
import com.qh.android.game.ludo.databinding.DialogLudoBinding
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.game.ludo.RoomLudoUIControl
import `in`.lanrelin.liveher.game.ludo.databinding.ViewLudoPlayerBinding
import `in`.lanrelin.liveher.game.ludo.model.LudoCheckResponse
import `in`.lanrelin.liveher.game.ludo.model.LudoResponse
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import tech.sud.mgp.SudMGPWrapper.GameEventListener
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls
import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState

/**
 * Shows one room's Ludo round as one of three groups: create, join, or game. update picks the
 * group from the round's status. The fee picker is local state: config supplies one fee list per
 * currency, and currencyType and feeIndex select the fee that a create request sends. loading and
 * loadComplete, keyed by the request's tag, lock and unlock the buttons while requests run. The
 * Sud game view arrives through gameViewModel's LiveData, and because this dialog is the game's
 * listener, the game's end triggers a silent check whose reply redraws the panel through update.
 */
class LudoDialog(
    private val mContext: FragmentActivity,
    private val control: RoomLudoUIControl,
) : YSBindingDialog<DialogLudoBinding>(mContext), GameEventListener {

    /**
     * This dialog is passed as the GameEventListener, so onGameEnd below receives the game's end.
     */
    private val gameViewModel = SudGameViewModel(this)

    private val myUid: String
        get() = CommonApplication.getInstance().myUid

    /**
     * An empty default until loadConfig runs. With no fees, the picker shows 0 and a create
     * request sends 0.
     */
    private var config = LudoCheckResponse.ConfigInfo()

    /** 1 coins, 2 diamonds */
    private var currencyType = 1
    /**
     * An index into fees(). The click cycle, the currency switch and loadConfig each keep it
     * inside that list.
     */
    private var feeIndex = 0

    override fun onCreateViewBinding() = DialogLudoBinding.inflate(mContext.layoutInflater)

    override fun DialogLudoBinding.init() {
        // Observed for the activity's lifecycle. Each new value replaces the frame's content, and
        // null just empties it.
        gameViewModel.gameViewLiveData.observe(mContext) {
            frameLudoGame.removeAllViews()
            if (it != null) frameLudoGame.addView(it)
        }
        txtLudoMini.setOnClickListenerDebounced { control.mini() }
        txtLudoClose.setOnClickListenerDebounced { control.clickClose() }
        txtLudoFeeValue.setOnClickListenerDebounced {
            // Cycles through the list. With 3 fees, index 2 goes to 0. An empty list still gives
            // size 1 here, so the modulo never divides by zero and the index stays 0.
            feeIndex = (feeIndex + 1) % fees().size.coerceAtLeast(1)
            showFee()
        }
        txtLudoPlayCurrency.setOnClickListenerDebounced {
            currencyType = if (currencyType == 1) 2 else 1
            // The two currencies have separate lists, which may differ in length, so the index
            // restarts at the first fee.
            feeIndex = 0
            showFee()
        }
        txtLudoCreate.setOnClickListenerDebounced {
            control.clickCreate(fees().getOrNull(feeIndex) ?: 0, currencyType, PLAYERS)
        }
        showFee()
    }

    private fun fees() = if (currencyType == 1) config.coinFeeList else config.diamondFeeList

    private fun showFee() {
        binding.txtLudoFeeValue.text = (fees().getOrNull(feeIndex) ?: 0).toString()
        binding.txtLudoPlayCurrency.setText(if (currencyType == 1) R.string.sud_coins else R.string.sud_diamonds)
    }

    fun loadConfig(info: LudoCheckResponse.ConfigInfo) {
        config = info
        // Clamps the index to the new list. Index 3 with a 2-fee list becomes 1, and an empty list
        // gives 0.
        feeIndex = feeIndex.coerceAtMost((fees().size - 1).coerceAtLeast(0))
        if (checkBindingValid()) showFee()
    }

    fun performCreateClick() {
        if (checkBindingValid()) binding.txtLudoCreate.performClick()
    }

    /** A request of this tag is under way. */
    fun loading(tag: String) {
        if (!checkBindingValid()) return
        binding.pgbLudoLoading.visibility = View.VISIBLE
        // Disables only the button of the request that is running. loadComplete re-enables both
        // buttons whatever the tag.
        if (tag == HttpUrls.SUD_GAME_CREATE) binding.txtLudoCreate.isEnabled = false
        if (tag == HttpUrls.SUD_GAME_JOIN || tag == HttpUrls.SUD_GAME_START) binding.txtLudoStartJoinWaiting.isEnabled = false
    }

    fun loadComplete(tag: String) {
        if (!checkBindingValid()) return
        binding.pgbLudoLoading.visibility = View.GONE
        binding.txtLudoCreate.isEnabled = true
        binding.txtLudoStartJoinWaiting.isEnabled = true
    }

    /** The round as it stands now: status 0 none, 1 waiting for players, 2 playing. */
    fun update(data: LudoResponse.LudoGameInfo) {
        if (!checkBindingValid()) return
        binding.groupLudoCreate.visibility = if (data.status == 0) View.VISIBLE else View.GONE
        binding.groupLudoJoin.visibility = if (data.status == 1) View.VISIBLE else View.GONE
        binding.frameLudoGame.visibility = if (data.status == 2) View.VISIBLE else View.GONE
        // Outside the waiting state, the close button goes back to a plain close, replacing the
        // quit prompt that showPlayers installs.
        if (data.status != 1) binding.txtLudoClose.setOnClickListenerDebounced { control.clickClose() }
        when (data.status) {
            1 -> showPlayers(data)
            2 -> {
                binding.txtLudoGameOverResult.visibility = View.GONE
                // The game is switched in only while the frame is empty, so repeated status-2
                // updates do not reload it.
                if (binding.frameLudoGame.childCount == 0) gameViewModel.switchGame(mContext, data.gameId, MG_ID)
            }
            else -> gameViewModel.onDestroy(false)
        }
    }

    private fun showPlayers(data: LudoResponse.LudoGameInfo) {
        binding.txtLudoGameOverResult.visibility = View.GONE
        // The count of players in the list and the seats of the round, for example 2 and 4.
        binding.txtLudoJoinPlayers.text = mContext.getString(R.string.ludo_players, data.playerList.size, data.playerNumber)
        binding.txtLudoJoinFeeValue.text = "${data.currency} " + mContext.getString(if (data.currencyType == 2) R.string.sud_diamonds else R.string.sud_coins)
        binding.llLudoPlayers.removeAllViews()
        data.playerList.forEach { player ->
            val seat = LinearLayout(mContext).apply { orientation = LinearLayout.VERTICAL }
            // Each seat gets weight 1, so the players share the row's width equally.
            binding.llLudoPlayers.addView(seat, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            val view = ViewLudoPlayerBinding.inflate(mContext.layoutInflater, seat)
            view.imgMain.loadImage(player.head, mContext)
            view.imgStatus.visibility = if (player.uid == data.selfUid) View.VISIBLE else View.INVISIBLE
        }
        val joined = data.playerList.any { it.uid == myUid }
        val button = binding.txtLudoStartJoinWaiting
        when {
            // The user whose uid equals selfUid gets the start button. It sends the request only
            // once the list holds more than one player.
            data.selfUid == myUid -> {
                button.setText(R.string.sud_start)
                button.setOnClickListenerDebounced { if (data.playerList.size > 1) control.startGame(data.gameId) }
            }
            // Others may join only if they are not in the list and a seat is free. Otherwise the
            // button just shows waiting and does nothing.
            !joined && data.playerList.size < data.playerNumber -> {
                button.setText(R.string.sud_join)
                button.setOnClickListenerDebounced {
                    showGameTipsDialog(mContext.getString(R.string.sud_join_game_heart_tips, data.currency.toString()), mContext.getString(R.string.confirm)) {
                        control.joinGame(data.gameId)
                    }
                }
            }
            else -> {
                button.setText(R.string.umo_join_waiting)
                button.setOnClickListener(null)
            }
        }
        // A joined player must confirm before quitting. The quit is sent with QUIT_CLOSE, and the
        // control closes the panel when that reply succeeds.
        binding.txtLudoClose.setOnClickListenerDebounced {
            if (joined) {
                showGameTipsDialog(mContext.getString(R.string.sud_are_you_quit_fee_return), mContext.getString(R.string.sud_exit)) {
                    control.quitGame(QUIT_CLOSE, data.gameId)
                }
            } else {
                control.clickClose()
            }
        }
    }

    /** The round ended: who won and what. */
    fun gameOver(winnerName: String, award: String, iWon: Boolean, iPlayed: Boolean) {
        if (!checkBindingValid()) return
        binding.txtLudoGameOverResult.visibility = View.VISIBLE
        // A player who did not win sees the loss text. Winners and onlookers see the winner's name
        // and award.
        binding.txtLudoGameOverResult.text = if (iPlayed && !iWon) mContext.getString(R.string.ludo_lost)
        else mContext.getString(R.string.ludo_won, winnerName, award)
    }

    fun showGameTipsDialog(content: String, btn: String, onConfirm: () -> Unit) {
        // The prompt appears only while this panel is showing. Otherwise onConfirm never runs.
        if (isShowing) {
            TipCommonDialog(mContext, mContext.getString(R.string.tips), content = content, confirmText = btn, onConfirm = { onConfirm() }).show()
        }
    }

    fun destroy() {
        gameViewModel.onDestroy(false)
    }

    override fun onGameLoginCallback(step: Int, errorCode: Int, errorMsg: String, mResult: Boolean, mStartLogin: Boolean) {
    }

    override fun onGameEnd(id: String) {
        // The check runs without a loading state. Its reply reaches update through
        // ludoCheckResponse and sets the panel to the round's new status.
        control.check()
    }

    override fun onGameStarted() {
    }

    override fun onGameLoadingProgress(stage: Int, retCode: Int, progress: Int) {
    }

    override fun onGameMGCommonGameCreateOrder(model: SudMGPMGState.MGCommonGameCreateOrder) {
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    companion object {
        /**
         * The player count that every create request sends.
         */
        const val PLAYERS = 4
        /**
         * The tag of the close button's quit. RoomLudoUIControl.fetchLudoRepsonse compares against
         * it.
         */
        const val QUIT_CLOSE = "quit_close"
        /** the Sud game id of Ludo */
        const val MG_ID = 1468180338417074177L
    }
}
