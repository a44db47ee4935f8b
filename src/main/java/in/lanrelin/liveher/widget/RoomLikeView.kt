/*
 * Counts rapid taps as likes by watching every ACTION_DOWN before its children see it. When two
 * downs arrive within totalTime ms, it reports the raw screen position and running count to the
 * listener and consumes the event. Each like restarts a coroutine that calls likeEnd after
 * totalTime of quiet. A burst of quick taps therefore yields one likeStart, several onDoubleClick
 * calls and one likeEnd.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import `in`.lanrelin.liveher.expansion.viewTreeLifecycleScope
import `in`.lanrelin.liveher.listeners.DoubleClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class RoomLikeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private var totalTime = 300

    private var firstX = 0f
    private var firstY = 0f
    private var secondX = 0f
    private var secondY = 0f

    /**
     * Uptimes of the last two downs, oldest first; each down is compared only with the one just
     * before it.
     */
    private var mHits = LongArray(2)
    private var mCallback: DoubleClickListener? = null

    private var mLikeCount = 0

    private var mJob: Job? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 将mHits数组中的所有元素向左平移一位，即将数组中索引为1的元素移动到索引为0的位置
            System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
            // 将当前时间（开机时间，不包括深度睡眠时间）保存到mHits数组中索引为mHits.size-1的位置
            mHits[mHits.size - 1] = SystemClock.uptimeMillis()
            // 检查双击事件是否发生，即比较mHits数组中后一个元素与前一个元素之间的时间差是否不大于totalTime
            if (mHits[mHits.size - 1] - mHits[0] <= totalTime) {
                //双击事件
                secondX = ev.rawX
                secondY = ev.rawY
                // The count grows with every quick tap: downs at 0, 200 and 450 ms give a count of
                // 2 at the third tap, since each gap is at most 300.
                mLikeCount++
                if (mLikeCount == 1) mCallback?.likeStart()
                mCallback?.onDoubleClick(secondX, secondY,mLikeCount)
                firstX = secondX
                firstY = secondY
                // Cancelling the pending job means only the last tap of a burst gets to fire
                // likeEnd.
                if (null != mJob && mJob!!.isActive) {
                    mJob!!.cancel()
                }
                mJob = viewTreeLifecycleScope.launch {
                    // Captured at launch so likeEnd reports the count as it stood at this tap,
                    // even if mLikeCount changes during the delay.
                    val likeCount = mLikeCount
                    delay(totalTime.toLong())
                    mCallback?.likeEnd(likeCount)
                }
                // Returning true consumes the down, so children never receive the second tap of a
                // pair.
                return true
            } else {
                // 两次按下间隔超过totalTime，则不算双击
                firstX = ev.rawX
                firstY = ev.rawY
                // A slow tap ends the streak, so the next quick tap counts from 1 again and fires
                // likeStart once more.
                mLikeCount = 0
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setOnDoubleClickListener(callback: DoubleClickListener?) {
        mCallback = callback
    }
}
