/*
 * Drives a ten-seat spinner game panel: a start button whose label and enabled state follow the
 * seat list, the current user's uid and the game state, then a three-second countdown and an eased
 * spin of the pointer image from one seat to another. The host feeds seat data through
 * showTurntableViewState and seat indexes through initTurntableIndex, which must run before the
 * countdown ends because the spin reads startMicIndex and endMicIndex then. Clicks and the end of
 * the spin are reported through TurntableResultListener. The countdown job and the animator are
 * shared state, torn down by release on detach or when the lifecycle is destroyed.
 */
package `in`.lanrelin.liveher.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ViewTurntableBinding
import `in`.lanrelin.liveher.expansion.convert
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toLifecycleOwner
import `in`.lanrelin.liveher.expansion.toLifecycleScope
import `in`.lanrelin.liveher.expansion.toastLong
import `in`.lanrelin.liveher.model.SelectedUser
import `in`.lanrelin.liveher.model.TruthGameInfo
import `in`.lanrelin.liveher.model.live.RoomMicInfoBean
import `in`.lanrelin.liveher.utils.SystemUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TurntableView(val mContext: Context, val attrs: AttributeSet?) :
    ConstraintLayout(mContext, attrs) {
    private val mBinding: ViewTurntableBinding
    /**
     * Receives startGame, goToMic and endGame; every call is null-safe, so events are dropped
     * while none is set.
     */
    private var listener: TurntableResultListener? = null

    private var truthGameInfo: TruthGameInfo? = null
    /**
     * Kept so a new countdown or release can cancel the running one.
     */
    private var job: Job? = null


    fun setTurntableGameInfo(truthGameInfo: TruthGameInfo) {
        this.truthGameInfo = truthGameInfo
    }

    fun setTurntableResultListen(listener: TurntableResultListener) {
        this.listener = listener
    }

    fun getTurntableResultListen(): TurntableResultListener? {
        return listener
    }

    interface TurntableResultListener {
        fun endGame()
        fun goToMic()
        fun startGame(turntableView: TurntableView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The true here only counts when createUid matches the current uid; with createUid null
        // the seat-based branch usually decides and overrides it.
        turntableReadyState(true, null)
        mViewInflateFinishListener?.onAttachedToWindow(this)
    }

    /**
     * Notified with this view every time it is attached.
     */
    private var mViewInflateFinishListener: RoomMicLayout.InflateFinishListener? = null
    fun setInflateFinishListener(
        listener: RoomMicLayout.InflateFinishListener?
    ) {
        mViewInflateFinishListener = listener
    }

    init {
        val view = LayoutInflater.from(mContext).inflate(R.layout.view_turntable, this, true)
        mBinding = ViewTurntableBinding.bind(view)
        // The action is chosen by comparing the label text set in turntableReadyState, so the
        // label strings and these checks must stay in step.
        mBinding.startButton.setOnClickListenerDebounced {
            // Starting also needs at least two seats with status 1, counted in
            // showTurntableViewState; with fewer, or any other label, a toast is shown instead.
            if (micNum > 1 && mBinding.tvStart.text.toString() == mContext.getString(R.string.start_game)) {
                listener?.startGame(this@TurntableView)
            } else if (mBinding.tvStart.text.toString() == mContext.getString(R.string.go_to_mic)) {
                listener?.goToMic()
            } else {
                toastLong(R.string.game_error_min_two)
            }
        }
    }

    /**
     * Maps a seat index to a wheel slot of 36 degrees. Left to right, index 3 gives (3 + 7) % 10 =
     * 0 and index 0 gives 7; in RTL the value from convert is shifted by 9 modulo 10.
     */
    fun adjustmentMicIndex(micIndex: Int): Int {
        if (SystemUtils.isRTL()) {
            return (micIndex.convert(10) + 9) % 10
        }
        return (micIndex + 7) % 10
    }

    /**
     * Wheel slots already mapped by initTurntableIndex; read when the countdown finishes.
     */
    var startMicIndex = 0
    var endMicIndex = 0

    /**
     * Cancelling a running ValueAnimator also delivers onAnimationEnd, so releasing mid-spin still
     * calls endGame before the listeners are removed.
     */
    private fun release() {
        job?.cancel()
        job = null
        rotationAnimator?.cancel()
        rotationAnimator?.removeAllListeners()
        rotationAnimator?.removeAllUpdateListeners()
        rotationAnimator = null
        lifecycleObserver?.let { context.toLifecycleOwner()?.lifecycle?.removeObserver(it) }
        lifecycleObserver = null
    }

    fun startCountDown() {
        job?.cancel()
        // If the context yields no lifecycle scope, nothing launches and job stays null.
        job = context.toLifecycleScope()?.launch {
            if (this@TurntableView.isAttachedToWindow) {
                mBinding.startButton.visibility = View.VISIBLE
                mBinding.tvStart.visibility = View.VISIBLE
                mBinding.tvCountDown.visibility = View.VISIBLE
                mBinding.coverBg.visibility = View.VISIBLE
                mBinding.ivRocket.visibility = View.GONE
            }
            // Shows 3, 2, 1, 0 with a one-second pause after each of the first three, about three
            // seconds in all; a detach stops the loop early.
            for (i in 3 downTo 0) {
                if (this@TurntableView.isAttachedToWindow) {
                    mBinding.tvCountDown.text = "$i"
                    if (i > 0) {
                        delay(1000)
                    }
                } else {
                    break
                }
            }
            // Only a view still attached hides the overlay and starts the spin.
            if (this@TurntableView.isAttachedToWindow) {
                mBinding.tvCountDown.visibility = View.GONE
                mBinding.coverBg.visibility = View.GONE
                mBinding.startButton.visibility = View.GONE
                mBinding.tvStart.visibility = View.GONE
                mBinding.ivRocket.visibility = View.VISIBLE
                startBottleRotation(mBinding.ivRocket, startMicIndex, endMicIndex)
            }
        }
    }

    private var micList: List<RoomMicInfoBean>? = null
    /**
     * Seats with status 1; also read by the start click handler.
     */
    private var micNum: Int = 0

    /**
     * Stores the seat list that turntableReadyState inspects and recounts seats with status 1; two
     * or more enable starting for the creator.
     */
    fun showTurntableViewState(
        beans: List<RoomMicInfoBean>,
        createUid: String?,
        gameState: Int?
    ) {
        micList = beans
        micNum = 0
        beans.forEach {
            if (it.status == 1) {
                micNum++
            }
        }
        turntableReadyState(micNum > 1, createUid, gameState)
    }

    var selectUser: SelectedUser? = null

    fun getSelectUserInfo(): SelectedUser? {
        return selectUser
    }

    fun setSelectUserInfo(selectUser: SelectedUser?) {
        this.selectUser = selectUser
    }

    /**
     * Rules in order: the creator gets the start label, with start deciding its look; any other
     * user found on a seat with status 1 waits; otherwise a seat whose status is neither 1 nor 2
     * offers going to a seat, else wait. gameState 2 then forces wait for everyone.
     */
    fun turntableReadyState(start: Boolean, createUid: String?, gameState: Int? = null) {
        var starts = start
        mBinding.startButton.visibility = View.VISIBLE
        mBinding.tvStart.visibility = View.VISIBLE
        mBinding.startButton.isEnabled = true

        if (createUid == CommonApplication.getInstance().myUid) {
            mBinding.tvStart.text = mContext.getString(R.string.start_game)
        } else {
            var isMe = false
            var isEmpty = false
            // With micList null neither flag is set, so a non-creator gets the disabled wait
            // state.
            micList?.forEach {
                if (it.status == 1 && it.user.aid == CommonApplication.getInstance().myUid) {
                    isMe = true
                }
                if (it.status != 1 && it.status != 2) {
                    isEmpty = true
                }
            }
            if (isMe) {
                starts = false
                mBinding.startButton.isEnabled = false
                mBinding.tvStart.text = mContext.getString(R.string.wait)
            } else {
                if (isEmpty) {
                    mBinding.tvStart.text = mContext.getString(R.string.go_to_mic)
                    starts = true
                } else {
                    starts = false
                    mBinding.startButton.isEnabled = false
                    mBinding.tvStart.text = mContext.getString(R.string.wait)
                }
            }
        }
        if (gameState != null) {
            if (gameState == 2) {
                starts = false
                mBinding.startButton.isEnabled = false
                mBinding.tvStart.text = mContext.getString(R.string.wait)

            }
        }
        mBinding.ivRocket.visibility = View.GONE
        // 定义渐变颜色
        var startColor = Color.parseColor("#FF9F28")
        var endColor = Color.parseColor("#FF9F28")
        // The active state uses one orange at both ends, a flat colour; the inactive state uses a
        // grey gradient.
        if (starts) {
            mBinding.startButton.setImageResource(R.mipmap.ic_focus)
        } else {
            mBinding.startButton.setImageResource(R.mipmap.ic_focus_not)
            startColor = Color.parseColor("#C4C4C4")
            endColor = Color.parseColor("#747474")
        }
        setTextViewStyles(mBinding.tvStart, startColor, endColor)
    }

    fun setTextViewStyles(
        textView: TextView,
        startColor: Int,
        endColor: Int
    ) {
        // The gradient width is estimated as text size times character count, e.g. 40 px text with
        // 10 characters spans 400 px; CLAMP holds the end colour beyond that.
        val textWidth = textView.paint.textSize * textView.text.length
        val shader = android.graphics.LinearGradient(
            0f, 0f, textWidth, 0f,
            startColor,
            endColor,
            android.graphics.Shader.TileMode.CLAMP
        )
        textView.paint.shader = shader
        textView.invalidate()
    }

    private var rotationAnimator: ValueAnimator? = null

    private var lifecycleObserver: DefaultLifecycleObserver? = null

    val singleAngle: Float = 360f / 10

    fun startBottleRotation(bottle: View, initialPosition: Int, targetPosition: Int) {
        val initialAngle = singleAngle * initialPosition
        val targetAngle = singleAngle * targetPosition
        val totalRotationAngle =
            calculateTotalRotation(initialAngle, targetAngle)
        startSmoothRotation(bottle, initialAngle, totalRotationAngle)
    }

    /**
     * Folds the difference into the range -180 to 180 and adds five full turns, negative in RTL.
     * From slot 0 to slot 7: 252 folds to -108, giving 1800 - 108 = 1692 degrees, or -1908 in RTL.
     */
    fun calculateTotalRotation(initialAngle: Float, targetAngle: Float): Float {
        var fixedAngle = (targetAngle - initialAngle)

        if (fixedAngle > 180) {
            fixedAngle -= 360
        } else if (fixedAngle < -180) {
            fixedAngle += 360
        }
        val totalRotation = if (SystemUtils.isRTL()) -360 * 5 else 360 * 5
        return totalRotation + fixedAngle
    }

    /**
     * Must run before the countdown ends, since the spin reads these fields then.
     */
    fun initTurntableIndex(startMicIndex: Int, endMicIndex: Int) {
        this.startMicIndex = adjustmentMicIndex(startMicIndex)
        this.endMicIndex = adjustmentMicIndex(endMicIndex)
    }

    val t1 = 0.5f      // 加速时间
    val t2 = 1f        // 匀速时间
    val t3 = 1f        // 减速时间

    /**
     * Runs for t1 + t2 + t3 = 2.5 s with a linear interpolator, so the animated value is elapsed
     * seconds and calculateRotation supplies the easing.
     */
    fun startSmoothRotation(view: View, initialAngle: Float, totalDegrees: Float) {
        val totalTime = t1 + t2 + t3
        // Despite its name this is the first-phase acceleration: the profile covers 0.125 + 0.5 +
        // 0.25 = 0.875 times it, so dividing by 0.875 makes the spin end exactly on totalDegrees;
        // 1692 degrees gives about 1933.7.
        val initialSpeed = totalDegrees / (t1 * t1 * 0.5f + t1 * t2 + t1 * t3 * 0.5f)
        rotationAnimator?.cancel()  // 如果已经有动画，先取消
        rotationAnimator = null
        rotationAnimator = ValueAnimator.ofFloat(0f, totalTime).apply {
            // Also publishes the spin length, 2500 ms, through the shared companion value.
            turnDuration = (totalTime * 1000).toLong()
            duration = turnDuration // 以毫秒为单位
            interpolator = android.view.animation.LinearInterpolator() // 保持匀速

            addUpdateListener { animation ->
                val elapsedTime = animation.animatedValue as Float
                val angle =
                    initialAngle + calculateRotation(elapsedTime, initialSpeed)
                // Kotlin's % keeps the sign, so RTL spins give rotations between -360 and 0.
                view.rotation = angle % 360  // 更新旋转角度
            }
            // 添加监听器来处理动画结束后的逻辑
            this.addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Fires on a natural finish and also when the animator is cancelled.
                    listener?.endGame()
                }
            })
        }

        // Each spin's observer replaces the previous one; when the lifecycle owner is destroyed it
        // releases the job and animator.
        rotationAnimator?.apply {
            val owner = context?.toLifecycleOwner()
            val observer = object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    release()
                }
            }
            lifecycleObserver?.let { owner?.lifecycle?.removeObserver(it) }
            lifecycleObserver = observer
            owner?.lifecycle?.addObserver(observer)
            start()
        }

    }

    companion object {
        /**
         * Shared by all instances; 3000 ms until a spin sets it to the real spin length.
         */
        var turnDuration = 3000L
            private set
    }


    /**
     * Angle in degrees after elapsedTime seconds: a quadratic rise while accelerating for t1,
     * constant speed amax times t1 for t2, then speed falling linearly to zero over t3. At 1.0 s
     * this is 0.125 amax + 0.5 amax × 0.5 = 0.375 amax.
     */
    fun calculateRotation(elapsedTime: Float, amax: Float): Float {
        return when {
            // 加速阶段
            elapsedTime < t1 -> amax * 0.5f * elapsedTime * elapsedTime

            // 匀速阶段
            elapsedTime < t1 + t2 -> amax * t1 * t1 * 0.5f + amax * t1 * (elapsedTime - t1)

            // 减速阶段
            else -> {
                val decelTime = elapsedTime - t1 - t2  // 减速阶段的时间
                val maxSpeed = amax * t1
                // At 2.5 s the three phases sum to 0.125 + 0.5 + 0.25 = 0.875 amax, matching the
                // divisor in startSmoothRotation.
                amax * 0.5f * t1 * t1 + maxSpeed * t2 +
                        (maxSpeed * decelTime - (maxSpeed / t3) * 0.5f * decelTime * decelTime)
            }
        }
    }


}
