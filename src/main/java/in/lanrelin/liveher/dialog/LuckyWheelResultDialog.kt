/*
 * Shows the lucky-wheel win result: the winner's avatar, name and win_beans, a one-shot
 * celebration video and a confetti burst. A seven-second CountDownTimer rewrites both close labels
 * each second and, when it finishes, dismisses the dialog and calls onDismiss.
 * RoomBizV2.instance.isTurntableControl decides which close label is shown and whether play-again
 * appears. Every exit path calls dismiss before its callback, and the dismiss listener cancels the
 * timer and stops the video.
 */
package `in`.lanrelin.liveher.dialog

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import com.tencent.qgame.animplayer.util.ScaleType
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogLuckywheelResultBinding
import `in`.lanrelin.liveher.expansion.loadFile
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toLifecycleScope
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.response.RotatePanGameResponse
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import `in`.lanrelin.liveher.widget.konfetti.models.Shape
import `in`.lanrelin.liveher.widget.konfetti.models.Size
import kotlinx.coroutines.launch

class LuckyWheelResultDialog(
    var mContext: Context,
    private var data: RotatePanGameResponse.GameData,
    val onAgain: () -> Unit,
    val onDismiss: () -> Unit
) : YSBindingDialog<DialogLuckywheelResultBinding>(mContext, R.style.BaseDialogTheme) {

    /**
     * Kept in a field so the dismiss listener can cancel it; otherwise onFinish could call
     * onDismiss a second time after a button has already closed the dialog.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateViewBinding(): DialogLuckywheelResultBinding {
        return DialogLuckywheelResultBinding.inflate(layoutInflater)
    }

    override fun DialogLuckywheelResultBinding.init() {
        val binding = this
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Both labels start at 7, matching the 7000 ms timer below, so a number shows before the
        // first tick.
        val text = mContext.getString(R.string.text_common_close_countdown, 7.toString())
        binding.txtLuckywheelResultClose.text = text
        binding.txtLuckywheelResultCloseS.text = text
        showKonfettiView()

        binding.viewAnim.apply {
            setLoop(1)
            setScaleType(ScaleType.FIT_CENTER)
            // The launch uses a safe call, so when toLifecycleScope returns null no video is
            // loaded and viewAnim stays empty.
            mContext.toLifecycleScope()?.launch {
                loadFile(
                    "https://cdn.media.example/app/op_sys_1694757312_lucky_wheel_win.mp4",
                    mContext,
                    onLoadComplete = {
                        startPlay(this)
                    })
            }
        }

        // Runs for 7000 ms in total and ticks every 1000 ms.
        countDownTimer = object : CountDownTimer(7000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding 1 makes the count round up: 6400 ms left gives 6 + 1 = 7, and 900 ms
                // gives 0 + 1 = 1, so the label never shows 0 before onFinish.
                val seconds = (millisUntilFinished / 1000 + 1).toInt()
                val text = mContext.getString(R.string.text_common_close_countdown, seconds.toString())
                binding.txtLuckywheelResultClose.text = text
                binding.txtLuckywheelResultCloseS.text = text
            }

            override fun onFinish() {
                dismiss()
                onDismiss.invoke()
            }
        }.start()

        // The two close labels have opposite visibility, so exactly one of them is shown for
        // either value of the flag.
        binding.txtLuckywheelResultClose.visibility = if (RoomBizV2.instance.isTurntableControl) GONE else VISIBLE
        binding.txtLuckywheelResultClose.setOnClickListenerDebounced {
            dismiss()
            onDismiss.invoke()
        }
        binding.txtLuckywheelResultCloseS.visibility = if (RoomBizV2.instance.isTurntableControl) VISIBLE else GONE
        binding.txtLuckywheelResultCloseS.setOnClickListenerDebounced {
            dismiss()
            onDismiss.invoke()
        }
        // Play-again appears only together with the CloseS label; it dismisses the dialog before
        // calling onAgain.
        binding.txtLuckywheelResultPlayagain.visibility =  if (RoomBizV2.instance.isTurntableControl) VISIBLE else GONE
        binding.txtLuckywheelResultPlayagain.setOnClickListenerDebounced {
            dismiss()
            onAgain.invoke()
        }

        binding.imgLuckywheelResultHead.loadImage(data.game.winner.head, mContext) {
            circleCrop()
            placeholder(R.drawable.ic_default_head)
        }
        binding.txtLuckywheelResultName.text = data.game.winner.name
        binding.txtLuckywheelResultWinDiamonds.text = data.game.win_beans.toString()

        // Runs on every way of closing, so the timer and the video player never outlive the
        // dialog.
        setOnDismissListener {
            countDownTimer?.cancel()
            binding.viewAnim.stopPlay()
        }
    }

    /**
     * The dialog is given the full screen height.
     */
    override fun getHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    /**
     * Closes the same way as the close labels: dismiss first, then onDismiss.
     */
    override fun onTouchOutside() {
        dismiss()
        onDismiss.invoke()
    }

    /**
     * Streams confetti of circles, coins and diamonds from above the screen.
     */
    fun showKonfettiView() {
        // The !! throws if the drawable cannot be resolved.
        val coin1 = ContextCompat.getDrawable(context, R.drawable.textview_hongbao5000)!!
        val coin1Shape = Shape.DrawableShape(coin1, true)

        val coin2 = ContextCompat.getDrawable(context, R.drawable.textview_hongbao20000)!!
        val coin2Shape = Shape.DrawableShape(coin2, true)


        val smallDiamonds = ContextCompat.getDrawable(context, R.drawable.ic_small_diamons)!!
        val smallDiamondsShape = Shape.DrawableShape(smallDiamonds, true)

        // Particles fall at angles from 0 to 180 degrees and live for 2 s. They are emitted from a
        // band 300 px above the top edge, with x from 50 to screen width + 312 (1392 on a
        // 1080-px-wide screen). The stream runs at 80 particles per second for 3.5 s.
        binding.kvSpreadFlowers
            .build()
            .addColors(
                Color.parseColor("#02EDFE"),
                Color.parseColor("#FEAFF4"),
                Color.parseColor("#FEDE02"),
                Color.parseColor("#FF8A02"),
                Color.parseColor("#FE52A3")
            )
            .setDirection(0.0, 180.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(2000L)
            .addShapes(
                Shape.Circle,
                coin1Shape,
                coin2Shape,
                smallDiamondsShape
            )
            .addSizes(Size(8, 5f))
            .setPosition(
                50f,
                ScreenUtils.getScreenWidth() - 312f + 624f,
                -300f,
                -300f
            )
            .streamFor(80, 3500L)
    }

}
