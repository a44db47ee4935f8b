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
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.bindLoading
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.newroom.ShareEvent
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.live.ActorConfig
import `in`.lanrelin.liveher.luckybox.LuckyBoxUIController
import `in`.lanrelin.liveher.roshambo.RoshamboUIControl
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxInfoResponse
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxReviceBean
import com.qualebex.proto.BrarimexProtoRoom
import `in`.lanrelin.liveher.model.response.RoomLuckyWheelIconBean
import `in`.lanrelin.liveher.model.response.RoomRoshamboIconBean
import `in`.lanrelin.liveher.model.response.RotatePanGameResponse
import `in`.lanrelin.liveher.widget.dialog.RoomSettingPasswordDialog
import `in`.lanrelin.liveher.live.newroom.dialog.RoomPlayCenterDialog

import kotlinx.coroutines.launch
import com.brarimex.game.baloot.BalootUIControl
import com.brarimex.game.carrom_pool.CarromPoolUIControl
import com.brarimex.game.domino.DominoUIControl
import com.brarimex.game.jackaroo.JackarooUIControl
import com.brarimex.game.monster.MonsterUIControl
import com.brarimex.game.umo.UMOUIControl
import com.brarimex.game.whoisspy.WhoIsSpyUIControl
import com.qualebex.proto.BrarimexProtoRoom.SudGameChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.SudGameResultMessage
import `in`.lanrelin.liveher.game.ludo.RoomLudoUIControl

abstract class RoomGame2Activity : RoomGiftAnimActivity() {

    /** The room's game requests, answered on this screen. */
    inner class RoomGamePresenter {

        private val roomId: String
            get() = viewModel.uiStateFlow.value.mRoomId

        private val errorListener = ErrorListener { msg, _, _ -> toastShort(msg) }

        /** A new lucky wheel with the fee and the players chosen; its creator starts it. */
        fun createGame(fee: Int, players: Int) {
            roomLiveApi.createGame(toJson {
                put("room_id", roomId)
                put("join_beans", fee)
                put("max_players", players)
                put("encoding", 2)
            }, DataListener { response ->
                if (response.code == 0) {
                    luckyWheelCreatorGame = response.data.game._id
                    RoomBizV2.instance.isTurntableControl = true
                    updateLuckyWhell(response.data)
                } else {
                    toastShort(response.msg)
                }
            }, errorListener)
        }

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
                    showLuckyWheel(StopLuckyWheelResponseAction)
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
        /** Asks for the room's open challenges; their number shows on the room's roshambo icon. */
        fun fetchSquareList() {
            roshamboUIControl.fetchSquareNumber(viewModel.uiStateFlow.value.mRoomId) { number ->
                val icon = activityIconAdapter.allData.firstOrNull { it is RoomRoshamboIconBean } as? RoomRoshamboIconBean
                if (icon == null) activityIconAdapter.add(RoomRoshamboIconBean(number)) else {
                    icon.number = number
                    activityIconAdapter.notifyDataSetChanged()
                }
            }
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
        // lucky games
        luckyBoxUIController = LuckyBoxUIController(
            this, binding.mAdditionalLayout, LuckyBoxRoomIdProvider, LuckyBoxUserNameProvider(this), LuckyBoxUserHeadProvider(this)
        )
        lifecycleScope.launch { viewModel.mLuckyGameFlow.collect { onLuckyGameMessage(it) } }
        pk = RoomPkController(this)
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
        bottomFunBinding.viewRoomBottomGame.setOnClickListener { showPlayCenter() }
        collectSudGames()
        // the owner's password dialog (mRoomSettingPasswordDialog) follows the password's fetch and save
        lifecycleScope.launch { RoomPwdSetCollectCoroutine(viewModel.uiStateFlow, this@RoomGame2Activity).collectFlow() }
        binding.layoutRoomViewMic.setInflateFinishListener(truthTurntable)
        lifecycleScope.launch { CreateTruthGameCollectCoroutine(mTruthGameViewModel.mTruthGameFlow, this@RoomGame2Activity).run() }
    }

    // room PK (RoomPkController): the PK bar and invitations; a PK chosen before entering is joined once the room is
    lateinit var pk: RoomPkController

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
        ) { mode -> (if (mode == 1) MenuRoomModeOne(this) else MenuRoomModeTwo(this))(true) }.show()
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
        // a game running in the room (the lucky wheel, /game/game_turntable/check_all) shows its entry
        roomLiveApi.checkRoomGame(viewModel.uiStateFlow.value.mRoomId, DataListener { response ->
            if (response.code == 0 && response.data.gameType > 0) showGameByType(response.data.gameType)
        }, null)
        luckyBoxUIController.checkLuckyBox()
        pk.onRoomJoined()
    }

    /** A game picked for a seat, or found running in the room, gets its entry shown. */
    open fun showGameByType(gameType: Int) {
        when (gameType) {
            GAME_LUCKY_WHEEL -> showLuckyWheel { ShowLuckyWheelAction(this, it)(it) }
            GAME_TRUTH -> startTruthGame()
            GAME_LUDO -> ludoUIAPI.showRoomLudoGame(0)
            GAME_UMO -> umoUIAPI.showRoomGame(0)
            GAME_MONSTER -> monsterUIAPI.showRoomGame(0)
            GAME_DOMINO -> dominoUIAPI.showRoomGame(0)
            GAME_CARROM_POOL -> carromPoolUIAPI.showRoomGame(0)
            GAME_JACKAROO -> jackarooUIAPI.showRoomGame(0)
            GAME_BALOOT -> balootUIAPI.showRoomGame(0)
            GAME_SPY -> spyUIAPI.showRoomGame(0)
            else -> viewModel.requestVoteData(false)
        }
    }

    /** A game's icon of the activity column opens its game again: a Sud game's panel, the roshambo square, the wheel. */
    override fun onActivityIconClick(icon: `in`.lanrelin.liveher.model.RoomActivityIconBean) {
        when (icon) {
            is `in`.lanrelin.liveher.model.response.RoomSudIconBean -> showGameByType(icon.gameType)
            is RoomRoshamboIconBean -> showRoshamboSquare()
            is RoomLuckyWheelIconBean -> {
                checkLuckyWheel()
                showLuckyWheel { it.root.visibility = View.VISIBLE }
            }
            else -> super.onActivityIconClick(icon)
        }
    }

    // ------------------------------------------------------------------ play center

    /** The play center with the room's games and lucky games as the server lists them now. */
    fun showPlayCenter() {
        roomLiveApi.fetchRoomPlayList(viewModel.uiStateFlow.value.mRoomId, DataListener { response ->
            if (response.code == 0) viewModel.setGameList(response.data) else toastShort(response.msg)
        }, null)
        RoomPlayCenterDialog({ type, _ -> openPlayCenterGame(type) }, { list, position -> openLuckyGame(list, position) })
            .show(supportFragmentManager)
    }

    /** A game of the play center was picked (its game_type). */
    open fun openPlayCenterGame(type: String) {
        // Monster's gameType is the lucky wheel's number in showGameByType
        if (type == "monster") monsterUIAPI.showRoomGame(0) else SUD_GAME_TYPES[type]?.let { showGameByType(it) }
        if (type == "luckyDice") showLuckyDice()
        if (type == "luckyNumber") drawLuckyNumber()
        if (type == "truthDare") lifecycleScope.launch { ShareEventCollector(this@RoomGame2Activity).emit(ShareEvent("truth_dare")) }
    }

    /** A lucky game of the play center was picked: list[position]. */
    open fun openLuckyGame(list: List<`in`.lanrelin.liveher.model.ActivityIconBean>, position: Int) {
        when (list.getOrNull(position)?.game_type) {
            "roshambo" -> showRoshamboSquare()
            "luckyWheel" -> openLuckyWheel()
            "luckyNumber" -> drawLuckyNumber()
            "luckyBox" -> roomLiveApi.fetchLuckyBoxInfo(viewModel.uiStateFlow.value.mRoomId, DataListener { response ->
                LuckyBoxInfoHandler(this)(response, false)
            })
        }
    }

    /** The room's lucky number: the server draws it and shows it to the room (2014); the room's own number matched shows the match. */
    private fun drawLuckyNumber() {
        roomLiveApi.fetchLuckyNumV2(
            viewModel.uiStateFlow.value.mRoomId, RoomBizV2.instance.myUid, `in`.lanrelin.liveher.CommonApplication.getInstance().token,
            DataListener { response ->
                if (response.code != 0) toastShort(response.msg)
                else if (response.data.luckyNum == viewModel.mLuckyNumV2Config?.luckyNumData) `in`.lanrelin.liveher.dialog.LuckyNumberMateDialog(this).show()
            }, null
        )
    }

    // ------------------------------------------------------------------ Sud games

    /** Ludo: its panel, requests and the room's icon of a hidden round */
    val ludoUIAPI: RoomLudoUIControl by lazy {
        RoomLudoUIControl(this, LudoRoomIdProvider(this), LudoRemoveSudIcon(this), LudoSudIconUpdater(this), LudoMicCheck(this))
    }

    /** Domino, the same way */
    val dominoUIAPI: DominoUIControl by lazy {
        DominoUIControl(this, DominoRoomIdLambda(this), DominoRemoveSudLambda(this), DominoSudIconUpdater(this), DominoMicCheck(this))
    }

    val umoUIAPI: UMOUIControl by lazy {
        UMOUIControl(this, UmoRoomIdProvider(this), UmoSudIconRemover(this), AddOrMarkSudIconAction(this), CheckMicOrShowTipAction(this))
    }

    val jackarooUIAPI: JackarooUIControl by lazy {
        JackarooUIControl(this, LudoRoomIdProvider(this), LudoRemoveSudIcon(this), JackarooSudIconUpdater(this), JackarooMicCheck(this))
    }

    val monsterUIAPI: MonsterUIControl by lazy {
        MonsterUIControl(this, MonsterRoomIdProvider(this), MonsterRemoveSudIcon(this), {}, CheckMicOrShowTipAction(this))
    }

    val carromPoolUIAPI: CarromPoolUIControl by lazy {
        CarromPoolUIControl(this, MonsterRoomIdProvider(this), MonsterRemoveSudIcon(this), {}, CheckMicOrShowTipAction(this))
    }

    val balootUIAPI: BalootUIControl by lazy {
        BalootUIControl(this, DominoRoomIdLambda(this), DominoRemoveSudLambda(this), {}, CheckMicOrShowTipAction(this))
    }

    /** Who is the spy: the room keeps its copy of the round for the seats' menus */
    val spyUIAPI: WhoIsSpyUIControl by lazy {
        WhoIsSpyUIControl(this, SpyRoomIdProvider(this), SpyRemoveSudIcon(this), SpySetOrAddSudIcon(this), WhoIsSpyJoinMicCheck(this), WhoIsSpyUpdateCallback)
    }

    /** A push about a Sud game of the room (2190 its round changed, 2192 its result) goes to that game. */
    fun onSudGameMessage(data: Any) {
        when (data) {
            is SudGameChangeMessage -> when (data.gameType) {
                GAME_LUDO -> ludoUIAPI.updateGame(data)
                GAME_UMO -> umoUIAPI.updateGame(data)
                GAME_MONSTER -> monsterUIAPI.updateGame(data)
                GAME_DOMINO -> dominoUIAPI.updateGame(data)
                GAME_CARROM_POOL -> carromPoolUIAPI.updateGame(data)
                GAME_JACKAROO -> jackarooUIAPI.updateGame(data)
                GAME_BALOOT -> balootUIAPI.updateGame(data)
                GAME_SPY -> spyUIAPI.updateGame(data)
            }
            is SudGameResultMessage -> when (data.gameType) {
                GAME_LUDO -> ludoUIAPI.gameResult(data)
                GAME_UMO -> umoUIAPI.gameResult(data)
                GAME_MONSTER -> monsterUIAPI.gameResult(data)
                GAME_DOMINO -> dominoUIAPI.gameResult(data)
                GAME_CARROM_POOL -> carromPoolUIAPI.gameResult(data)
                GAME_JACKAROO -> jackarooUIAPI.gameResult(data)
                GAME_BALOOT -> balootUIAPI.gameResult(data)
                GAME_SPY -> spyUIAPI.gameResult(data)
            }
        }
    }

    /** the Sud games' pushes, and the game a seat was taken for */
    private fun collectSudGames() {
        lifecycleScope.launch { viewModel.mSudGameFlow.collect { onSudGameMessage(it) } }
        lifecycleScope.launch { RoomGameCollectCoroutine(viewModel.uiStateFlow, this@RoomGame2Activity).collectFlow() }
    }

    // ------------------------------------------------------------------ lucky wheel

    /** the wheel's game as last heard of, and the game this user created */
    private var luckyWheelData: RotatePanGameResponse.GameData? = null
    private var luckyWheelCreatorGame = ""

    /** Runs action on the wheel panel, inflating it into the game view first. */
    fun showLuckyWheel(action: (LuckyWheelLayoutBinding) -> Unit) {
        val wheel = luckyWheelBinding ?: LuckyWheelLayoutBinding.inflate(layoutInflater, binding.layoutGameView, false).also {
            binding.layoutGameView.addView(it.root)
            it.imgRotatepanClose.setOnClickListener { _ ->
                val data = luckyWheelData
                // the creator of a wheel still waiting for players is asked whether to close it (the fees go back)
                if (data != null && data.game._id.isNotEmpty() && data.game._id == luckyWheelCreatorGame && data.game.status == 0) {
                    `in`.lanrelin.liveher.widget.dialog.TipCommonDialog(
                        this, content = getString(R.string.act_luckywheel_close_tips), cancelText = getString(R.string.ease_cancel),
                        onConfirm = LuckyWheelStopGame(this, data)
                    ).show()
                } else {
                    it.root.visibility = View.GONE
                }
            }
            initLuckyWheelOptions(it)
            it.txtRotatepanJoin.setOnClickListener { _ ->
                luckyWheelData?.let { data -> LuckyWheelJoinClickListener(data.game._id == luckyWheelCreatorGame, data, this)(it.txtRotatepanJoin) }
            }
            it.rpvRotatepan.onRotateEnd = { player -> luckyWheelData?.let { data -> luckyWheelEndAnim(it, data, player) } }
            luckyWheelBinding = it
        }
        action(wheel)
    }

    /** The play center's wheel: the panel, with its options (as the app config has them now) while no game waits or spins. */
    fun openLuckyWheel() {
        showLuckyWheel {
            initLuckyWheelOptions(it)
            it.root.visibility = View.VISIBLE
        }
        // a wheel that has ended (closed, or spun to its end) gives way to the options of a new one
        if ((luckyWheelData?.game?.status ?: 0) != 0 && !isLuckyWheelRunning) updateLuckyWhell(RotatePanGameResponse.GameData())
    }

    /** The options: the fees of the app config and the player counts (a tap takes the next one); the last choices come back. */
    private fun initLuckyWheelOptions(wheel: LuckyWheelLayoutBinding) {
        val fees = `in`.lanrelin.liveher.utils.Rubbish.getLuckyWheelConfig().feeList
        val counts = resources.getIntArray(R.array.lucky_wheel_maxplyer)
        val fee = LuckyWheelFeeSelected(wheel, fees)
        val player = LuckyWheelPlayerSelected(wheel, wheel.txtRotatepanMaxplyerValue)
        if (fees.isNotEmpty()) fee(`in`.lanrelin.liveher.utils.Rubbish.getLastLuckWheelDiamond(0) % fees.size)
        player(`in`.lanrelin.liveher.utils.Rubbish.getLastLuckWheelPlayer() % counts.size)
        wheel.txtRotatepanFreeValue.setOnClickListener {
            if (fees.isNotEmpty()) fee((`in`.lanrelin.liveher.utils.Rubbish.getLastLuckWheelDiamond(0) + 1) % fees.size)
        }
        wheel.txtRotatepanMaxplyerValue.setOnClickListener {
            player((`in`.lanrelin.liveher.utils.Rubbish.getLastLuckWheelPlayer() + 1) % counts.size)
        }
        wheel.txtRotatepanCreate.setOnClickListener {
            presenter.createGame(wheel.txtRotatepanFreeValue.tag as? Int ?: 0, wheel.txtRotatepanMaxplyerValue.tag as Int)
        }
    }

    /** A spin stopped on a loser: the loser leaves the wheel; after a pause the next loser's spin, or the result. */
    private fun luckyWheelEndAnim(wheel: LuckyWheelLayoutBinding, data: RotatePanGameResponse.GameData, player: RotatePanGameResponse.Player) {
        val tick = LuckyWheelEndAnimTick(wheel, player, data, this)
        val next = LuckyWheelEndAnimNext(wheel, this, data, player)
        io.reactivex.Observable.just(0L).doOnNext { tick(it) }.flatMap { LuckyWheelEndAnimDelay(it) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ next(it) }, { LuckyWheelEndAnimError(it) })
            .let { LuckyWheelEndAnimDispose(this)(it) }
    }

    /** The room's wheel changed (2010): its game as the server has it now; a spun game spins here too. */
    private fun checkLuckyWheel() {
        roomLiveApi.gameRequest.post2(`in`.lanrelin.liveher.http.HttpUrls.CHECK_GAME, toJson {
            put("room_id", viewModel.uiStateFlow.value.mRoomId)
            put("encoding", 2)
        }, DataListener { response ->
            // an answer older than the state held of the same game (a lower status, or fewer players) came late: it is dropped
            val held = luckyWheelData?.game
            val game = response.data.game
            val older = held != null && held._id == game._id && (game.status < held.status || game.status == held.status && game.players.size < held.players.size)
            if (response.code == 0 && game._id.isNotEmpty() && response.data != luckyWheelData && !older) {
                isLuckyWheelRunning = response.data.game.status == 1
                updateLuckyWhell(response.data)
            }
        }, null)
    }

    /** The game's new state: the wheel shows its players and spins for the round's loser. */
    fun updateLuckyWhell(data: RotatePanGameResponse.GameData) {
        val changed = data != luckyWheelData
        luckyWheelData = data
        showLuckyWheel { wheel ->
            val options = if (data.game._id.isEmpty()) View.VISIBLE else View.GONE
            wheel.groupRotatepanOption.visibility = options
            wheel.groupRotatepanOptionTitle.visibility = options
            wheel.groupRotatepanGame.visibility = if (data.game._id.isEmpty()) View.GONE else View.VISIBLE
            wheel.txtRotatepanJoin.setText(if (data.game._id == luckyWheelCreatorGame) R.string.room_game_start else R.string.room_game_join)
            wheel.rpvRotatepan.setGame(data.game)
            wheel.txtRotatepanJoinnums.text = "${wheel.rpvRotatepan.panNum}/${data.game.max_players}"
            if (changed && data.game._id.isNotEmpty() && data.game.status == 1 && isLuckyWheelRunning) {
                lifecycleScope.launch { luckyWheelResultSpin(data, wheel, this@RoomGame2Activity) }
            }
            updateTurntableViewState()
        }
    }

    /**
     * The truth-or-dare turntable of the seats follows the game and the seats (a newly chosen
     * player: it spins to their seat; an open question shows its topic); the activity icon of the
     * wheel follows the wheel.
     */
    fun updateTurntableViewState() {
        binding.layoutRoomViewMic.getCurrentTurntableView()?.let { turntable ->
            val game = mTruthGameViewModel.mTruthGameFlow.value
            turntable.showTurntableViewState(viewModel.uiStateFlow.value.mRoomMic?.list.orEmpty(), game.gameInfo?.createUid, game.truthGameInfo?.status)
            val chosen = game.truthGameInfo?.selectedUserInfo
            if (chosen != null && chosen.topicType == null && chosen != turntable.getSelectUserInfo()) {
                val from = turntable.getSelectUserInfo()?.let { binding.layoutRoomViewMic.getMicIndex(it.uid) } ?: 0
                turntable.setSelectUserInfo(chosen)
                turntable.initTurntableIndex(from, binding.layoutRoomViewMic.getMicIndex(chosen.uid) ?: 0)
                turntable.startCountDown()
            }
            if (chosen != null) truthQuestionDialog?.run {
                updateType(chosen.topicType)
                updateContent(chosen.topicNameAr, chosen.topicNameEn)
            }
        }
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
            // play again: the options again, the last ones chosen
            showLuckyWheel(LuckyWheelResultShown(this))
        }, {
            showLuckyWheel(LuckyWheelHideRoot)
        }).show()
    }

    private fun removeLuckyWheelIcon() {
        activityIconAdapter.allData.firstOrNull { it is RoomLuckyWheelIconBean }?.let { activityIconAdapter.remove(it) }
    }

    // ------------------------------------------------------------------ lucky box

    /** the room's lucky boxes: the send panel, the boxes that arrive and their grabbing */
    lateinit var luckyBoxUIController: LuckyBoxUIController

    /** The lucky box's settings came: the send panel opens with them. */
    fun fetchLuckBoxInfoResponse(info: LuckyBoxInfoResponse, isGlobal: Boolean) {
        if (info.code != 0) return
        giftAnimUIControllerAPI.changeRoomStatus()
        luckyBoxUIController.showSendLuckBoxDialog(info.data)
    }

    // ------------------------------------------------------------------ roshambo

    /** rock-paper-scissors: the square's challenges and their sheet; the result comes to the public screen */
    val roshamboUIControl by lazy { RoshamboUIControl(this) { } }

    fun showRoshamboSquare() {
        roshamboUIControl.showSquare(this, viewModel.uiStateFlow.value.mRoomId)
    }

    /** The roshambo banner of the room (RoomBannerIconHolder) opens the square. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onGoRoshamboSquare(event: `in`.lanrelin.liveher.roshambo.event.GoRoshamboSquareEvent) {
        showRoshamboSquare()
    }

    /** The public screen's row of a game opened in the room (RoomJoinGameMsgHolder; 1: a wheel created, RoomCreateWheelMsgHolder) opens that game. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onOpenGame(event: `in`.lanrelin.liveher.event.OpenGameEvent) {
        if (event.type == 1) {
            checkLuckyWheel()
            showLuckyWheel { it.root.visibility = View.VISIBLE }
        } else {
            showGameByType(event.type)
        }
    }

    /** The public screen's row of a truth game opened (RoomCreateTruthMsgHolder) opens it. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onOpenTruthGame(event: `in`.lanrelin.liveher.event.OpenTruthGameEvent) {
        startTruthGame()
    }

    /** A lucky game's push of the room: each goes to its game. */
    fun onLuckyGameMessage(data: Any) {
        when (data) {
            is BrarimexProtoRoom.LuckyBoxMessage -> luckyBoxUIController.reviceLuckyBox(LuckyBoxReviceBean(
                data.boxId, data.uname.head, data.uname.name, data.msg, data.header.roomID, false, data.uname.vip, data.boxType, data.endTime
            ))
            is BrarimexProtoRoom.BigLuckBoxMessage -> luckyBoxUIController.reviceBigBox(LuckyBoxReviceBean(
                data.boxId, data.fromHead, data.fromName, null, data.fromRoomId, true, data.fromVipLevel, data.boxType
            ))
            is BrarimexProtoRoom.LuckyWheelMessage -> {
                // a wheel closed (2): the room is told, but for its creator who closed it by hand
                if (data.gameStatus == 2 && (data.autoClose == 1 || data.creatorUname.uid != RoomBizV2.instance.myUid)) {
                    `in`.lanrelin.liveher.dialog.LuckyWheelCloseDialog(this, data.autoClose, data.game.fee == 0).show()
                }
                checkLuckyWheel()
            }
            // the truth game changed (2260) or opened or ended (2064): its state as the server has it now
            is BrarimexProtoRoom.TruthDareThemeMessage, is BrarimexProtoRoom.TruthordareGameMessage -> startTruthGame()
        }
    }

    // ------------------------------------------------------------------ lucky dice

    /** The play center's dice: the room's dice settings, then the dice panel. */
    fun showLuckyDice() {
        val roomId = viewModel.uiStateFlow.value.mRoomId
        roomLiveApi.fetchNewDice(roomId, DataListener { response ->
            if (response.code == 0) {
                mRoomDialogViewModel.showDiceDialog(this, roomId, response.data, supportFragmentManager)
            } else {
                toastShort(response.msg)
            }
        }, null)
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

    /** the truth-or-dare turntable of the seat theme 23: its start spins for a player, its end marks the player */
    private val truthTurntable = object : `in`.lanrelin.liveher.widget.RoomMicLayout.InflateFinishListener, `in`.lanrelin.liveher.widget.TurntableView.TurntableResultListener {
        override fun inflateFinish(rootView: View, type: Int) {
            if (type != GAME_TRUTH) return
            binding.layoutRoomViewMic.setTurntableViewListener(this)
            updateTurntableViewState()
        }

        override fun onAttachedToWindow(rootView: View) = updateTurntableViewState()

        override fun startGame(turntableView: `in`.lanrelin.liveher.widget.TurntableView) {
            turntableView.bindLoading()
            mTruthGameViewModel.nextRound(TruthResultHandler(turntableView, this@RoomGame2Activity))
        }

        override fun goToMic() = TryOpenTruthPermission(this@RoomGame2Activity)(true)

        override fun endGame() = TruthGameEndAction(this@RoomGame2Activity).endGame()
    }

    /** The seats of the truth-or-dare theme changed: the turntable counts its players again. */
    override fun truthGameUpdateMic(list: List<`in`.lanrelin.liveher.model.live.RoomMicInfoBean>) {
        super.truthGameUpdateMic(list)
        updateTurntableViewState()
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
        luckyBoxUIController.clearLuckybox()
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
        const val GAME_LUDO = 2
        const val GAME_UMO = 3
        const val GAME_MONSTER = 4
        const val GAME_DOMINO = 5
        const val GAME_CARROM_POOL = 6
        const val GAME_JACKAROO = 8
        const val GAME_BALOOT = 9
        const val GAME_SPY = 10
        private const val TRUTH_ICON_SIZE = 120

        /** the play center's game_type of each Sud game and its gameType */
        val SUD_GAME_TYPES = mapOf(
            "ludo" to GAME_LUDO, "umo" to GAME_UMO, "monster" to GAME_MONSTER, "domino" to GAME_DOMINO,
            "carromPool" to GAME_CARROM_POOL, "jackaroo" to GAME_JACKAROO, "baloot" to GAME_BALOOT,
            "whoIsSpy" to GAME_SPY
        )
    }
}
