/*
 * Joins the voice room to its Ludo game: one LudoDialog, built when the game is first shown and
 * kept while it is hidden, and the RoomLudoPresenter whose requests it makes. The room's game
 * pushes come in through RoomLudoUIAPI, the presenter's replies through RoomLudoInterface. The
 * room supplies its id (mRoomId), the hidden game's icon (miniSize) and its removal (close), and
 * the check that the user is on a mic (checkMic), which asks the user to take one when not.
 */
package `in`.lanrelin.liveher.game.ludo

import androidx.fragment.app.FragmentActivity
import com.brarimex.game.sud.answerFee
import com.qualebex.proto.BrarimexProtoRoom.SudGameChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.SudGameResultMessage
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.game.ludo.dialog.LudoDialog
import `in`.lanrelin.liveher.game.ludo.model.LudoCheckResponse
import `in`.lanrelin.liveher.game.ludo.model.LudoResponse
import `in`.lanrelin.liveher.game.ludo.presenter.RoomLudoPresenter
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.stat.StatModel
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

/**
 * Routes the room's Ludo traffic between three parties: the room's pushes come in through the
 * RoomLudoUIAPI methods and are turned into calls on the dialog, the dialog's buttons call the
 * public methods here, which build JSON bodies carrying the room id for mPresenter, and the
 * presenter's replies come back through the RoomLudoInterface methods. The only state shared
 * across these paths is mGameDialog. It is null until the first showRoomLudoGame and is set back
 * to null by clear and clickClose. Every dialog call uses a safe call, so a push or reply that
 * arrives while it is null is dropped.
 */
class RoomLudoUIControl(
    private val context: FragmentActivity,
    private val mRoomId: () -> String,
    private val close: () -> Unit,
    private val miniSize: () -> Unit,
    private val checkMic: () -> Boolean,
) : RoomLudoUIAPI, RoomLudoInterface {

    /**
     * Created on first use. It receives this object as its view and receives mRoomId as a function
     * rather than a fixed id.
     */
    val mPresenter by lazy { RoomLudoPresenter(this, mRoomId) }

    private var mGameDialog: LudoDialog? = null

    override fun showRoomLudoGame(open_type: Int) {
        val dialog = mGameDialog
        if (dialog == null) {
            mGameDialog = LudoDialog(context, this).apply { show() }
            // The room check runs only when a new dialog is built. A dialog that was hidden and is
            // shown again keeps whatever state was last pushed to it.
            mPresenter.checkGame()
        } else {
            dialog.show()
        }
    }

    override fun createGame() {
        mGameDialog?.performCreateClick()
    }

    override fun updateGame(data: SudGameChangeMessage) {
        // With no round (status 0) the room removes the game's icon. Any other status keeps the
        // icon through miniSize.
        if (data.status == 0) close() else miniSize()
        // The proto push is converted to the same LudoGameInfo that presenter replies carry, so
        // both go through LudoDialog.update.
        mGameDialog?.update(LudoResponse.LudoGameInfo(
            gameId = data.gameId,
            selfUid = data.selfUid,
            status = data.status,
            currency = data.currency,
            currencyType = data.currencyType,
            playerNumber = data.playerNumber,
            playerList = data.playerListList.map { LudoResponse.Player(it.uid, it.name, it.head, it.index) },
        ))
    }

    override fun gameResult(data: SudGameResultMessage) {
        val myUid = CommonApplication.getInstance().myUid
        // The winner is the first entry whose isWin is 2. If the list has no such entry, nothing
        // is shown.
        val winner = data.gameResultListList.firstOrNull { it.isWin == 2 } ?: return
        // The last flag is true when the user's uid appears anywhere in the result list. The
        // dialog uses it to tell a loser from an onlooker.
        mGameDialog?.gameOver(
            winner.name, winner.awardValue,
            winner.uid == myUid, data.gameResultListList.any { it.uid == myUid }
        )
    }

    /**
     * Stops the presenter and the Sud game view before dismissing the dialog. Clearing the field
     * makes the next showRoomLudoGame build a new dialog and check the game again.
     */
    override fun clear() {
        mPresenter.clear()
        mGameDialog?.destroy()
        mGameDialog?.dismiss()
        mGameDialog = null
    }

    // ---- the panel's requests

    fun clickCreate(fee: Int, currencyType: Int, playerNumber: Int) {
        // Nothing is sent unless checkMic returns true. The fee goes out as a string, while the
        // other numbers go out as ints.
        if (checkMic()) {
            mPresenter.createLudoGame(toJson {
                put("roomId", mRoomId())
                put("gameType", GAME_TYPE)
                put("currency", fee.toString())
                put("currencyType", currencyType)
                put("playerNumber", playerNumber)
            })
        }
    }

    fun joinGame(gameId: String) {
        mPresenter.joinLudoGame(toJson {
            put("roomId", mRoomId())
            put("gameId", gameId)
        })
    }

    fun startGame(gameId: String) {
        mPresenter.startLudoGame(toJson {
            put("roomId", mRoomId())
            put("gameId", gameId)
        })
    }

    fun quitGame(quitType: String, gameId: String) {
        // quitType is not part of the body. It is passed separately and returns as the type of
        // fetchLudoRepsonse, where QUIT_CLOSE is recognised.
        mPresenter.quitGame(toJson {
            put("roomId", mRoomId())
            put("gameId", gameId)
            put("aid", CommonApplication.getInstance().myUid)
        }, quitType)
    }

    fun check() {
        // A check without the loading state. LudoDialog.onGameEnd calls it to refresh the panel
        // after a game.
        mPresenter.checkGame(isLoading = false)
    }

    /** The panel hides; the game's icon stays in the room. */
    fun mini() {
        miniSize()
        mGameDialog?.hide()
    }

    fun clickClose() {
        mGameDialog?.destroy()
        mGameDialog?.dismiss()
        mGameDialog = null
    }

    // ---- RoomLudoInterface

    override fun showLoading(tag: String) {
        mGameDialog?.loading(tag)
    }

    override fun onError(tag: String) {
        mGameDialog?.loadComplete(tag)
    }

    override fun ludoCheckResponse(response: LudoCheckResponse) {
        mGameDialog?.loadConfig(response.data.configInfo)
        mGameDialog?.loadComplete(HttpUrls.SUD_GAME_CHECK)
        mGameDialog?.update(response.data.gameInfo)
    }

    override fun fetchLudoRepsonse(type: String, response: LudoResponse) {
        // The block, which offers the way to the wallet, is handed to answerFee together with the
        // reply's code and message.
        answerFee(context, response.code, response.msg) {
            mGameDialog?.showGameTipsDialog(
                context.getString(R.string.coin_insufficient_balance), context.getString(R.string.wallet_exchange)
            ) { LoginManager.getInstance().goWallet(context, false) }
        }
        mGameDialog?.loadComplete(type)
        // A successful quit from the close button shuts the panel. Every other reply, including a
        // failed quit, redraws the round it carries.
        if (type == LudoDialog.QUIT_CLOSE && response.code == 0) clickClose() else mGameDialog?.update(response.data)
    }

    override fun showLoading(type: Int) {
    }

    override fun hideLoading() {
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        // Of these RefreshV2Interface callbacks only errors reach the user. The loading and data
        // callbacks have empty bodies.
        msg.toastShort()
    }

    override fun fetchedData(isRefresh: Boolean, result: BaseResponse) {
    }

    companion object {
        const val GAME_TYPE = 2
    }
}
