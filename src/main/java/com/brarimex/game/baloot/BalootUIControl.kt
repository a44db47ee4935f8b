/*
 * Connects the Baloot game dialog with BalootPresenter for the current room, keeping at most one
 * BalootDialog at a time. Dialog actions are turned into JSON request bodies (always carrying the
 * room id) and sent through the presenter, while presenter responses and room proto messages are
 * fed back into the dialog. Every callback goes through mGameDialog, so results that arrive when
 * no dialog exists are dropped. Minimizing starts a one-minute teardown timer that showRoomGame or
 * clear cancels; destroying the activity also tears down the dialog and the presenter.
 */
package com.brarimex.game.baloot

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.qualebex.proto.BrarimexProtoRoom
import com.brarimex.game.R
import com.brarimex.game.baloot.dialog.BalootDialog
import com.brarimex.game.baloot.listener.BalootDialogListener
import com.brarimex.game.baloot.model.BalootCheckResponse
import com.brarimex.game.baloot.model.BalootData
import com.brarimex.game.baloot.model.BalootGameOverPlayerInfo
import com.brarimex.game.baloot.model.BalootResponse
import com.brarimex.game.baloot.model.BalootRule
import com.brarimex.game.baloot.model.PlayerInfo
import com.brarimex.game.baloot.presenter.BalootPresenter
import com.brarimex.game.sud.LOW_BALANCE
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.utils.ToastUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

class BalootUIControl(
    private val context: FragmentActivity,
    private val mRoomId: ()-> String,
    private val close: ()-> Unit,
    private val miniSize: ()-> Unit,
    private val checkMic: () -> Boolean
): BalootUIAPI, BalootDialogListener, BalootInterface {
    private var mGameDialog: BalootDialog? = null
    /**
     * Used for the initial check when a dialog is created and for every later check() call.
     */
    private val gameType = 9 //BALOOT游戏id
    /**
     * Created on first use; it gets the room id supplier rather than a value, so requests can read
     * the room id at call time.
     */
    val mPresenter: BalootPresenter by lazy {
        BalootPresenter(this, mRoomId)
    }
    /**
     * Pending teardown started by startDestroyTimer; cancelled by showRoomGame, clear and any
     * restart of the timer.
     */
    private var destroyJob: Job? = null

    init {
        // Activity destruction runs destroyDialog, which also calls the presenter's onDestroy.
        context.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                destroyDialog()
            }
        })
    }
    override fun showRoomGame(open_type: Int) {
        // Cancelling first keeps a dialog that was minimized from being torn down after it is
        // shown again.
        destroyJob?.cancel()
        mGameDialog?.run {
            show()
        } ?: run {
            mGameDialog = BalootDialog(context, mRoomId, this)
            mGameDialog?.let {
                it.show()
                // Only a newly created dialog triggers checkSudGame; reusing an existing dialog
                // just shows it again.
                mPresenter.checkSudGame(gameType)
            }
        }
    }

    override fun gameResult(data: BrarimexProtoRoom.SudGameResultMessage) {
        mGameDialog?.run {
            val players = ArrayList<BalootGameOverPlayerInfo>()
            // Each proto result becomes a BalootGameOverPlayerInfo in the proto's order, with
            // awardValue converted to a string.
            data.gameResultListList.forEach {
                players.add(
                    BalootGameOverPlayerInfo(
                        it.uid, it.head, it.name, it.awardValue.toString(),it.isEscaped, it.awardType,it.isWin, it.gender,it.score, it.team
                    )
                )
            }
            gameOver(players)
        }
    }

    override fun updateGame(data: BrarimexProtoRoom.SudGameChangeMessage) {
        var rule: BalootRule? = null
        // A rule string that fails to parse is ignored, and the update goes on with a default
        // BalootRule().
        try{
            rule = GsonUtil.fromJson(data.rule, BalootRule::class.java)
        }catch (e: Exception){}

        mGameDialog?.run {
            val mGameUpdateEntity = BalootData(
                data.gameId,
                data.selfUid,
                data.status,
                data.gameType,
                currency = data.currency,
                currencyType = data.currencyType,
                playerNumber = data.playerNumber,
                rule = rule?:BalootRule()
            )

            // Players are appended in the proto's order, keeping each player's seat index.
            data.playerListList.forEach {
                mGameUpdateEntity.playerList.add(
                    PlayerInfo(
                        it.uid,
                        it.name,
                        it.head,
                        it.index
                    )
                )
            }
            update(mGameUpdateEntity)
        }
    }

     override fun createGame() {
        mGameDialog?.performCreateClick()
    }

     override fun joinGame(index: Int, gameId: String) {
        // An index of -1 means no seat was chosen, so the index key is omitted: joinGame(2, id)
        // sends roomId, gameId, statType 16 and index 2, while joinGame(-1, id) sends only the
        // first three.
        val data = toJson {
            put("roomId", mRoomId.invoke())
            put("gameId", gameId)
            put("statType", 16)
            if(index != -1){
                put("index", index)
            }
        }
        mPresenter.joinSudGame(data)
    }

     override fun startGame(gameId: String) {
        val startDataJson = toJson {
            put("roomId", mRoomId.invoke())
            put("gameId", gameId)
        }
        mPresenter.startSudGame(startDataJson)
    }

     override fun changeTeam(index: Int, gameId: String) {
        val changeTeamJson = toJson {
            put("roomId", mRoomId.invoke())
            put("gameId", gameId)
            put("index", index)
        }
        mPresenter.changeTeam(changeTeamJson)
    }

    override fun role(role: Int) {
        mPresenter.setSudRole(role)
    }

    override fun clickClose() {
        // Unlike clear, this does not cancel the teardown timer and does not call destory on the
        // dialog.
        mGameDialog?.dismiss()
        mGameDialog = null
    }

    override fun clickCreate(data: String) {
        // The create request is sent only when checkMic returns true; the dialog's JSON string is
        // extended with roomId and statType.
        if(checkMic()){
            val createJson = toJson(data) {
                put("roomId", mRoomId.invoke())
                put("statType", 16)
            }
            mPresenter.createSudGame(createJson)
        }
    }

    override fun quitGame(quit_type: String, gameId: String) {
        val quitJson = toJson {
            put("roomId", mRoomId.invoke())
            put("gameId", gameId)
            // The aid is always the current user's uid; quit_type goes to the presenter separately
            // from the JSON.
            put("aid", CommonApplication.getInstance().myUid)
        }
        mPresenter.quitSudGame(quitJson, quit_type)
    }

    override fun check() {
        mPresenter.checkSudGame(gameType)
    }

    override fun kickout(aid: String, gameId: String) {
        val json = toJson {
            put("roomId", mRoomId.invoke())
            put("gameId", gameId)
            put("aid", aid)
        }
        mPresenter.kickOutSudGame(json)
    }

    override fun mini() {
        // After minimizing, the dialog stays alive for one minute unless it is shown again.
        miniSize.invoke()
        startDestroyTimer()
    }

    override fun quit() {
        close.invoke()
    }

    override fun clear() {
        // Differs from destroyDialog by cancelling the timer and calling presenter.clear instead
        // of onDestroy.
        destroyJob?.cancel()
        mPresenter.clear()
        mGameDialog?.destory(false)
        mGameDialog?.dismiss()
        mGameDialog = null
    }

    fun destroyDialog(){
        mPresenter.onDestroy()
        mGameDialog?.destory(false)
        mGameDialog?.dismiss()
        mGameDialog = null
    }

    override fun onError(tag: String) {
        // Ends the dialog's loading state for that tag without showing any message.
        mGameDialog?.run {
            loadComplete(tag)
        }
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        msg.toastShort()
    }

    override fun showLoading(tag: String) {
        mGameDialog?.run {
            loading(tag)
        }
    }
    override fun fetchGameResponse(type: String, response: BalootResponse) {
        // Code 3001 shows an insufficient-balance tip whose button opens the wallet, 0 stays
        // silent, and any other code toasts the server message.
        when(response.code) {
            LOW_BALANCE -> {
                mGameDialog?.showGameTipsDialog(
                    context.getString(R.string.coin_insufficient_balance),
                    context.getString(R.string.wallet_exchange),
                ) {
                    LoginManager.getInstance().goWallet(context, false)
                }
            }
            0 -> {}
            else -> {
                ToastUtil.showShortToast(response.msg)
            }
        }
        // Whatever the code, the dialog stops loading for this request type and receives
        // response.data.
        mGameDialog?.run {
            loadComplete(type)
            update(response.data)
        }
    }

    override fun checkGameResponse(response: BalootCheckResponse) {
        mGameDialog?.run {
            // Config is loaded before game info; the loading state ends under the SUD_GAME_CHECK
            // tag.
            loadConfig(response.data.configInfo)
            loadComplete(HttpUrls.SUD_GAME_CHECK)
            update(response.data.gameInfo)
        }
    }

    override fun fetchedData(isRefresh: Boolean, result: BaseResponse) {
    }

    override fun showLoading(type: Int) {
    }

    override fun hideLoading() {
    }

    fun startDestroyTimer(){
        // Restarting replaces any earlier timer. The job runs in lifecycleScope, so activity
        // destruction also cancels it.
        destroyJob?.cancel()
        destroyJob = context.lifecycleScope.launch {
            // 60 * 1000L is 60,000 ms, one minute.
            delay(60 * 1000L)
            mGameDialog?.run {
                dismiss()
                destory(false)
            }
            // The reference is cleared even when no dialog existed.
            mGameDialog = null
        }
    }
}
