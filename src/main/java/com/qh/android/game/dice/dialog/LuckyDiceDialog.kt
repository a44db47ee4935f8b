/*
 * A dialog fragment runs one dice game round at a time: the player picks a stake, taps to play,
 * sees a four-second countdown, and then sees a cup animation that ends by showing the last three
 * results. All game state is held in LuckyDiceViewModel's mDiceFlow. init wires the clicks to view
 * model calls, and collectUiState turns each field of that flow into view changes. Host code
 * pushes new data through update, updateBalance and updateWin, which only forward to the view
 * model. The result faces are read from Rubbish.getDiceHistory, once at init and again when the
 * animation finishes.
 */
package com.qh.android.game.dice.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qh.android.game.dice.adapter.LuckyDiceWinAdapter
import com.qh.android.game.dice.model.DiceInfo
import com.qh.android.game.dice.viewmodel.LuckyDiceViewModel
import com.qh.android.game.ludo.R
import com.qh.android.game.ludo.databinding.DialogDiceLayoutBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.loadWebp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toLifecycleScope
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.ui.dialog.GameRuleDialog
import `in`.lanrelin.liveher.utils.MediaPlayerManager
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LuckyDiceDialog constructor(
    val mContext: Context,
    val roomId: String,
    var data: DiceInfo
) : YSBindingDialogFragment<DialogDiceLayoutBinding>() {

    /**
     * Created in init and fed from the winList collector, so it stays null until init has run.
     */
    private var winAdapter: LuckyDiceWinAdapter? = null
    /**
     * Stake string passed to play; it keeps its initial value until one of the four stake buttons
     * is tapped, which copies that button's label into it.
     */
    var fee = "3"
    private var mediaPlayerManager: MediaPlayerManager? = null
    /**
     * Creates the player lazily and checks for null both before and inside the lock on this, so
     * callers that enter the lock see one shared instance.
     */
    fun checkMediaPlayer(): MediaPlayerManager {
        if (mediaPlayerManager == null) {
            synchronized(this) {
                if (mediaPlayerManager == null) {
                    mediaPlayerManager = MediaPlayerManager()
                }
            }
        }
        return mediaPlayerManager!!
    }

    val mViewModel by viewModels<LuckyDiceViewModel>()
    /**
     * Sets up the horizontal winner list and all click handlers, draws the stored results, hides
     * the countdown overlay, then hands the constructor data to the view model.
     */
    override fun DialogDiceLayoutBinding.init() {
        binding.rvUser.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        winAdapter =
            LuckyDiceWinAdapter(
                requireContext()
            )
        binding.rvUser.adapter = winAdapter
        binding.imgDiceHand.loadImage(R.drawable.img_lucky_dice_hand, mContext)

        binding.btnDiceTap.setOnClickListenerDebounced {
            // A tap does nothing while a round is running; a logged-out user is sent to login
            // instead of playing.
            if (!mViewModel.mDiceFlow.value.isStart) {
                if (LoginManager.instance.isLogin()) {
                    mViewModel.play(fee)
                } else {
                    LoginManager.instance.goLogin(mContext)
                }
            }
        }
        binding.imgMusic.setOnClickListenerDebounced {
            mViewModel.switchMusic()
        }
        binding.txtBalance.setOnClickListenerDebounced {
            LoginManager.instance.goWallet(requireContext())
        }
        binding.imgClose.setOnClickListenerDebounced {
            dismiss()
        }
        binding.imgHistory.setOnClickListenerDebounced {
            // The dialog opens only for a non-empty URL; the recordUrl collector also hides this
            // button when the URL is empty.
            val url = mViewModel.mDiceFlow.value.recordUrl
            if (url.isNotEmpty()) {
                GameRuleDialog(it.context, url, "H,375:480").show()
            }
        }
        binding.txtDesc.setOnClickListenerDebounced {
            val url = mViewModel.mDiceFlow.value.ruleUrl
            if (url.isNotEmpty()) {
                GameRuleDialog(it.context, url, "H,375:480").show()
            }
        }
        binding.imgDiceBat1.setOnClickListenerDebounced {
            // Highlights the stake first, then takes the fee from that label's text, which the
            // feeList collector filled in.
            batSel(0)
            fee = binding.txtDiceDiamond1.text.toString()
        }
        binding.imgDiceBat2.setOnClickListenerDebounced {
            batSel(1)
            fee = binding.txtDiceDiamond2.text.toString()
        }
        binding.imgDiceBat3.setOnClickListenerDebounced {
            batSel(2)
            fee = binding.txtDiceDiamond3.text.toString()
        }
        binding.imgDiceBat4.setOnClickListenerDebounced {
            batSel(3)
            fee = binding.txtDiceDiamond4.text.toString()
        }


        // Reads indices 0 to 2, so the history must hold at least three entries here and in
        // playAnim.
        val history = Rubbish.getDiceHistory()
        binding.imgDiceResult1.setImageResource(getDiceRes(history[0]))
        binding.imgDiceResult2.setImageResource(getDiceRes(history[1]))
        binding.imgDiceResult3.setImageResource(getDiceRes(history[2]))
        binding.groupPre.visibility = View.GONE
        update(data)
        mViewModel.mDiceFlow.value.lastDice=null
    }

    /**
     * Each field is mapped and passed through distinctUntilChanged in its own coroutine, so a
     * change to one field, such as the balance, does not re-run the others, such as the animation.
     */
    override fun CoroutineScope.collectUiState() { val scope = this
        val flow = mViewModel.mDiceFlow
        scope.launch {
            flow.map { it.balance }.distinctUntilChanged().collect {
                binding.txtBalance.text = it.toString()
            }
        }
        scope.launch {
            flow.map { it.musicOpen }.distinctUntilChanged().collect {
                // Turning music off stops audio only if the player was ever created; turning it on
                // creates the player through checkMediaPlayer.
                if (it) playMusic() else mediaPlayerManager?.stopAudio()
            }
        }
        scope.launch {
            flow.map { it.winList }.distinctUntilChanged().collect {
                winAdapter?.setList(it)
            }
        }
        scope.launch {
            // Fires only when isStart becomes true, so the countdown starts once per round.
            flow.map { it.isStart }.distinctUntilChanged().collect {
                if (it) startTimer()
            }
        }
        scope.launch {
            // The animation runs each time lastDice becomes a non-null value that differs from the
            // previous one; a change back to null does nothing.
            flow.map { it.lastDice }.distinctUntilChanged().collect { dice ->
                if (dice != null) playAnim(binding)
            }
        }
        scope.launch {
            flow.map { it.ruleUrl }.distinctUntilChanged().collect {
                binding.txtDesc.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
        scope.launch {
            flow.map { it.recordUrl }.distinctUntilChanged().collect {
                binding.imgHistory.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
        scope.launch {
            // Fees are matched to the four labels by index; with only three fees the fourth label
            // keeps its old text, and any fees past four are ignored.
            flow.map { it.feeList }.distinctUntilChanged().collect { fees ->
                listOf(
                    binding.txtDiceDiamond1,
                    binding.txtDiceDiamond2,
                    binding.txtDiceDiamond3,
                    binding.txtDiceDiamond4
                ).forEachIndexed { index, textView ->
                    fees.getOrNull(index)?.let { textView.text = it.toString() }
                }
            }
        }
        scope.launch {
            flow.map { it.isStart }.distinctUntilChanged().collect {
                // Disables the tap button for the whole round, alongside the isStart check in its
                // click handler.
                binding.btnDiceTap.isEnabled = !it
            }
        }
    }

    fun playMusic() {
        checkMediaPlayer().playAudio(mContext, R.raw.lucky_dice_music)
    }

    /**
     * Shows only the marker for this index and hides the other three, so an index outside 0 to 3
     * hides all four; the choice is also saved through addDiceSelHistory.
     */
    fun batSel(index: Int) {
        binding.imgDiceSel1.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.imgDiceSel2.visibility = if (index == 1) View.VISIBLE else View.GONE
        binding.imgDiceSel3.visibility = if (index == 2) View.VISIBLE else View.GONE
        binding.imgDiceSel4.visibility = if (index == 3) View.VISIBLE else View.GONE
        Rubbish.addDiceSelHistory(index)
    }

    /**
     * The view model owns the state, and the collectors redraw the views from it.
     */
    fun update(data: DiceInfo) {
        mViewModel.update(data)
    }


    fun updateBalance(balance: Int) {
        mViewModel.updateBalance(balance)
    }

    fun updateWin(balance: Int) {
        mViewModel.updateWin(balance)
    }

    /**
     * Values 2 to 6 get their own faces; every other value, 1 included, shows the face for 1.
     */
    fun getDiceRes(dice: Int): Int {
        return when (dice) {
            2 -> R.drawable.img_lucky_dice_2
            3 -> R.drawable.img_lucky_dice_3
            4 -> R.drawable.img_lucky_dice_4
            5 -> R.drawable.img_lucky_dice_5
            6 -> R.drawable.img_lucky_dice_6
            else -> R.drawable.img_lucky_dice_1
        }
    }

    /**
     * Starts both webp animations at the same time; in each, the first lambda makes the view
     * visible and the second hides it again.
     */
    fun playAnim(binding: DialogDiceLayoutBinding) {
        binding.imgPanzi2.loadWebp(
            R.drawable.img_lucky_dice_anim_panzi,
            mContext,
            true,
            1,
            onLoadComplete = {
                binding.imgPanzi2.visibility = View.VISIBLE
            },
            onLoadEnd = {
                // The result faces are refreshed only after this animation ends, so new results
                // are not shown before the animation has played.
                binding.imgPanzi2.visibility = View.GONE
                val history = Rubbish.getDiceHistory()
                binding.imgDiceResult1.setImageResource(getDiceRes(history[0]))
                binding.imgDiceResult2.setImageResource(getDiceRes(history[1]))
                binding.imgDiceResult3.setImageResource(getDiceRes(history[2]))
                // a winning roll shows its win once the cup is lifted
                val win = mViewModel.mDiceFlow.value.win
                if (win > 0) activity?.let { LuckyDiceWinDialog(it, win, mViewModel.mDiceFlow.value.rolls).show() }
            }
        )
        binding.imgGaizi.loadWebp(
            R.drawable.img_lucky_dice_anim_gaizi,
            mContext,
            true,
            1,
            onLoadComplete = {
                binding.imgGaizi.visibility = View.VISIBLE
            },
            onLoadEnd = {
                binding.imgGaizi.visibility = View.GONE
            }
        )
    }

    /**
     * Stops the winner list scrolling before the fragment finishes dismissing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        binding.rvUser.stopAutoScroll()
        super.onDismiss(dialog)
    }

    fun isShowing(): Boolean {
        // Returns false when no dialog has been created yet.
        return dialog?.isShowing ?: false
    }

    /**
     * Holds the running countdown so that a new round or detaching can cancel it.
     */
    private var timeJob: Job? = null

    // Shows a 4-second countdown overlay, replacing any countdown already running
    fun startTimer() {
        timeJob?.cancel()
        // Runs in the context's lifecycle scope; if that scope is null, no countdown runs and
        // timeJob becomes null.
        timeJob = mContext.toLifecycleScope()?.launch {
            binding.groupPre.visibility = View.VISIBLE
            binding.txtDiceTime.text = "4"
            delay(1000)
            binding.txtDiceTime.text = "3"
            delay(1000)
            binding.txtDiceTime.text = "2"
            delay(1000)
            binding.txtDiceTime.text = "1"
            delay(1000)
            // Hides the overlay after about four seconds unless the job was cancelled first.
            binding.groupPre.visibility = View.GONE
        }
    }

    /**
     * Stops music and the countdown so neither keeps running after the fragment leaves its host.
     */
    override fun onDetach() {
        mediaPlayerManager?.stopAudio()
        timeJob?.cancel()
        super.onDetach()
    }

    override fun onCreateViewBinding(): DialogDiceLayoutBinding {
        // Inflates with mContext, the context passed into the constructor.
        return DialogDiceLayoutBinding.inflate(LayoutInflater.from(mContext))
    }
}
