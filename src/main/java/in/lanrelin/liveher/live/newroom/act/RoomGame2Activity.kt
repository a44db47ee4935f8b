/*
 * Adds the room's games to the voice room screen: the lucky wheel (create, join, spin and result
 * through the presenter), the truth-or-dare game with its topic icon and question popup, the
 * lucky box, the roshambo square, the owner's password dialog and the bottom menu. The helpers of
 * this package do the work of each step; this class holds their state and joins them to the
 * screen.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LuckyWheelLayoutBinding
import `in`.lanrelin.liveher.dialog.TruthQuestionDialog
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.live.ActorConfig
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxInfoResponse
import `in`.lanrelin.liveher.model.response.RoomLuckyWheelIconBean
import `in`.lanrelin.liveher.model.response.RotatePanGameResponse
import `in`.lanrelin.liveher.widget.dialog.RoomSettingPasswordDialog

import kotlinx.coroutines.launch

abstract class RoomGame2Activity : RoomGiftAnimActivity() {

    /** The room's game requests, answered on this screen. */
    inner class RoomGamePresenter {

        private val roomId: String
            get() = viewModel.uiStateFlow.value.mRoomId

        private val errorListener = ErrorListener { msg, _, _ -> toastShort(msg) }

        fun joinGame(gameId: String) {
            roomLiveApi.joinGame(gameId, DataListener { response ->
                if (response.code == 0) updateLuckyWhell(response.data) else toastShort(response.msg)
            }, errorListener)
        }

        fun startGame(gameId: String) {
            roomLiveApi.startGame(gameId, roomId, DataListener { response ->
                if (response.code == 0) {
                    isLuckyWheelRunning = true
                    updateLuckyWhell(response.data)
                } else {
                    toastShort(response.msg)
                }
            }, errorListener)
        }

        fun stopGame(gameId: String) {
            roomLiveApi.stopGame(gameId, DataListener { response ->
                if (response.code == 0) {
                    isLuckyWheelRunning = false
                    showLuckyWheel(LuckyWheelHideRoot)
                    removeLuckyWheelIcon()
                } else {
                    toastShort(response.msg)
                }
            }, errorListener)
        }

        fun clearMsg() {
            roomLiveApi.clearMsg(roomId, DataListener { response ->
                if (response.code != 0) toastShort(response.msg)
            }, errorListener)
        }

        fun updateRoomSetting(config: ActorConfig) {
            roomLiveApi.updateRoomSetting(config, roomId, DataListener { response ->
                if (response.code != 0) toastShort(response.msg)
            }, errorListener)
        }
    }

    /** The roshambo square of the room. */
    inner class RoshamboSquare {
        /** Asks again which games run in the room and shows their icons. */
        fun fetchSquareList() {
            roomLiveApi.checkRoomGame(viewModel.uiStateFlow.value.mRoomId, DataListener { response ->
                if (response.code == 0 && response.data.gameType > 0) showGameByType(response.data.gameType)
            }, null)
        }
    }

    val presenter = RoomGamePresenter()

    val roshamboUIAPI = RoshamboSquare()

    /** the owner's password dialog: it reads the password and saves a new one */
    val mRoomSettingPasswordDialog by lazy {
        RoomSettingPasswordDialog(this, RoomPwdRequester(this), RoomPwdSaver(this))
    }

    /** the lucky wheel panel, inflated when the wheel is first shown */
    private var luckyWheelBinding: LuckyWheelLayoutBinding? = null

    var isLuckyWheelRunning: Boolean = false

    /** position of the lucky wheel in the activity icons, -1 when it has none */
    val roomLuckyWheelIconBeanIndex: Int
        get() = activityIconAdapter.allData.indexOfFirst { it is RoomLuckyWheelIconBean }

    var truthQuestionDialog: TruthQuestionDialog? = null

    /** the truth-or-dare topic icon on the screen, null when the game shows none */
    var truthIcon: ImageView? = null

    /** the light around the seat of the user the truth-or-dare game picked */
    private var selectUserEffectView: View? = null

    val mNextRoundListener = object : TruthQuestionDialog.TruthQuestionListener {
        override fun nextClick() {
            mTruthGameViewModel.nextRound()
        }

        override fun countDownEnd() {
            truthQuestionDialog = null
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        bottomFunBinding.viewRoomBottomMenu.setOnClickListener { showBottomMenu(it) }
        bottomFunBinding.viewRoomBottomMic.setOnClickListener {
            binding.layoutRoomViewMic.getMicIndex(RoomBizV2.instance.myUid)?.let { viewModel.toggleMyMic(it) }
        }
        bottomFunBinding.viewRoomBottomSound.setOnClickListener { viewModel.toggleSpeaker() }
        bottomFunBinding.viewRoomBottomGift.setOnClickListener { tryShowGiftPanel() }
        bottomFunBinding.viewRoomBottomApply.setOnClickListener { showMicApply() }
        bottomFunBinding.viewRoomBottomEmoji.setOnClickListener {
            binding.emojiView.visibility = if (binding.emojiView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    /**
     * The mic queue: the owner, vice owners and admins see who waits and invite them up; everybody
     * else joins or leaves the queue.
     */
    fun showMicApply() {
        if (RoomBizV2.instance.isOwnerOrViceOrAdmin) {
            `in`.lanrelin.liveher.live.newroom.dialog.MicApplyListDialog(true, RoomBizV2.instance.isLiveRoom) { actor ->
                viewModel.agreeApplyForMic(actor.aid)
            }.show(supportFragmentManager)
        } else {
            applyForMic()
        }
    }

    /** The room's menu: password, muting, like ranking, seat themes, settings, leaving, mode. */
    fun showRoomMenu() {
        val config = currentInfo.roomConfig
        `in`.lanrelin.liveher.live.newroom.dialog.RoomMenuDialog(
            this, RoomBizV2.instance.isOwner, config.pwd == 1, config.roomMode, 0, 0,
            RoomMenuClick(this)
        ) { mode -> viewModel.switchRoomMode(mode) }.show()
    }

    /** The room's tools: background, chat history, muting every seat, tasks. */
    fun showFunctionCenter() {
        `in`.lanrelin.liveher.live.newroom.dialog.FunctionCenterDialog(FunctionCenterClick(this))
            .show(supportFragmentManager, "function_center")
    }

    /**
     * The room's "more" menu above the bottom bar: each entry closes it and goes to
     * BottomMenuClick under its id. Muting or unmuting every seat is offered to the owner and the
     * vice owners, whichever applies now.
     */
    fun showBottomMenu(anchor: View) {
        val menu = android.view.LayoutInflater.from(this).inflate(R.layout.layout_room_bottom_menu, null)
        val popup = android.widget.PopupWindow(
            menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        val click = BottomMenuClick(this)
        val manager = RoomBizV2.instance.isOwnerOrVice
        val allMuted = viewModel.uiStateFlow.value.mAllMicMute
        menu.findViewById<View>(R.id.tv_speak_forbid).visibility = if (manager && !allMuted) View.VISIBLE else View.GONE
        menu.findViewById<View>(R.id.tv_unspeak_allow).visibility = if (manager && allMuted) View.VISIBLE else View.GONE
        listOf(
            R.id.tv_speak_forbid, R.id.tv_unspeak_allow, R.id.iv_recharge_get, R.id.tv_recharge_get,
            R.id.iv_pz, R.id.iv_room_special_effects, R.id.iv_square, R.id.iv_bg_music, R.id.tv_msg_clear
        ).forEach { id ->
            menu.findViewById<View>(id).setOnClickListener { v ->
                popup.dismiss()
                click(v.id)
            }
        }
        menu.findViewById<View>(R.id.tv_room_menu).setOnClickListener {
            popup.dismiss()
            showRoomMenu()
        }
        menu.findViewById<View>(R.id.tv_fun_center).setOnClickListener {
            popup.dismiss()
            showFunctionCenter()
        }
        menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popup.showAsDropDown(anchor, 0, -(anchor.height + menu.measuredHeight))
    }

    override fun firstJoinRoom() {
        super.firstJoinRoom()
        roshamboUIAPI.fetchSquareList()
    }

    /** A game picked for a seat, or found running in the room, gets its entry shown. */
    open fun showGameByType(gameType: Int) {
        when (gameType) {
            GAME_LUCKY_WHEEL -> showLuckyWheel { ShowLuckyWheelAction(this, it)(it) }
            GAME_TRUTH -> startTruthGame()
            else -> viewModel.requestVoteData(false)
        }
    }

    // ------------------------------------------------------------------ lucky wheel

    /** Runs action on the wheel panel, inflating it into the game view first. */
    fun showLuckyWheel(action: (LuckyWheelLayoutBinding) -> Unit) {
        val wheel = luckyWheelBinding ?: LuckyWheelLayoutBinding.inflate(layoutInflater, binding.layoutGameView, false).also {
            binding.layoutGameView.addView(it.root)
            it.imgRotatepanClose.setOnClickListener { _ -> it.root.visibility = View.GONE }
            luckyWheelBinding = it
        }
        action(wheel)
    }

    /** The game's new state: the wheel shows its players and spins for the round's loser. */
    fun updateLuckyWhell(data: RotatePanGameResponse.GameData) {
        showLuckyWheel { wheel ->
            wheel.rpvRotatepan.setGame(data.game)
            wheel.txtRotatepanJoinnums.text = "${wheel.rpvRotatepan.panNum}/${data.game.max_players}"
            if (data.game._id.isNotEmpty() && data.game.status == 1 && isLuckyWheelRunning) {
                lifecycleScope.launch { luckyWheelResultSpin(data, wheel, this@RoomGame2Activity) }
            }
            updateTurntableViewState()
        }
    }

    /** The activity icon of the wheel follows the wheel. */
    fun updateTurntableViewState() {
        val wheel = luckyWheelBinding ?: return
        val index = roomLuckyWheelIconBeanIndex
        val bean = activityIconAdapter.allData.getOrNull(index) as? RoomLuckyWheelIconBean ?: return
        bean.status = wheel.rpvRotatepan.gameStatus
        bean.max = wheel.rpvRotatepan.maxPlayer
        bean.num = wheel.rpvRotatepan.leftPlayer
        bean.gameing = isLuckyWheelRunning
        activityIconAdapter.notifyItemChanged(index)
    }

    fun showLuckyWheelResultDialog(data: RotatePanGameResponse.GameData) {
        `in`.lanrelin.liveher.dialog.LuckyWheelResultDialog(this, data, {
            // play again: a new wheel with the same options
            showLuckyWheel { ShowLuckyWheelAction(this, it)(it) }
        }, {
            showLuckyWheel(LuckyWheelHideRoot)
        }).show()
    }

    private fun removeLuckyWheelIcon() {
        activityIconAdapter.allData.firstOrNull { it is RoomLuckyWheelIconBean }?.let { activityIconAdapter.remove(it) }
    }

    // ------------------------------------------------------------------ lucky box

    /** The lucky box's state: its icon shows while a box waits in the room. */
    fun fetchLuckBoxInfoResponse(info: LuckyBoxInfoResponse, isGlobal: Boolean) {
        if (info.code != 0) return
        giftAnimUIControllerAPI.changeRoomStatus()
    }

    // ------------------------------------------------------------------ truth or dare

    override fun startTruthGame() {
        mTruthGameViewModel.getGameInfo(viewModel.uiStateFlow.value.mRoomId)
    }

    /** Shows the truth-or-dare topic icon (withAnim: it pops in). */
    fun addTruthTopicIconView(withAnim: Boolean = true) {
        val icon = truthIcon ?: ImageView(this).also {
            it.setImageResource(R.drawable.ic_truth_topic)
            binding.mGameContainer.addView(it, ViewGroup.LayoutParams(TRUTH_ICON_SIZE, TRUTH_ICON_SIZE))
            it.setOnClickListener { v -> truthQuestIconClick(v as ImageView, true) }
            truthIcon = it
        }
        icon.visibility = View.VISIBLE
        if (withAnim) {
            icon.scaleX = 0f
            icon.scaleY = 0f
            icon.animate().scaleX(1f).scaleY(1f).setDuration(300L).start()
        }
    }

    fun removeTruthIcon() {
        truthIcon?.let { (it.parent as? ViewGroup)?.removeView(it) }
        truthIcon = null
    }

    /** The topic icon was tapped: the question of the picked user shows above it. */
    fun truthQuestIconClick(view: ImageView, byUser: Boolean) {
        val selectedUser = mTruthGameViewModel.selectedUser
        if (selectedUser == null) {
            if (byUser) toastShort(R.string.truth_no_question_yet)
            return
        }
        val dialog = truthQuestionDialog ?: TruthQuestionDialog(thisAty, lifecycle).also {
            it.setListener(mNextRoundListener)
            truthQuestionDialog = it
        }
        dialog.show(thisAty, view, selectedUser, byUser)
    }

    /** Lights the seat at micIndex for the user the game picked. */
    fun addSelectUserLightView(micIndex: Int, light: View) {
        removeSelectUserEffectView()
        val seat = binding.layoutRoomViewMic.getViewLiveByIndex(micIndex) ?: return
        (light.parent as? ViewGroup)?.removeView(light)
        (seat as? ViewGroup)?.addView(light)
        selectUserEffectView = light
    }

    fun removeSelectUserEffectView() {
        selectUserEffectView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        selectUserEffectView = null
    }

    /** The game picked a user: the seat lights up and the topic icon shows. */
    fun initSelectUserInfo() {
        val uid = mTruthGameViewModel.selectedUser?.uid ?: return
        val index = binding.layoutRoomViewMic.getMicIndex(uid) ?: return
        addSelectUserLightView(index, ImageView(this).apply { setImageResource(R.drawable.ic_truth_select_light) })
        addTruthTopicIconView(false)
    }

    // ------------------------------------------------------------------ music

    /** The music icon and the video of the room. */
    private val musicVideo = RoomMusicVideo(this)

    /** The background music player of the room (the song list first when it is empty); only users on a mic play music. */
    fun showBgMusic() {
        if (!RoomBizV2.instance.isPublishing) {
            toastShort(R.string.room_music_need_mic)
            return
        }
        `in`.lanrelin.liveher.music.RoomMusicUtil.getInstance().showUI(this)
    }

    /** The song list opened by showBgMusic (10001) closes with songs: the player opens. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001 && data?.getIntExtra("type", 0) == 1) {
            `in`.lanrelin.liveher.music.RoomMusicUtil.getInstance().showUI(this)
        }
    }

    override fun clearRoom() {
        isLuckyWheelRunning = false
        luckyWheelBinding?.root?.visibility = View.GONE
        truthQuestionDialog = null
        removeSelectUserEffectView()
        removeTruthIcon()
        super.clearRoom()
    }

    companion object {
        const val GAME_LUCKY_WHEEL = 4
        const val GAME_TRUTH = 23
        private const val TRUTH_ICON_SIZE = 120
    }
}
