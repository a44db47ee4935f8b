/*
 * Connects room events and user actions to one lazily built DominoDialog and a DominoPresenter.
 * Room messages come in through the DominoUIAPI methods and are mapped into model objects for the
 * dialog. Dialog clicks come in through the listener methods and become JSON requests, built with
 * the current room id, that the presenter sends. Presenter replies come back through
 * fetchGameResponse and checkGameResponse, which end the dialog's loading state and refresh it.
 * The dialog reference is the shared state: it is created on first show, kept while minimized, and
 * dropped on close, clear, activity destroy or one minute after minimizing.
 */
package com.brarimex.game.domino

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.qualebex.proto.BrarimexProtoRoom.SudGameChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.SudGameResultMessage
import com.brarimex.game.R
import com.brarimex.game.domino.dialog.DominoDialog
import com.brarimex.game.domino.listener.DominoDialogListener
import com.brarimex.game.domino.model.DominoCheckResponse
import com.brarimex.game.domino.model.DominoData
import com.brarimex.game.domino.model.DominoGameOverPlayerInfo
import com.brarimex.game.domino.model.DominoResponse
import com.brarimex.game.domino.model.PlayerInfo
import com.brarimex.game.domino.presenter.DominoPresenter
import com.brarimex.game.sud.LOW_BALANCE
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.utils.ToastUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

class DominoUIControl(
    private val context: FragmentActivity,
    private val mRoomId: () -> String,
    private val close:() -> Unit,
    private val miniSize:() -> Unit,
    private val checkMic:() -> Boolean,
) : DominoUIAPI, DominoDialogListener, DominoInterface {

    /**
     * Built on first use, with this class as its view and the room id supplier, so every request
     * reads the room id current at send time.
     */
    val mPresenter by lazy {
        DominoPresenter(this, mRoomId)
    }

    private var mGameDialog: DominoDialog? = null
    /**
     * Pending release started by mini; cancelled whenever the panel is shown again or cleared.
     */
    private var destroyJob: Job? = null

    private val gameType = 5

    init {
        // Ties dialog and presenter teardown to the activity, so the dialog never outlives its
        // window.
        context.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                destroyDialog()
            }
        })
    }

    override fun showRoomGame(open_type: Int) {
        // Reopening within the minute cancels the pending release, so the minimized game resumes
        // instead of being rebuilt.
        destroyJob?.cancel()
        if (mGameDialog == null) {
            mGameDialog = DominoDialog(context, mRoomId, this).apply {
                show()
            }
            // Only a newly built dialog triggers a check request; a reused dialog keeps the state
            // it already showed.
            mPresenter.checkSudGame(gameType)
        } else {
            mGameDialog?.show()
        }
    }

    override fun gameResult(data: SudGameResultMessage) {
        // Each result entry is copied into the dialog's own model, with awardValue turned into
        // text.
        mGameDialog?.gameOver(data.gameResultListList.mapTo(ArrayList()) {
            DominoGameOverPlayerInfo(
                it.uid,
                it.head,
                it.name,
                it.awardValue.toString(),
                it.isEscaped,
                it.awardType,
                it.isWin,
            )
        })
    }

    override fun updateGame(data: SudGameChangeMessage) {
        mGameDialog?.update(
            DominoData(
                gameId = data.gameId!!,
                selfUid = data.selfUid!!,
                status = data.status,
                gameType = data.gameType,
                currency = data.currency,
                currencyType = data.currencyType,
                playerNumber = data.playerNumber
            ).apply {
                // Players are appended in message order onto the new DominoData's list.
                data.playerListList.forEach {
                    playerList.add(PlayerInfo(
                        uid = it.uid,
                        name = it.name,
                        head = it.head
                    ))
                }
            }
        )
    }

    override fun createGame() {
        mGameDialog?.performCreateClick()
    }

    override fun showLoading(type: Int) {
    }

    override fun showLoading(tag: String) {
        mGameDialog?.loading(tag)
    }

    override fun hideLoading() {
    }

    override fun onError(tag: String) {
        mGameDialog?.loadComplete(tag)
    }

    override fun fetchedData(isRefresh: Boolean, result: BaseResponse) {
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        msg.toastShort()
    }

    override fun joinGame(gameId: String) {
        // Join and create requests carry statType 16; start, quit and kickout requests do not.
        mPresenter.joinSudGame(toJson {
            put("roomId", mRoomId())
            put("gameId", gameId)
            put("statType", 16)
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

    override fun quitGame(quit_type: String, gameId: String) {
        mPresenter.quitSudGame(toJson {
            put("roomId", mRoomId())
            put("gameId", gameId)
            // The quit request names the current user as aid, and quit_type goes to the presenter
            // as a separate argument.
            put("aid",CommonApplication.getInstance().myUid)
        },quit_type)
    }

    override fun clickClose() {
        mGameDialog?.dismiss()
        // Dropping the reference makes the next showRoomGame build a fresh dialog and check again.
        mGameDialog = null
    }

    override fun clickCreate(data:String) {
        // The request is sent only when checkMic returns true; otherwise the click does nothing
        // here. The dialog's JSON in data gains roomId and statType.
        if(checkMic.invoke())
            mPresenter.createSudGame(toJson(data){
                put("roomId", mRoomId())
                put("statType", 16)
            })
    }

    override fun check() {
        mPresenter.checkSudGame(gameType)
    }

    override fun kickout(aid: String, gameId: String) {
        mPresenter.kickOutSudGame(toJson {
            put("roomId", mRoomId())
            put("gameId", gameId)
            put("aid", aid)
        })
    }

    override fun mini() {
        miniSize()
        // Hides the panel through the callback, then starts the one-minute release.
        startDestroyTimer()
    }

    override fun quit() {
        close()
    }

    override fun clear() {
        // Cancelling the timer stops a later release from firing on a newer dialog; unlike
        // destroyDialog, this calls the presenter's clear rather than onDestroy.
        mPresenter.clear()
        destroyJob?.cancel()
        mGameDialog?.destory(false)
        mGameDialog?.dismiss()
        mGameDialog = null
    }

    fun destroyDialog() {
        mPresenter.onDestroy()
        mGameDialog?.destory(false)
        mGameDialog?.dismiss()
        mGameDialog = null
    }

    override fun fetchGameResponse(type: String, response: DominoResponse) {
        // Code 3001 shows the balance tip with a wallet button, other nonzero codes toast the
        // server message, and 0 shows nothing. Loading ends and the update runs in every case.
        if (response.code == LOW_BALANCE) {
            mGameDialog?.showGameTipsDialog(
                context.getString(R.string.coin_insufficient_balance),
                context.getString(R.string.wallet_exchange)
            ) {
                LoginManager.getInstance().goWallet(context, false)
            }
        } else if (response.code != 0) {
            ToastUtil.showShortToast(response.msg)
        }
        mGameDialog?.loadComplete(type)
        mGameDialog?.update(response.data)
    }

    override fun checkGameResponse(response: DominoCheckResponse) {
        mGameDialog?.loadConfig(response.data.configInfo)
        // Config is loaded before the game info is applied, so the update works with the check
        // reply's settings.
        mGameDialog?.loadComplete(HttpUrls.SUD_GAME_CHECK)
        mGameDialog?.update(response.data.gameInfo)
    }

    // Releases the minimized game dialog once it has stayed hidden for a minute
    fun startDestroyTimer() {
        destroyJob?.cancel()
        destroyJob = context.lifecycleScope.launch {
            // 60000 ms is one minute; lifecycleScope cancels this job if the activity is destroyed
            // first.
            delay(60000)
            mGameDialog?.dismiss()
            mGameDialog?.destory(false)
            // After this, the next showRoomGame builds a new dialog and runs a fresh check.
            mGameDialog = null
        }
    }
}
