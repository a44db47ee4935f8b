/*
 * Shows a bottom-anchored, full-height dialog that runs a room game in three panels: a create
 * panel, a join panel with nine seats, and a play container that receives the game view from the
 * view model. Room data comes in through update(), which stores status and gameId, picks the
 * visible panel by status and rewires the close, seat and join buttons for that data. Network
 * phases are mirrored by loading() and loadComplete(), which are keyed by request URL constants.
 * User actions are not applied locally; they go to WhoIsSpyDialogListener as JSON payloads with
 * gameId, seat index, currency or mode. The keep flag marks a hidden rather than closed dialog,
 * and mutedSound() derives game audio from it.
 */
package com.brarimex.game.whoisspy.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.brarimex.game.R
import com.brarimex.game.databinding.DialogWhoisspyLayoutBinding
import com.brarimex.game.databinding.LayoutWhoIsSpyCreateBinding
import com.brarimex.game.databinding.LayoutWhoIsSpyGameContainerBinding
import com.brarimex.game.databinding.LayoutWhoIsSpyJoinBinding
import com.brarimex.game.whoisspy.listener.WhoIsSpyDialogListener
import com.brarimex.game.whoisspy.model.YsWhoIsSpyViewModel
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.WhoIsSpyConfigInfo
import `in`.lanrelin.liveher.model.WhoIsSpyData
import `in`.lanrelin.liveher.model.WhoIsSpyGameOverPlayerInfo
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.dialog.GameRuleDialog
import `in`.lanrelin.liveher.utils.CheckedOnlyOneHelper
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import kotlin.reflect.KMutableProperty0
import tech.sud.mgp.SudMGPWrapper.GameEventListener
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls
import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState

/**
 * mRoomId is a function, so the room id is read fresh on each use: once in loadConfig() and once
 * in the stage-3 load event.
 */
class WhoIsSpyDialog(
    val mContext: FragmentActivity,
    private val mRoomId: () -> String,
    val listener: WhoIsSpyDialogListener,
) :
    YSBindingDialog<DialogWhoisspyLayoutBinding>(mContext), GameEventListener {

    /**
     * Any value other than 1 or 2 shows the create panel. Back press, touch outside and a
     * placeholder click hide the dialog for 1 or 2, and quit and close it otherwise.
     */
    private var status = 0     //1 等待加入 2 游戏中
    private var gameId = ""
    /**
     * Set to true by keep() and reset to false by show(). mutedSound() turns game audio off while
     * it is true.
     */
    var keep = false
        private set
    private var rule = ""  //游戏规则地址
    /**
     * The view model receives this dialog, which implements GameEventListener, so game events such
     * as onGameEnd and onGameLoadingProgress come back to the overrides below.
     */
    private val gameViewModel: YsWhoIsSpyViewModel = YsWhoIsSpyViewModel(this)
    private var modeToggleTipsDialog: ModeToggleTipsDialog? = null
    private var gameType = 10
    var myUid = CommonApplication.getInstance().getMyUid()
    private var currencyType = 1
    /**
     * Timestamp taken at loading stage 1 and subtracted at stage 3 to get the load duration.
     */
    private var load = 0L
    /**
     * Index into coinList when currencyType is 1, or into diamondList when it is 2; it is reset to
     * 0 whenever the currency type changes.
     */
    private var currencyIndex = 0
    /**
     * -1 means no mode is chosen; 0 and 1 come from the base and complex radios or from the room
     * rule in update().
     */
    private var currencyMode = -1
    private var coinList = emptyList<Int>()
    private var diamondList = emptyList<Int>()
    private var mMsgAdapter: WhoIsSpyMsgAdapter? = null
    /**
     * Sent as "isPeep" when creating a game and replaced by the value chosen in the settings
     * dialog.
     */
    private var create: Int = 0 //配置下发的游戏设置值
    private var mIsPlayer: Boolean = false

    /**
     * Each helper keeps one radio of its group checked: helper for coin/diamond, modeHelper for
     * the create-panel modes, modeHelper2 for the join-panel modes. setCheckedRadioButton takes
     * the position in the order the radios were added.
     */
    private val helper = CheckedOnlyOneHelper()
    private val modeHelper = CheckedOnlyOneHelper()
    private val modeHelper2 = CheckedOnlyOneHelper()


    // 游戏容器view
    private var playView: View? = null
    /**
     * The lazy block runs once: it inflates the stub and sets up the message list with an adapter
     * whose maxItemCount is 30. Observing a game view, update() with status 2 and destory() with a
     * valid binding all force it.
     */
    val mPlayBinding: LayoutWhoIsSpyGameContainerBinding by lazy {
        getOrInflateView(R.id.mGameContainer, ::playView).let { it ->
            LayoutWhoIsSpyGameContainerBinding.bind(it).apply {
                this.mTransparentView.setOpenGradient(true)
                mGameMsgContainer.layoutManager = LinearLayoutManager(mContext)
                mMsgAdapter = WhoIsSpyMsgAdapter(mContext)
                mMsgAdapter!!.maxItemCount = 30
                mGameMsgContainer.adapter = mMsgAdapter
            }
        }
    }

    // 游戏创建view
    private var createView: View? = null
    /**
     * The getter builds a new binding object on each access, but getOrInflateView inflates the
     * stub only on the first one, so every binding wraps the same view.
     */
    val mCreateBinding: LayoutWhoIsSpyCreateBinding
        get() {
            return getOrInflateView(R.id.viewWhoIsSpyCreate, ::createView).let { view ->
                LayoutWhoIsSpyCreateBinding.bind(view)
            }
        }

    // 游戏加入view
    private var joinView: View? = null
    val mJoinBinding: LayoutWhoIsSpyJoinBinding
        get() {
            return getOrInflateView(R.id.viewWhoIsSpyJoin, ::joinView).let { view ->
                LayoutWhoIsSpyJoinBinding.bind(view)
            }
        }


    // 首次使用时展开ViewStub并缓存展开后的view
    fun getOrInflateView(stubId: Int, cache: KMutableProperty0<View?>): View {
        if (cache.get() == null) {
            cache.set(binding.root.findViewById<ViewStub>(stubId)!!.inflate())
        }
        return cache.get()!!
    }

    /**
     * A click on the placeholder area follows the same rule as onBackPressed: status 1 or 2 hides
     * the dialog through keep(), otherwise it quits and closes.
     */
    override fun onCreateViewBinding(): DialogWhoisspyLayoutBinding {
        return DialogWhoisspyLayoutBinding.inflate(mContext.layoutInflater).apply {
            mPlaceholdersView.setOnClickListenerDebounced {
                if (status == 1 || status == 2) {
                    keep()
                } else {
                    listener.quit()
                    listener.clickClose()
                }

            }
        }
    }


    /**
     * Reading mCreateBinding and mJoinBinding here inflates both stubs during init, so every later
     * update() finds them present.
     */
    override fun DialogWhoisspyLayoutBinding.init() {
        mCreateBinding.apply {
            helper.addRadioButton(radioCoin)
            helper.addRadioButton(radioDiamond)
            // The index is reset because the coin and diamond lists can differ in length, so an
            // index valid in one list may not exist in the other.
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

            modeHelper.addRadioButton(radioBase)
            modeHelper.addRadioButton(radioComplex)
            // The mode chosen here is only stored in currencyMode; it reaches the listener in the
            // create payload built in loadConfig().
            radioBase.setOnClickListenerDebounced {
                currencyMode = 0
            }
            radioComplex.setOnClickListenerDebounced {
                currencyMode = 1
            }
        }

        mJoinBinding.apply {
            modeHelper2.addRadioButton(radioBase2)
            modeHelper2.addRadioButton(radioComplex2)
            // Join-panel mode changes go straight to the listener with gameId. update() enables
            // these radios only when data.selfUid equals myUid.
            radioBase2.setOnClickListenerDebounced {
                listener.changeMode(toJson {
                    put("gameId", gameId)
                    put("model", 0)
                })
            }
            radioComplex2.setOnClickListenerDebounced {
                listener.changeMode(toJson {
                    put("gameId", gameId)
                    put("model", 1)
                })

            }
        }


        // 监听游戏view的创建与销毁
        gameViewModel.gameViewLiveData.observe(mContext) {
            // A null value means the game view was released, so the state callback is dropped and
            // the container is emptied.
            if (it == null) {
                gameViewModel.setOnGameStateChange(null)
                mPlayBinding.mGameWebContainer.removeAllViews()
            } else {
                mPlayBinding.mGameWebContainer.addView(
                    it,
                    ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply {
                        topMargin = (-1).dp
                    }
                )

                // Messages left from the previous game are cleared whenever a new game view is
                // attached.
                mMsgAdapter?.clear()

                gameViewModel.setOnGameStateChange(object : OnGameStateChange() {
                    override fun onGameLoading() {
                    }

                    override fun onGameStart() {
                        // Resize mode replaces the ADJUST_NOTHING set when the dialog is shown, so
                        // the keyboard resizes the window once the game runs.
                        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    }

                    override fun onFail(code: Int, msg: String?) {
                    }
                })
            }
        }


        this.apply {
            imgWhoIsSpyMini.setOnClickListenerDebounced {
                keep()
            }
            // The icon reflects the stored switch when the dialog opens; the click handler below
            // keeps icon, preference and game audio in step.
            imgWhoIsSpySound.setImageResource(if (Rubbish.getGameSoundSwitch()) R.drawable.img_jackaroo_sound else R.drawable.img_jackaroo_sound_close)
            imgWhoIsSpySound.setOnClickListenerDebounced {
                // The preference is flipped first, so the two notify calls and the icon all read
                // the new value.
                Rubbish.setGameSoundSwitch(!Rubbish.getGameSoundSwitch())
                gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenBgMusic(Rubbish.getGameSoundSwitch())
                gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenSound(Rubbish.getGameSoundSwitch())
                imgWhoIsSpySound.setImageResource(
                    if (Rubbish.getGameSoundSwitch()) R.drawable.img_jackaroo_sound else R.drawable.img_jackaroo_sound_close
                )
            }
            imgWhoIsSpyFaq.setOnClickListenerDebounced {
                showGameRuleDialog()
            }
            imgWhoIsSpySetting.setOnClickListenerDebounced {
                showGameSettingDialog()
            }
            // Default close action. update() replaces it for every status, so its behaviour
            // depends on the latest room data.
            imgWhoIsSpyClose.setOnClickListenerDebounced {
                listener.quit()
                listener.clickClose()
            }
            mMenuLayout.toRoundRect(17.dp)
            mMenuLayout.setExpandedColor(0x66000000.getColor())
            // isExpand decides the direction; the three tool icons are shown only while the menu
            // is expanded.
            imgWhoIsSpyMenu.setOnClickListenerDebounced {
                if (mMenuLayout.isExpand) {
                    mMenuLayout.shrink()
                    imgWhoIsSpySound.visibility = View.GONE
                    imgWhoIsSpySetting.visibility = View.GONE
                    imgWhoIsSpyFaq.visibility = View.GONE
                } else {
                    mMenuLayout.expand()
                    imgWhoIsSpySound.visibility = View.VISIBLE
                    imgWhoIsSpySetting.visibility = View.VISIBLE
                    imgWhoIsSpyFaq.visibility = View.VISIBLE
                }
            }


            setOnShowListener {
                // While the dialog is open the keyboard does not resize the window; onGameStart
                // and onGameStarted switch this to resize.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }
            // Dismissal tells the listener to close and tears the game down with keep set to
            // false, unlike the default true used by other calls to destory().
            setOnDismissListener {
                listener.clickClose()
                destory(false)
            }
        }
    }

    /**
     * Not cancelable: back presses and outside touches go through onBackPressed and
     * onTouchOutside, which apply the status rule instead.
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

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * While mStartLogin is true, only the spinner is shown. After that the spinner is hidden, and
     * a failed login opens a dialog on the top activity. Its confirm button carries the retry text
     * and calls reLogin; its cancel button carries the exit text and quits and closes.
     */
    override fun onGameLoginCallback(
        step: Int,
        errorCode: Int,
        errorMsg: String,
        mResult: Boolean,
        mStartLogin: Boolean
    ) {
        if (mStartLogin) {
            binding.pgbWhoIsSpyLoading.visibility = View.VISIBLE
            return
        }

        binding.pgbWhoIsSpyLoading.visibility = View.GONE

        if (!mResult) {
            var tips = strV(R.string.third_game_load_failed, step.toString())
            tips += "\nerrorCode:$errorCode" + "\nerrorMsg:$errorMsg"

            // With no top activity the failure dialog is skipped and the spinner stays hidden.
            val context = ActivityUtils.getTopActivity() ?: return
            val sure = context.getString(R.string.tips)
            val cancel = context.getString(R.string.retry)
            val confirm = context.getString(R.string.sud_exit)
            TipCommonDialog(
                context = context,
                title = sure,
                content = tips,
                confirmText = cancel,
                cancelText = confirm,
                cancelable = false,
                onConfirm = {
                    gameViewModel.reLogin(context)
                },
                onCancel = {
                    listener.quit()
                    listener.clickClose()
                }).show()
        }
    }


    //根据房间数据刷新界面
    @SuppressLint("CheckResult")
    fun update(data: WhoIsSpyData) {
        status = data.status
        gameId = data.gameId

        val rule = data.rule
        // True when any listed player has myUid, whatever seat they hold.
        mIsPlayer = data.playerList.firstOrNull { it.uid == myUid } != null

        // This check runs before currencyMode is overwritten below, so it compares against the
        // previous mode. Example: previous mode 0 and rule.model 1 for a player show the toast and
        // dialog; currencyMode then becomes 1, so a repeated update with model 1 shows nothing.
        if (rule.isMars() && rule.model != currencyMode && mIsPlayer) {
            // One ModeToggleTipsDialog is created and then reused, with updateType giving it the
            // new mode.
            if (modeToggleTipsDialog == null) {
                modeToggleTipsDialog =
                    ModeToggleTipsDialog(mContext, rule.model)
            } else {
                modeToggleTipsDialog?.updateType(rule.model)
            }
            toastShort(R.string.the_captain_switched_game_mode)
            modeToggleTipsDialog?.show()
        }
        // A model of -1 leaves the current mode as it is. The mode is saved as the last choice
        // only when data.selfUid equals myUid.
        if (rule.model != -1) {
            currencyMode = rule.model
            if (data.selfUid == myUid) {
                Rubbish.setLastWhoIsSpyModeIndex(rule.model)
            }
        }

        mJoinBinding.radioBase2.isEnabled = TextUtils.equals(data.selfUid, myUid)
        mJoinBinding.radioComplex2.isEnabled = TextUtils.equals(data.selfUid, myUid)
        when (data.status) {
            //等待加入
            1 -> {
                // Entering the waiting state tears down any running game view, with keep set to
                // true by default.
                destory()

                mCreateBinding.root.visibility = View.GONE
                binding.apply {
                    viewWhoIsSpyPlayCurrency.visibility = View.GONE
                    imgWhoIsSpySound.visibility = View.GONE
                }
                mJoinBinding.root.visibility = View.VISIBLE

                modeHelper2.setCheckedRadioButton(currencyMode)
                mJoinBinding.mCurrencyTypeIv.setImageResource(if (data.currencyType == 2) R.drawable.icon_diamond_60 else R.drawable.ludo_heart_icon)
                mJoinBinding.txtWhoIsSpyJoinFeeNum.text = data.currency.toString()

                // Seat views are matched to players by player.index, so position 0 shows the
                // player with index 0; find gives null for an empty seat.
                listOf(
                    mJoinBinding.mPaler1,
                    mJoinBinding.mPaler2,
                    mJoinBinding.mPaler3,
                    mJoinBinding.mPaler4,
                    mJoinBinding.mPaler5,
                    mJoinBinding.mPaler6,
                    mJoinBinding.mPaler7,
                    mJoinBinding.mPaler8,
                    mJoinBinding.mPaler9,
                ).forEachIndexed { index, joinView ->
                    joinView.join(data.playerList.find {
                        it.index == index
                    })
                    // Only an empty seat sends a join request, and it carries that seat's index;
                    // clicking an occupied seat does nothing.
                    joinView.setOnClickListenerDebounced {
                        if (joinView.isEmpty()) {
                            listener.join(toJson {
                                put("gameId", data.gameId)
                                put("index", index)
                            })
                        }
                    }

                    // When selfUid matches myUid, the kick icon appears on every occupied seat
                    // except the one whose aid equals selfUid, and it sends that aid with gameId.
                    if (TextUtils.equals(data.selfUid, myUid)) {
                        //房主
                        joinView.showKick(!joinView.isEmpty() && !TextUtils.equals(
                            data.selfUid,
                            joinView.aid
                        ))
                        joinView.imgKick.setOnClickListenerDebounced {
                            listener.kickout(joinView.aid, gameId)
                        }

                    } else {
                        //房客
                        joinView.showKick(TextUtils.equals(myUid, joinView.aid))
                        joinView.imgKick.setOnClickListenerDebounced {
                            showGameTipsDialog(
                                content = mContext.getString(R.string.sud_are_you_quit_fee_return),
                                btn = mContext.getString(R.string.sud_exit),
                                onConfirm = {
                                    listener.quit()
                                }
                            )
                        }
                    }
                    joinView.showRule(data.selfUid)
                }


                // The handler captures this update's data: it sends start when selfUid equals
                // myUid, and otherwise a join without a seat index.
                mJoinBinding.txtWhoIsSpyJoinBtn.setOnClickListenerDebounced {
                    if (data.selfUid == myUid) {
                        listener.start(toJson {
                            put("gameId", gameId)
                        })
                    } else {
                        listener.join(toJson {
                            put("gameId", gameId)
                        })
                    }
                }

                // isSelected only changes the button's state; the click still sends start with
                // fewer than four players.
                if (data.selfUid == myUid) {
                    mJoinBinding.txtWhoIsSpyJoinBtn.setText(R.string.sud_start)
                    mJoinBinding.txtWhoIsSpyJoinBtn.isSelected =
                        data.playerList.size >= 4
                } else {
                    var isEnter = false
                    data.playerList.forEach {
                        if (it.uid == myUid) {
                            isEnter = true
                            return@forEach
                        }
                    }
                    if (isEnter) {
                        mJoinBinding.txtWhoIsSpyJoinBtn.setText(R.string.umo_join_waiting)
                        mJoinBinding.txtWhoIsSpyJoinBtn.isSelected = false
                    } else {
                        // A user who is not seated sees join only while seats remain. Example:
                        // playerNumber 6 with 5 players gives join; with 6 players it gives the
                        // waiting text, unselected.
                        if (data.playerList.size < data.playerNumber) {
                            mJoinBinding.txtWhoIsSpyJoinBtn.setText(R.string.sud_join)
                            mJoinBinding.txtWhoIsSpyJoinBtn.isSelected = true
                        } else {
                            mJoinBinding.txtWhoIsSpyJoinBtn.setText(R.string.umo_join_waiting)
                            mJoinBinding.txtWhoIsSpyJoinBtn.isSelected = false
                        }
                    }
                }

                // A seated player must confirm before quitting; anyone else quits and closes at
                // once.
                binding.imgWhoIsSpyClose.setOnClickListenerDebounced {
                    if (data.playerList.any { it.uid == myUid }) {
                        showGameTipsDialog(
                            content = mContext.getString(R.string.sud_are_you_quit_fee_return),
                            btn = mContext.getString(R.string.sud_exit),
                            onConfirm = {
                                listener.quit()
                                listener.clickClose()
                            }
                        )
                    } else {
                        listener.quit()
                        listener.clickClose()
                    }
                }
            }
            //游戏中
            2 -> {
                // The game is started only while the container is empty, so repeated status-2
                // updates do not reload a running game.
                if (mPlayBinding.mGameWebContainer.childCount == 0) {
                    binding.gameMask.visibility = View.VISIBLE
                    mPlayBinding.root.visibility = View.VISIBLE
                    gameViewModel.switchGame(mContext, gameId, 1599672757949743105L)
                }

                binding.apply {
                    // During play the close button calls quit only when status is 2 and the fee is
                    // above zero; otherwise the click does nothing, and it never calls clickClose.
                    imgWhoIsSpyClose.setOnClickListenerDebounced {
                        if (data.status == 2 && data.currency > 0) {
                            listener.quit()
                        }
                    }
                    imgWhoIsSpySound.visibility = View.VISIBLE
                    viewWhoIsSpyCreate.visibility = View.GONE
                    viewWhoIsSpyJoin.visibility = View.GONE
                    // The pot shown is the fee times the number of players; for example, a fee of
                    // 100 with 6 players shows 600.
                    txtWhoIsSpyPlayCurrencyNum.text =
                        (data.currency * data.playerList.size).toString()
                    imgWhoIsSpyPlayCurrencyType.setImageResource(
                        if (data.currencyType == 2)
                            R.drawable.icon_diamond_60
                        else
                            R.drawable.ludo_heart_icon
                    )
                    viewWhoIsSpyPlayCurrency.visibility = View.VISIBLE
                }
            }

            else -> {
                // Any other status tears down the game and shows the create panel, where close
                // always quits and closes.
                destory()
                mCreateBinding.root.visibility = View.VISIBLE
                mJoinBinding.root.visibility = View.GONE

                binding.apply {
                    viewWhoIsSpyPlayCurrency.visibility = View.GONE
                    imgWhoIsSpySound.visibility = View.GONE
                    imgWhoIsSpyClose.setOnClickListenerDebounced {
                        listener.quit()
                        listener.clickClose()
                    }
                }
            }
        }
    }


    /**
     * Out-of-range or empty lists fall back to 100 coins or 3 diamonds. The reduce icon looks
     * disabled at index 0, and the add icon looks disabled at the last index of the active list.
     */
    private fun changeGameFee() {
        mCreateBinding.apply {
            txtWhoIsSpyCreateFeeNum.text = if (currencyType == 1) {
                coinList.getOrNull(currencyIndex) ?: 100
            } else {
                diamondList.getOrNull(currencyIndex) ?: 3
            }.toString()
            imgWhoIsSpyCreateFeeType.setImageResource(if (currencyType == 1) R.drawable.ludo_heart_icon else R.drawable.icon_diamond_60)
            imgWhoIsSpyCreateFeeReduce.setImageResource(
                if (currencyIndex == 0) R.drawable.img_whoisspy_fee_redu_dis
                else R.drawable.img_whoisspy_fee_redu
            )
            imgWhoIsSpyCreateFeeAdd.setImageResource(if (currencyIndex == (if (currencyType == 1) coinList.size else diamondList.size) - 1) R.drawable.img_whoisspy_fee_add_dis else R.drawable.img_whoisspy_fee_add)
        }
    }

    //加载本地记录的之前选择的游戏属性数额 以及游戏规则H5
    fun loadConfig(info: WhoIsSpyConfigInfo) {
        // The last saved choices are restored before the fee lists arrive; they are checked
        // against the lists only when the fee is shown or sent.
        currencyIndex = Rubbish.getLastWhoIsSpyIndex()
        currencyType = Rubbish.getLastWhoIsSpyType()
        currencyMode = Rubbish.getLastWhoIsSpyModeIndex()

        // Currency types 1 and 2 map to radio positions 0 and 1.
        helper.setCheckedRadioButton(currencyType - 1)
        modeHelper.setCheckedRadioButton(currencyMode)

        coinList = info.coinFeeList
        diamondList = info.diamondFeeList
        create = info.createGame
        rule = info.ruleUrl

        // The settings icon appears only when the room id string contains myUid.
        binding.imgWhoIsSpySetting.visibility =
            if (mRoomId().contains(myUid)) View.VISIBLE else View.GONE

        mCreateBinding.apply {
            // Decrementing stops at 0.
            imgWhoIsSpyCreateFeeReduce.setOnClickListenerDebounced {
                if (currencyIndex > 0) {
                    currencyIndex--
                    changeGameFee()
                }
            }
            imgWhoIsSpyCreateFeeAdd.setOnClickListenerDebounced {
                // The upper bound uses the lists captured from this info, so incrementing stops at
                // the last fee of the active currency.
                if (currencyIndex < if (currencyType == 1)
                        info.coinFeeList.size - 1
                    else
                        info.diamondFeeList.size - 1
                ) {
                    currencyIndex++
                    changeGameFee()
                }
            }
            txtWhoIsSpyCreate.setOnClickListenerDebounced {
                // The payload uses the same fallbacks as the displayed fee, so the amount sent
                // matches the text shown.
                listener.clickCreate(toJson {
                    put("currency", if (currencyType == 1) {
                        info.coinFeeList.getOrNull(currencyIndex) ?: 100
                    } else {
                        info.diamondFeeList.getOrNull(currencyIndex) ?: 3
                    })
                    put("currencyType", currencyType)
                    put("isPeep", create)
                    put("model", currencyMode)
                })
            }
        }

        // Renders the fee once so the restored index and type show before any click.
        changeGameFee()
    }

    //游戏结束
    fun gameOver(result: ArrayList<WhoIsSpyGameOverPlayerInfo>) {
        // Results that arrive while the dialog is hidden or closed are dropped.
        if (!isShowing()) {
            return
        }

        // Players are grouped by roleId; only roles 1 and 2 reach the result dialog, and a missing
        // role becomes an empty list.
        val groupMap =
            result.groupBy { info ->
                info.roleId
            }

        val civilians = groupMap[1] ?: emptyList()
        val spies = groupMap[2] ?: emptyList()
        WhoIsSpyGameOverDialog(mContext, civilians, spies).show()
    }

    /**
     * Fires the create button's current handler, which exists only after loadConfig() has run.
     */
    fun performCreateClick() {
        mCreateBinding.txtWhoIsSpyCreate.performClick()
    }

    /**
     * Fires whichever start or join handler the last waiting-state update() installed.
     */
    fun performJoinClick() {
        mJoinBinding.txtWhoIsSpyJoinBtn.performClick()
    }

    /**
     * Each request type disables or hides the matching control; loadComplete() restores it. A
     * check request hides both panels.
     */
    fun loading(type: String) {
        val urlType = type
        when (urlType) {
            HttpUrls.SUD_GAME_CREATE -> {
                mCreateBinding.txtWhoIsSpyCreate.apply {
                    isEnabled = false
                    text = context.getString(R.string.loading)
                }
            }

            HttpUrls.SUD_GAME_CHECK -> {
                binding.apply {
                    this.pgbWhoIsSpyLoading.visibility = View.VISIBLE
                    viewWhoIsSpyCreate.visibility = View.GONE
                    viewWhoIsSpyJoin.visibility = View.GONE
                }
            }

            HttpUrls.SUD_GAME_START -> {
                mJoinBinding.txtWhoIsSpyJoinBtn.apply {
                    isEnabled = false
                    isSelected = false
                    text = context.getString(R.string.loading)
                }
            }

            HttpUrls.SUD_GAME_JOIN -> {
                mJoinBinding.txtWhoIsSpyJoinBtn.apply {
                    isEnabled = false
                    isSelected = false
                    text = context.getString(R.string.loading)
                }
            }

            // Quit completion is reported to loadComplete() as "quit_close" or "quit_not_close",
            // not as this URL constant.
            HttpUrls.SUD_GAME_QUIT -> {
                binding.pgbWhoIsSpyLoading.visibility = View.VISIBLE
            }
        }
    }

    fun loadComplete(type: String) {
        val urlType =
            type
        when (urlType) {
            // After a check only the create panel is shown again; the next update() chooses the
            // real panel.
            HttpUrls.SUD_GAME_CHECK -> {
                binding.apply {
                    pgbWhoIsSpyLoading.visibility = View.GONE
                    viewWhoIsSpyCreate.visibility = View.VISIBLE
                }
            }

            HttpUrls.SUD_GAME_CREATE -> {
                mCreateBinding.txtWhoIsSpyCreate.apply {
                    isEnabled = true
                    setText(R.string.monster_create)
                }
            }

            HttpUrls.SUD_GAME_JOIN -> {
                mJoinBinding.txtWhoIsSpyJoinBtn.apply {
                    isEnabled = true
                    isSelected = true
                    text = context.getString(R.string.sud_join)
                }
            }

            HttpUrls.SUD_GAME_START -> {
                mJoinBinding.txtWhoIsSpyJoinBtn.apply {
                    isEnabled = true
                    isSelected = true
                    text = context.getString(R.string.sud_start)
                }
            }

            "quit_close" -> {
                // Only this variant also asks the listener to close the room view.
                binding.pgbWhoIsSpyLoading.visibility = View.GONE
                listener.clickClose()
            }

            "quit_not_close" -> {
                binding.pgbWhoIsSpyLoading.visibility = View.GONE
            }
        }
    }

    /**
     * Opens only while this dialog is visible; the chosen value is stored in create and passed to
     * listener.role.
     */
    private fun showGameSettingDialog() {
        if (isShowing) {
            WhoIsSpySettingsDialog(mContext, create, {
                create = it
                listener.role(create)
            }).show()
        }
    }

    //游戏规则
    private fun showGameRuleDialog() {
        // Opens only while this dialog is visible, using the rule URL stored by loadConfig().
        if (isShowing) {
            GameRuleDialog(context, rule, "375:567").show()
        }
    }


    /**
     * Shown only while this dialog is visible; the content string is used as the title, and only
     * the confirm action is set.
     */
    fun showGameTipsDialog(
        content: String,
        btn: String,
        onConfirm: () -> Unit
    ) {
        if (isShowing) {
            TipCommonDialog(
                context = context,
                title = content,
                confirmText = btn,
                onConfirm = { onConfirm() }
            ).show()
        }
    }


    /**
     * checkBindingValid() guards the view work, but the callback is always cleared and onDestroy
     * always runs with the given keep value: true by default, false from the dismiss listener.
     */
    fun destory(keep: Boolean = true) {

        if (checkBindingValid()) {
            mPlayBinding.apply {
                mGameWebContainer.removeAllViews()
                root.visibility = View.GONE
            }
            binding.gameMask.visibility = View.GONE
        }

        gameViewModel.setOnGameStateChange(null)
        gameViewModel.onDestroy(keep)
    }

    /**
     * Tears the game down, then calls listener.check().
     */
    @SuppressLint("CheckResult")
    override fun onGameEnd(id: String) {
        destory()
        listener.check()
    }

    override fun onGameStarted() {
        // Switches to resize mode for the running game and reapplies the current audio state.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        mutedSound()
    }

    /**
     * Stage 1 records the start time; stage 3 logs the elapsed milliseconds. For example, a start
     * at 1000 and stage 3 at 4500 gives 3500. Success is always reported as 1.
     */
    override fun onGameLoadingProgress(stage: Int, retCode: Int, progress: Int) {
        when (stage) {
            1 -> {
                load = System.currentTimeMillis()
            }

            3 -> {
                // 埋点
                Count.getInstance().onEventV2(
                    "room_function_load_log",
                    mapOf(
                        "room_function_name" to "WhoIsSpy",
                        "room_id" to mRoomId(),
                        "room_function_load_time" to System.currentTimeMillis() - load,
                        "is_load_success" to 1
                    )
                )
            }
        }
    }

    override fun onGameMGCommonGameCreateOrder(model: SudMGPMGState.MGCommonGameCreateOrder) {
    }

    /**
     * keep is cleared before mutedSound(), so reopening restores audio to the stored switch.
     */
    override fun show() {
        super.show()
        keep = false
        mutedSound()
    }


    /**
     * keep is set before mutedSound() so audio turns off. hide() is used instead of dismiss(), so
     * the dismiss listener and its teardown do not run.
     */
    internal fun keep() {
        keep = true
        listener.mini()
        hide()
        mutedSound()
    }

    /**
     * Both background music and effects follow the same rule: on only when the stored switch is on
     * and the dialog is not kept hidden.
     */
    private fun mutedSound() {
        gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenBgMusic(Rubbish.getGameSoundSwitch() && !keep)
        gameViewModel.sudFSTAPPDecorator.notifyAPPCommonOpenSound(Rubbish.getGameSoundSwitch() && !keep)
    }

    /**
     * Same rule as the placeholder click: hide for status 1 or 2, otherwise quit and close.
     */
    override fun onBackPressed() {
        if (status == 1 || status == 2) {
            keep()
        } else {
            listener.quit()
            listener.clickClose()
        }
    }


    /**
     * Same decision as onBackPressed, since the dialog is not cancelable.
     */
    override fun onTouchOutside() {
        if (status == 1 || status == 2) {
            keep()
        } else {
            listener.quit()
            listener.clickClose()
        }
    }
}
