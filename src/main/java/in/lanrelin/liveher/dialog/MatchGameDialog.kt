/*
 * Runs a matchmaking dialog for one game type by driving the activity-scoped MainViewModel and
 * reacting to its state. On creation it registers on EventBus and clicks the rematch button to
 * start matching. collectUiState watches loadType: 0 shows the searching group and cycles progress
 * text, 1 routes into the matched room and dismisses, and 2 shows the failure group. A second
 * collector turns each new mMatchGameData into loadType 1 or 2 after one second. Buttons post a
 * create-game event, retry or dismiss, each logging a game_match_log action, and onDestroy logs
 * the final state, cancels the text job and clears the view model's game data.
 */
package `in`.lanrelin.liveher.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import com.opensource.svgaplayer.SVGADrawable
import con.youstar.live.SystemBarUtil
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogMatchGameBinding
import `in`.lanrelin.liveher.event.DialogDismissEvent
import `in`.lanrelin.liveher.event.MatchGameCreateEvent
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.isGameRoom
import `in`.lanrelin.liveher.expansion.loadSVGA
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.RoomParams
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.viewmodel.MainViewModel
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * mGameType is passed to matching and create events, mapped to a statistics code by getStatCode,
 * and put in the room bundle unless it is 100.
 */
class MatchGameDialog(val mGameType: Int) : YSBindingDialogFragment<DialogMatchGameBinding>() {

    /**
     * Scoped to the activity, so matching state is shared with the host screen; onDestroy clears
     * the game data so the next dialog starts fresh.
     */
    val mViewModel: MainViewModel by activityViewModels()

    /**
     * Each string takes one two-digit argument, and the loading loop cycles through them in order.
     */
    val texts = intArrayOf(
        R.string.game_finding_good_player,
        R.string.game_looking_for_best_player,
        R.string.game_provide_you_best_player
    )

    /**
     * Only one text loop may run, so it is cancelled before a restart and on success, failure and
     * destroy.
     */
    var mJob: Job? = null

    override fun onCreateViewBinding(): DialogMatchGameBinding {
        return DialogMatchGameBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun DialogMatchGameBinding.init() {
        mCancelTv.apply {
            toRoundRect(100.getDp())
            setOnClickListenerDebounced {
                dismissAllowingStateLoss()
            }
        }
        mCloseMatchIv.setOnClickListenerDebounced {
            dismissAllowingStateLoss()
        }
        mCreateGameTv.apply {
            toRoundRect(100.getDp())
            setOnClickListenerDebounced {
                // Action 6 records that the user chose to create a game instead of waiting for a
                // match.
                Count.getInstance().onEventV2("game_match_log", mapOf("game_type" to getStatCode(), "game_match_action" to 6))
                // Whoever subscribes to MatchGameCreateEvent handles creation; this dialog does
                // not dismiss itself here.
                EventBus.getDefault().post(
                    MatchGameCreateEvent().apply {
                        mGameType = this@MatchGameDialog.mGameType
                    }
                )
            }
        }
        loadSVGA("svag_game_match.svga", {
            val entity = this
            mSvgaImageView.run {
                setImageDrawable(SVGADrawable(entity))
                startAnimation()
            }
        })
        mReMatchTv.setOnClickListenerDebounced {
            // Retry reuses the same game type; the first callback does nothing and the second
            // closes the dialog.
            mViewModel.startMatching(requireContext(), mGameType, {

            }, {
                dismissAllowingStateLoss()
                this@MatchGameDialog.dismiss()
            })
            Count.getInstance().onEventV2("game_match_log", mapOf("game_type" to getStatCode(), "game_match_action" to 7))
        }
        // Action 5 records a cancel; while matching (loadType 0) stat() in onDestroy logs it.
        mCancelTv.setOnClickListenerDebounced {
            this@MatchGameDialog.dismiss()
            if (mViewModel.container.value.loadType != 0) {
                Count.getInstance().onEventV2("game_match_log", mapOf("game_type" to getStatCode(), "game_match_action" to 5))
            }
        }
    }

    override fun CoroutineScope.collectUiState() {
        mViewModel.container.run {
            launch {
                map {
                    it.loadType
                }.filter {
                    // Other loadType values are ignored, and distinctUntilChanged keeps a repeated
                    // 0 from restarting the text loop.
                    it in 0..2
                }.distinctUntilChanged().collect {
                    when (it) {
                        0 -> {
                            binding.mMatchGroup.visibility = View.VISIBLE
                            binding.mMatchFailGroup.visibility = View.GONE
                            mJob?.cancel()
                            // Cycles the progress text every 500 ms while matching
                            mJob = launch {
                                // times grows by 0.5 per tick, so its integer part counts whole
                                // seconds while index advances every tick.
                                var index = 0
                                var times = 1.0
                                binding.mMatchGameProgressTv.text = texts[0].strV("01")
                                while (isActive) {
                                    delay(500)
                                    times += 0.5
                                    val char = times.toInt().toString()
                                    // Trace: first tick gives times 1.5, shows texts[0] with "01";
                                    // second gives 2.0, texts[1] with "02"; third gives 2.5,
                                    // texts[2] with "02"; fourth wraps to texts[0] with "03".
                                    binding.mMatchGameProgressTv.text = texts[index % texts.size].strV(if (char.length == 2) char else "0$char")
                                    ++index
                                }
                            }
                        }
                        1 -> {
                            mJob?.cancel()
                            // With no match data the room id falls back to empty, and isGameRoom
                            // decides which LoginManager route opens it.
                            val roomId = mViewModel.container.value.mMatchGameData?.roomId ?: ""
                            if (roomId.isGameRoom()) {
                                LoginManager.getInstance().goGameRoom(roomId)
                            } else {
                                LoginManager.getInstance().goRoom(requireContext(), RoomParams(
                                    roomId,
                                    bundle = Bundle().apply {
                                        // Game type 100 is left out of the bundle, so the room
                                        // opens without a gameType extra.
                                        if (mGameType != 100) {
                                            putInt("gameType", mGameType)
                                        }
                                    }
                                ), 0)
                            }
                            // Action 3 records a successful match after the room is opened.
                            dismissAllowingStateLoss()
                            Count.getInstance()
                                .onEventV2("game_match_log", mapOf("game_type" to getStatCode(), "game_match_action" to 3))
                        }
                        2 -> {
                            mJob?.cancel()
                            binding.mMatchFailGroup.visibility = View.VISIBLE
                            binding.mMatchGroup.visibility = View.GONE
                        }
                    }
                }
            }
            launch {
                // Turns the match result into a success (1) or failure (2) load type
                mapNotNull {
                    it.mMatchGameData
                }.distinctUntilChanged().collect { data ->
                    delay(1000)
                    // Writing loadType back into the shared container is what triggers the success
                    // or failure branch of the first collector.
                    update {
                        it.copy(
                            loadType = if (data.matchedPlayers.isNotEmpty()) 1 else 2
                        )
                    }
                }
            }
        }
    }

    override fun getDialogStyle(): Int {
        return R.style.commDialog
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Statistics code for the game type: 2 stays 2, 3 becomes 5, anything else is -1.
     */
    fun getStatCode(): Int {
        return when (mGameType) {
            2 -> {
                2
            }
            3 -> {
                5
            }
            else -> {
                -1
            }
        }
    }

    override fun onResume() {
        super.onResume()
        SystemBarUtil.setStatusBarColor(requireActivity().window, Color.TRANSPARENT, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Clicking rematch on creation starts the first matching attempt without user input, after
        // EventBus registration so events are not missed.
        binding.mReMatchTv.performClick()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // stat runs before clearGameData so it still reads the final loadType.
        stat()
        super.onDestroy()
        mJob?.cancel()
        mViewModel.clearGameData()
    }

    /**
     * loadType 0 means the dialog closed while searching (action 5), 2 means it closed after a
     * failure (action 8); a success logs nothing here since action 3 was already sent.
     */
    fun stat() {
        if (mViewModel.container.value.loadType == 0) {
            Count.getInstance()
                .onEventV2("game_match_log", mapOf("game_type" to getStatCode(), "game_match_action" to 5))
        } else if (mViewModel.container.value.loadType == 2) {
            Count.getInstance()
                .onEventV2("game_match_log", mapOf("game_type" to getStatCode(), "game_match_action" to 8))
        }
    }

    @Subscribe
    fun dismissDialogEvent(dialogDismissEvent: DialogDismissEvent) {
        // Only dismiss events of type 0 close this dialog; others are ignored.
        if (dialogDismissEvent.type == 0) {
            this.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog window gets transparent status and navigation bars, while onResume also
        // clears the activity's status bar color.
        return super.onCreateDialog(savedInstanceState).apply {
            window?.let {
                SystemBarUtil.apply {
                    setNavigationBarColor(it, Color.TRANSPARENT)
                    setStatusBarColor(it, Color.TRANSPARENT)
                }
            }
        }
    }
}
