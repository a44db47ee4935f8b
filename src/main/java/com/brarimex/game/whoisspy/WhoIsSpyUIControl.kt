/*
 * Joins the voice room to its "who is the spy" game as JackarooUIControl does for Jackaroo: one
 * WhoIsSpyDialog, built when the game is first shown and dropped when it closes, and the
 * WhoIsSpyPresenter whose requests it makes. The room's game pushes come in through updateGame and
 * gameResult, the dialog's taps through WhoIsSpyDialogListener, the presenter's replies through
 * WhoisSpyInterface. The room supplies its id, the icon of a hidden game (miniSize) and its removal
 * (close), the check that the user is on a mic (checkMic) and the room's copy of the round (onUpdate).
 */
package com.brarimex.game.whoisspy

import androidx.fragment.app.FragmentActivity
import com.brarimex.game.whoisspy.dialog.WhoIsSpyDialog
import com.brarimex.game.whoisspy.listener.WhoIsSpyDialogListener
import com.brarimex.game.whoisspy.presenter.WhoIsSpyPresenter
import com.qualebex.proto.BrarimexProtoRoom.SudGameChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.SudGameResultMessage
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.WhoIsSpyCheckResponse
import `in`.lanrelin.liveher.model.WhoIsSpyData
import `in`.lanrelin.liveher.model.WhoIsSpyGameOverPlayerInfo
import `in`.lanrelin.liveher.model.WhoIsSpyPlayerInfo
import `in`.lanrelin.liveher.model.WhoIsSpyResponse
import `in`.lanrelin.liveher.model.WhoIsSpyRule
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.utils.GsonUtil
import com.brarimex.game.sud.answerFee
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

class WhoIsSpyUIControl(
    private val context: FragmentActivity,
    private val mRoomId: () -> String,
    private val close: () -> Unit,
    private val miniSize: () -> Unit,
    private val checkMic: () -> Boolean,
    private val onUpdate: (WhoIsSpyData) -> Unit,
) : WhoIsSpyUIAPI, WhoIsSpyDialogListener, WhoisSpyInterface {

    val mPresenter by lazy { WhoIsSpyPresenter(this, mRoomId) }

    private var mGameDialog: WhoIsSpyDialog? = null

    /** the round as last shown */
    private var game = WhoIsSpyData()

    override fun showRoomGame(open_type: Int) {
        if (mGameDialog == null) {
            mGameDialog = WhoIsSpyDialog(context, mRoomId, this).apply { show() }
            mPresenter.checkSudGame(GAME_TYPE)
        } else {
            mGameDialog?.show()
        }
    }

    override fun createGame() {
        mGameDialog?.performCreateClick()
    }

    override fun joinGame() {
        mGameDialog?.performJoinClick()
    }

    override fun updateGame(data: SudGameChangeMessage) {
        val rule = if (data.rule.isEmpty()) WhoIsSpyRule() else GsonUtil.fromJson(data.rule, WhoIsSpyRule::class.java)
        update(WhoIsSpyData(
            gameId = data.gameId,
            gameType = data.gameType,
            status = data.status,
            selfUid = data.selfUid,
            currency = data.currency,
            currencyType = data.currencyType,
            playerNumber = data.playerNumber,
            playerList = data.playerListList.map { WhoIsSpyPlayerInfo(it.uid, it.name, it.head, it.index) },
            rule = rule.copy(mars = 1),
        ))
    }

    override fun gameResult(data: SudGameResultMessage) {
        mGameDialog?.gameOver(data.gameResultListList.mapTo(ArrayList()) {
            val role = if (it.extras.isEmpty()) WhoIsSpyGameOverPlayerInfo() else GsonUtil.fromJson(it.extras, WhoIsSpyGameOverPlayerInfo::class.java)
            WhoIsSpyGameOverPlayerInfo(it.uid, it.name, it.head, role.roleId, role.word, it.isWin)
        })
    }

    override fun clear() {
        mPresenter.clear()
        mGameDialog?.destory(false)
        mGameDialog?.dismiss()
        mGameDialog = null
    }

    private fun update(data: WhoIsSpyData) {
        game = data
        onUpdate(data)
        if (data.status == 1 || data.status == 2) miniSize() else close()
        mGameDialog?.update(data)
    }

    // ---- the dialog's taps

    /** A player leaves the round (the fee back before it starts); anyone else just leaves the panel. */
    override fun quit() {
        val myUid = CommonApplication.getInstance().myUid
        if (game.playerList.any { it.uid == myUid }) {
            mPresenter.quitSudGame(toJson {
                put("roomId", mRoomId())
                put("gameId", game.gameId)
                put("aid", myUid)
            }, QUIT_NOT_CLOSE)
        } else if (game.status != 1 && game.status != 2) {
            close()
        }
    }

    override fun clickClose() {
        mGameDialog?.dismiss()
        mGameDialog = null
    }

    override fun changeMode(data: String) {
        mPresenter.changeMode(toJson(data) { put("roomId", mRoomId()) })
    }

    override fun join(data: String) {
        if (checkMic()) mPresenter.joinSudGame(toJson(data) { put("roomId", mRoomId()) })
    }

    override fun kickout(aid: String, gameId: String) {
        mPresenter.kickOutSudGame(toJson {
            put("roomId", mRoomId())
            put("gameId", gameId)
            put("aid", aid)
        })
    }

    override fun start(data: String) {
        mPresenter.startSudGame(toJson(data) { put("roomId", mRoomId()) })
    }

    override fun clickCreate(data: String) {
        if (checkMic()) {
            mPresenter.createSudGame(toJson(data) {
                put("roomId", mRoomId())
                put("gameType", GAME_TYPE)
                put("playerNumber", PLAYERS)
            })
        }
    }

    override fun role(role: Int) {
        mPresenter.setSudRole(role)
    }

    override fun check() {
        mPresenter.checkSudGame(GAME_TYPE)
    }

    override fun mini() {
        miniSize()
    }

    // ---- the presenter's replies

    override fun showLoading(tag: String) {
        mGameDialog?.loading(tag)
    }

    override fun onError(tag: String) {
        mGameDialog?.loadComplete(tag)
    }

    override fun fetchGameResponse(type: String, response: WhoIsSpyResponse) {
        answerFee(context, response.code, response.msg)
        mGameDialog?.loadComplete(type)
        response.data?.let { update(it) }
    }

    override fun checkGameResponse(response: WhoIsSpyCheckResponse) {
        mGameDialog?.loadConfig(response.data.configInfo)
        mGameDialog?.loadComplete(HttpUrls.SUD_GAME_CHECK)
        update(response.data.gameInfo)
    }

    override fun showLoading(type: Int) {
    }

    override fun hideLoading() {
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        msg.toastShort()
    }

    override fun fetchedData(isRefresh: Boolean, result: BaseResponse) {
    }

    companion object {
        const val GAME_TYPE = 10
        /** the most players of a round */
        const val PLAYERS = 9
        const val QUIT_NOT_CLOSE = "quit_not_close"
    }
}
