/*
 * A vertical picker wheel: five rows are visible and the middle one is the selection, drawn
 * larger and darker between two lines. Dragging scrolls the rows, and on release the wheel
 * settles on the nearest row and reports it to the item-selected listener. With cyclic set the
 * rows wrap around; otherwise scrolling stops at the first and last rows.
 */
package `in`.lanrelin.liveher.widget.wheel

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import `in`.lanrelin.liveher.widget.wheel.adapter.WheelAdapter
import kotlin.math.abs
import kotlin.math.roundToInt

class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * Each row is 40 dp high, and onMeasure asks for five rows of height.
     */
    private val rowHeight = 40 * density
    private val visibleRows = 5
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val linePaint = Paint().apply {
        color = Color.parseColor("#FFDDDDDD")
        strokeWidth = density
    }

    /** Scroll offset in pixels; row i sits at i * rowHeight. */
    private var offset = 0f
    private var lastY = 0f
    private var cyclic = true
    private var listener: ((Int) -> Unit)? = null
    private var settle: ValueAnimator? = null

    /**
     * Assigning an adapter clamps the offset into 0..maxOffset() even on a cyclic wheel, so a
     * wrapped offset is pulled back to the first or last row.
     */
    var adapter: WheelAdapter<*> = EMPTY
        set(value) {
            field = value
            offset = offset.coerceIn(0f, maxOffset())
            invalidate()
        }

    var currentItem: Int
        get() {
            val count = adapter.getItemsCount()
            if (count == 0) return 0
            // The nearest row is wrapped into range: offset -1 row with 5 items gives ((-1 % 5) +
            // 5) % 5 = 4.
            val index = (offset / rowHeight).roundToInt()
            return ((index % count) + count) % count
        }
        set(value) {
            settle?.cancel()
            // Jumps straight to the row without clamping or calling the selection listener.
            offset = value * rowHeight
            invalidate()
        }

    /**
     * With no items, currentItem reads 0 and onDraw draws nothing.
     */
    private object EMPTY : WheelAdapter<String> {
        override fun getItemsCount(): Int = 0
        override fun getItem(index: Int): String = ""
        override fun indexOf(item: String): Int = -1
    }

    fun setCyclic(cyclic: Boolean) {
        this.cyclic = cyclic
        offset = offset.coerceIn(0f, maxOffset())
        invalidate()
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    private fun maxOffset(): Float = ((adapter.getItemsCount() - 1).coerceAtLeast(0)) * rowHeight

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (rowHeight * visibleRows).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                settle?.cancel()
                lastY = event.y
                // Keeps a scrolling parent from taking over the vertical drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger up raises the offset and brings later rows to the middle.
                offset += lastY - event.y
                if (!cyclic) offset = offset.coerceIn(0f, maxOffset())
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> settleToNearest()
        }
        return true
    }

    private fun settleToNearest() {
        // Rounds to the nearest row; on a cyclic wheel the target may lie below 0 or past
        // maxOffset(), and currentItem wraps it.
        val target = (offset / rowHeight).roundToInt() * rowHeight
        settle = ValueAnimator.ofFloat(offset, target).apply {
            // Two ms per pixel, kept between 50 and 300 ms: 60 px takes 120 ms and an aligned
            // wheel takes 50 ms.
            duration = (abs(target - offset) * 2).toLong().coerceIn(50L, 300L)
            addUpdateListener {
                offset = it.animatedValue as Float
                invalidate()
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    listener?.invoke(currentItem)
                }
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = adapter.getItemsCount()
        if (count == 0) return
        val centerY = height / 2f
        // visibleRows / 2 is integer 2, so at offset 10 rows the loop draws rows 7 to 13, one row
        // beyond each visible edge.
        val first = ((offset / rowHeight) - visibleRows / 2 - 1).toInt()
        val last = ((offset / rowHeight) + visibleRows / 2 + 1).toInt()
        for (i in first..last) {
            if (!cyclic && (i < 0 || i >= count)) continue
            val index = ((i % count) + count) % count
            val y = centerY + i * rowHeight - offset
            val distance = abs(y - centerY) / rowHeight
            // Only a row within half a row of the centre is drawn as the selection.
            val selected = distance < 0.5f
            textPaint.textSize = (if (selected) 18 else 15) * resources.displayMetrics.scaledDensity
            textPaint.color = if (selected) Color.parseColor("#FF222222") else Color.parseColor("#FF999999")
            // Alpha falls with distance over 3.5 rows and stops at 20 percent: a row 2 rows away
            // gets about 255 * 0.43 = 109.
            textPaint.alpha = (255 * (1f - distance / (visibleRows / 2f + 1)).coerceIn(0.2f, 1f)).toInt()
            // Shifts the baseline so the glyphs are centred vertically on the row's y.
            val baseline = y - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(adapter.getItem(index).toString(), width / 2f, baseline, textPaint)
        }
        // The two lines sit half a row above and below the centre and frame the selected row.
        canvas.drawLine(0f, centerY - rowHeight / 2, width.toFloat(), centerY - rowHeight / 2, linePaint)
        canvas.drawLine(0f, centerY + rowHeight / 2, width.toFloat(), centerY + rowHeight / 2, linePaint)
    }
}
