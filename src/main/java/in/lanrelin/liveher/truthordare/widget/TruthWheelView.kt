/*
 * Builds a spinning wheel of text entries. set() rebuilds the children: a full-size
 * TruthWheelBgView, a 50dp centre anchor, and one rotated label per entry placed on a 56dp circle
 * around that anchor. startRotate() animates this whole layout's rotation, so the background and
 * labels turn together. set() must run before startRotate() because it creates truthWheelBgView.
 * While anim runs, set() and startRotate() both return at once, and endGame() cancels anim with
 * its listeners removed.
 */
package `in`.lanrelin.liveher.truthordare.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.truthordare.R
import `in`.lanrelin.liveher.truthordare.listener.TruthWheelListener
import `in`.lanrelin.liveher.widget.EaseCubicInterpolator

/**
 * 真心话大冒险轮盘显示
 */
class TruthWheelView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Only set() assigns this, so reading it earlier throws; startRotate() reads it before any
     * other check.
     */
    lateinit var truthWheelBgView: TruthWheelBgView
    /**
     * Copy of the entries last passed to set(); endGame() empties it.
     */
    private val truths = ArrayList<String>()
    private var anim: Animator? = null

    private fun initView() {
        truthWheelBgView = TruthWheelBgView(context).apply{
            // Size 0 with all four edges tied to the parent (id 0) stretches the background over
            // the whole layout.
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                startToStart = 0
                endToEnd = 0
                topToTop = 0
                bottomToBottom = 0
            }
        }
        addView(truthWheelBgView)
        View(context).apply{
            // Each label's circleConstraint refers to this id, so the labels are laid out around
            // this centred view.
            id = R.id.viewTruthordareTruthModdle
            layoutParams = LayoutParams(50.dp, 50.dp).apply {
                startToStart = 0
                endToEnd = 0
                topToTop = 0
                bottomToBottom = 0
            }
        }.also { view ->
            addView(view)
        }
    }
    var truthWheelListener: TruthWheelListener? = null
    fun set(new_truths: Array<String>) {
        // A running spin blocks any rebuild, and an empty array leaves the current wheel
        // untouched.
        if(anim?.isRunning == true){return}
        if(new_truths.isEmpty()) {
            return
        }
        if(anim!=null) {
            if (anim!!.isRunning) {
                anim?.removeAllListeners()
                anim?.cancel()
            }
            // Dropping the old animator means the next startRotate() builds a fresh one.
            anim = null
        }
        // Every accepted call starts from scratch, so old labels and the old background are
        // discarded and recreated.
        removeAllViews()
        initView()
        truthWheelBgView.initWheel(new_truths.size)
        truths.clear()
        truths.addAll(new_truths)
        // Label spacing uses at most 6 slots: 4 entries give 4 slots, and 9 entries give 6.
        val maxCount = let{
            if(truths.size in 0..6) {truths.size }else{ 6 }
        }
        // This uses integer math. With 4 slots, 360/4/2 = 45, so index 1 gets 45*3 = 135, the
        // middle of its slot. The same value also tilts the text.
        truths.forEachIndexed { index, truth ->
            val endAngle = (360 / maxCount / 2 * (2 * index + 1))
            TextView(context).apply {
                text = truth
                setTextColor(0xFF3ACDA3.toInt())
                textSize = 9f
                includeFontPadding = false
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
                rotation = endAngle.toFloat()
                maxWidth = 33.dp
            }.also { view ->
                view.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT

                ).apply {
                    circleConstraint = R.id.viewTruthordareTruthModdle
                    circleRadius = 56.dp
                    // ConstraintLayout counts circle angles clockwise from the top, so adding 90
                    // moves slot 0 from the top toward the right. For example, index 0 with 4
                    // slots sits at 135.
                    circleAngle = (90 + endAngle).toFloat()
                }
                view.setOnClickListenerDebounced {
                    truthWheelListener?.truthOnClick(truth)
                }
                addView(view)
            }
        }
    }

    /**
     * 开始从0度旋转到endAngle度
     */
    fun startRotate(truth: String ,type: Int) {
        if(anim?.isRunning == true){ return }
        // Clear any highlight before the spin; onAnimationEnd sets it again once the rotation
        // stops.
        truthWheelBgView.setSelPos(-1)

        val pos = (-1).let {
            truths.forEachIndexed { index, s ->
                if(truth == s){return@let index }
            }
            return@let -1
        }
        if(pos == -1){return}
        // The angle comes from truthWheelBgView.angle. If that angle is 60 and pos is 2, the
        // result is 90 + 120 + 30 = 240.
        val endAngle = 90f + pos.toFloat() * truthWheelBgView.angle + truthWheelBgView.angle / 2f
        // type 为 0 时先多转 8 圈
        val angle = when (type) {
            // Type 0 adds 8 full turns (2880 degrees), so the example above becomes -3120. The
            // minus sign turns the view counter-clockwise.
            0 -> { -2880 - endAngle }
            else -> { -endAngle }
        }
        // The animation always starts from 0, so a repeat spin snaps back to 0 before turning.
        anim = ObjectAnimator.ofFloat(this, "rotation", 0f, angle).apply{
            // Type 0 spins visibly for 4 seconds, while any other type jumps to the end in 10 ms.
            duration = when (type) {
                0 -> { 4000 }
                else -> { 10 }
            }
            interpolator = EaseCubicInterpolator(1f,0f,0f,1f)
            addListener(object: AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    truthWheelBgView.setSelPos(pos)
                }
            })
        }
        anim?.start()
    }
    fun endGame() {
        truths.clear()
        // Listeners are removed before cancel, because cancel also fires onAnimationEnd and would
        // otherwise apply a highlight. The rotation and the views are left as they are.
        if(anim!=null) {
            if (anim!!.isRunning) {
                anim?.removeAllListeners()
                anim?.cancel()
            }
            anim = null
        }
    }
}
