/*
 * Shows a spinning round avatar with a close button on one side and implements the KeepInterface
 * callbacks. onDown pauses the spin, fades out visible close buttons and shows the head
 * background; onUp undoes this and reveals the close button on the given side. A close button runs
 * exitRoom, which refuses to leave during a truth game turn, asks a game creator to confirm, or
 * otherwise resets the game and clears the room. It then calls onUp with the same side.
 */
package `in`.lanrelin.liveher.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ActivityUtils

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.listeners.KeepInterface
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.TruthViewModelExt
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.utils.ViewHelper
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

class RoomKeepView : ConstraintLayout, KeepInterface {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Views are looked up once; later code uses the nullable fields, so a missing view just
        // skips its step.
        rootview = View.inflate(context, R.layout.layout_anghor, this)
        if (rootview != null) {
            img_head = rootview!!.findViewById(R.id.img_head)
            img_close_r = rootview!!.findViewById(R.id.img_close_r)
            img_close_l = rootview!!.findViewById(R.id.img_close_l)
            view_close_l = rootview!!.findViewById(R.id.view_close_l)
            view_close_r = rootview!!.findViewById(R.id.view_close_r)
            view_head_bg = rootview!!.findViewById(R.id.view_head_bg)
        }
        img_head?.run {
            // The animator makes one linear turn per 10000 ms and repeats forever; it is only
            // built here and spins after start.
            objectAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).also {
                it.duration = 10000
                it.interpolator = LinearInterpolator()
                it.repeatCount = Animation.INFINITE
                it.repeatMode = Animation.RESTART
            }
        }
        // The left button passes true and the right passes false, so onUp reveals the button on
        // the side that was pressed.
        img_close_l?.setOnClickListenerDebounced { exitRoom(true) }
        img_close_r?.setOnClickListenerDebounced { exitRoom(false) }
        // Only the close button on the reading-start side is shown initially
        view_close_r?.visibility = if (SystemUtils.isRTL()) View.INVISIBLE else View.VISIBLE
        view_close_l?.visibility = if (SystemUtils.isRTL()) View.VISIBLE else View.INVISIBLE
    }


    /**
     * During a game turn a toast is shown and the room is kept. For a truth game's creator, a
     * dialog on the top activity must be confirmed before the reset and clearing happen, yet onUp
     * runs at once, before the user answers.
     */
    fun exitRoom(isNearestLeft: Boolean) {
        val truthVm = TruthViewModelExt
        if (truthVm.hasViewModel() && truthVm.truthGameViewModel.isGameTurning()) {
            toastShort(R.string.truth_end_lose)
            onUp(isNearestLeft)
            return
        } else if (truthVm.truthGameViewModel.hasTruthGame() && truthVm.truthGameViewModel.isCreator()) {
            TipCommonDialog(ActivityUtils.getTopActivity(), R.string.room_close_tips.getStr(), null, null, null, R.string.ok.getStr(), null, 0, false, {
                TruthViewModelExt.truthGameViewModel.reset()
                RoomBizV2.instance.finishClearRoom()
            }, null, 0).show()
        } else {
            truthVm.truthGameViewModel.reset()
            RoomBizV2.instance.finishClearRoom()
        }
        onUp(isNearestLeft)
    }

    private var rootview: View? = null
    private var img_head: ImageView? = null
    private var img_close_r: ImageView? = null
    private var img_close_l: ImageView? = null
    private var view_close_l: FrameLayout? = null
    private var view_close_r: FrameLayout? = null
    private var view_head_bg: View? = null
    private var objectAnimator: ObjectAnimator? = null

    override fun setHeader(url: String) {
        img_head?.loadImage(url, CommonApplication.getInstance()) {
            circleCrop()
            placeholder(R.drawable.nim_avatar_default)
        }
    }

    /**
     * cancel is used rather than pause, so the next start begins again from 0 degrees.
     */
    override fun stop() {
        objectAnimator?.cancel()
    }

    /**
     * After onDown the spin resumes from its paused angle.
     */
    override fun start() {
        objectAnimator?.also {
            if (it.isPaused) {
                it.resume()
            } else {
                it.start()
            }
        }
    }

    /**
     * Only visible buttons are faded out, so a repeated onDown leaves hidden ones alone.
     */
    override fun onDown() {
        objectAnimator?.also {
            if (it.isRunning) {
                it.pause()
            }
        }
        view_close_r?.also {
            if (it.visibility == View.VISIBLE) {
                ViewHelper.fadeOut(it, 300, null, true, true)
            }
        }
        view_close_l?.also {
            if (it.visibility == View.VISIBLE) {
                ViewHelper.fadeOut(it, 300, null, true, true)
            }
        }
        // Cancelling first lets this alpha change replace an onUp fade still in progress.
        view_head_bg?.animate()?.apply {
            cancel()
            alpha(1f)
        }
    }

    override fun onUp(isNearestLeft: Boolean) {
        // resume has no effect unless the animator is paused, so after stop the head stays still
        // until start is called.
        objectAnimator?.resume()
        if (isNearestLeft) {
            ViewHelper.fadeIn(view_close_l, 300, null, true)
        } else {
            ViewHelper.fadeIn(view_close_r, 300, null, true)
        }
        view_head_bg?.animate()?.apply {
            cancel()
            alpha(0f)
        }
    }

}
