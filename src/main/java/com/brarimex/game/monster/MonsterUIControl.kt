/*
 * Joins the voice room to its Monster game as DominoUIControl does for Domino: one MonsterDialog,
 * built when the game is first shown and dropped when it closes, and the MonsterPresenter whose
 * requests it makes. The room's game pushes come in through updateGame and gameResult, the
 * dialog's taps through MonsterDialogListener, the presenter's replies through MonsterInterface. The
 * room supplies its id, the icon of a hidden game (miniSize) and its removal (close), and the
 * check that the user is on a mic (checkMic).
 */
package com.brarimex.game.monster

import androidx.fragment.app.FragmentActivity
import com.brarimex.game.monster.dialog.MonsterDialog
import com.brarimex.game.monster.listener.MonsterDialogListener
import com.brarimex.game.monster.model.MonsterCheckResponse
import com.brarimex.game.monster.model.MonsterData
import com.brarimex.game.monster.model.MonsterGameOverPlayerInfo
import com.brarimex.game.monster.model.MonsterResponse
import com.brarimex.game.monster.model.PlayerInfo
import com.brarimex.game.monster.presenter.MonsterPresenter
import com.qualebex.proto.BrarimexProtoRoom.SudGameChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.SudGameResultMessage
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.stat.StatModel
import com.brarimex.game.sud.answerFee
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

/**
 * Unlike JackarooUIControl it implements no room-side interface, so the room calls showRoomGame,
 * updateGame, gameResult and clear directly.
 */
class MonsterUIControl(
    private val context: FragmentActivity,
    private val mRoomId: () -> String,
    private val close: () -> Unit,
    private val miniSize: () -> Unit,
    private val checkMic: () -> Boolean,
) : MonsterDialogListener, MonsterInterface {

    /**
     * Made on first use with this object as its view and the room id supplier, which is read at
     * each request.
     */
    val mPresenter by lazy { MonsterPresenter(this, mRoomId) }

    /**
     * Null when no dialog exists; calls through ?. are skipped then.
     */
    private var mGameDialog: MonsterDialog? = null

    /**
     * The value that every room check sends from check().
     */
    private val gameType = 4

    /**
     * No check is sent here; the new dialog gets check as a function to call, and a reused dialog
     * is only shown again.
     */
    fun showRoomGame(open_type: Int) {
        if (mGameDialog == null) {
            mGameDialog = MonsterDialog(context, mRoomId, this, ::check).apply { show() }
        } else {
            mGameDialog?.show()
        }
    }

    fun createGame() {
        mGameDialog?.performCreateClick()
    }

    /**
     * The push carries no rule, so rule stays Rule() with mode_ex 0, and players start with aid
     * null.
     */
    fun updateGame(data: SudGameChangeMessage) {
        mGameDialog?.update(MonsterData(
            gameId = data.gameId,
            selfUid = data.selfUid,
            status = data.status,
            gameType = data.gameType,
            currency = data.currency,
            currencyType = data.currencyType,
            playerNumber = data.playerNumber,
            playerList = data.playerListList.mapTo(ArrayList()) { PlayerInfo(it.uid, it.name, it.head, it.index) },
        ))
    }

    /**
     * The push has no gender, so each result line gets 0.
     */
    fun gameResult(data: SudGameResultMessage) {
        mGameDialog?.gameOver(data.gameResultListList.mapTo(ArrayList()) {
            MonsterGameOverPlayerInfo(it.uid, it.head, it.name, it.awardValue, it.isEscaped, it.awardType, it.isWin)
        })
    }

    /**
     * The presenter is stopped first, then the dialog's game is ended and the dialog dismissed;
     * the next showRoomGame builds a new dialog.
     */
    fun clear() {
        mPresenter.clear()
        mGameDialog?.destory(false)
        mGameDialog?.dismiss()
        mGameDialog = null
    }

    // ---- the dialog's taps

    override fun quit() {
        // Only asks the room to hide the game; the dialog is not dropped.
        close()
    }

    /**
     * The presenter lives on; only the dialog is released.
     */
    override fun clickClose() {
        mGameDialog?.dismiss()
        mGameDialog = null
    }

    /**
     * aid is the user's own uid; quit_type is kept outside the JSON and returned as the tag.
     */
    override fun quitGame(quit_type: String, gameId: String) {
        mPresenter.quitSudGame(toJson {
            put("roomId", mRoomId())
            put("gameId", gameId)
            put("aid", CommonApplication.getInstance().myUid)
        }, quit_type)
    }

    /**
     * No seat index is sent, unlike Jackaroo's joinGame.
     */
    override fun joinGame(gameId: String) {
        mPresenter.joinSudGame(toJson {
            put("roomId", mRoomId())
            put("gameId", gameId)
        })
    }

    /**
     * Nothing is sent without a mic; otherwise roomId is added to the panel's JSON.
     */
    override fun clickCreate(data: String) {
        if (checkMic()) {
            mPresenter.createSudGame(toJson(data) {
                put("roomId", mRoomId())
            })
        }
    }

    /**
     * aid names the player being removed, not the user.
     */
    override fun kickout(aid: String, gameId: String) {
        mPresenter.kickOutSudGame(toJson {
            put("roomId", mRoomId())
            put("gameId", gameId)
            put("aid", aid)
        })
    }

    override fun startGame(gameId: String) {
        mPresenter.startSudGame(toJson {
            put("roomId", mRoomId())
            put("gameId", gameId)
        })
    }

    override fun role(role: Int) {
        mPresenter.setSudRole(role)
    }

    override fun check() {
        mPresenter.checkSudGame(gameType)
    }

    override fun mini() {
        miniSize()
    }

    // ---- the presenter's replies

    override fun showLoading(tag: String) {
        mGameDialog?.loading(tag)
    }

    /**
     * Ends the loading for tag only; the error text arrives through the three-argument onError as
     * a toast.
     */
    override fun onError(tag: String) {
        mGameDialog?.loadComplete(tag)
    }

    /**
     * The fee reply's code is handled before the loading ends and the round is redrawn.
     */
    override fun fetchGameResponse(type: String, response: MonsterResponse) {
        answerFee(context, response.code, response.msg)
        mGameDialog?.loadComplete(type)
        mGameDialog?.update(response.data)
    }

    /**
     * Config goes in before the round; the loading is ended under the check URL's key.
     */
    override fun checkGameResponse(response: MonsterCheckResponse) {
        mGameDialog?.loadConfig(response.data.configInfo)
        mGameDialog?.loadComplete(HttpUrls.SUD_GAME_CHECK)
        mGameDialog?.update(response.data.gameInfo)
    }

    /**
     * Empty; loading is tracked per tag instead.
     */
    override fun showLoading(type: Int) {
    }

    override fun hideLoading() {
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        msg.toastShort()
    }

    /**
     * Empty; replies arrive through fetchGameResponse and checkGameResponse.
     */
    override fun fetchedData(isRefresh: Boolean, result: BaseResponse) {
    }
}
