/*
 * The row of VIP tiers under the card pager: one node per tier with its name, joined by a line.
 * The filled part of the line follows the pager's scroll (setProgress takes a fractional page),
 * the selected node is highlighted, and a tap on a node reports its index.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class VipStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var names: List<String> = emptyList()
    private var selected = 0
    private var progress = 0f
    private var onNodeClick: (Int) -> Unit = {}

    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2 * density }
    private val nodePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 11 * density
        textAlign = Paint.Align.CENTER
    }

    fun setNodeNames(list: List<String>, selectedIndex: Int) {
        names = list
        selected = selectedIndex
        progress = selectedIndex.toFloat()
        invalidate()
    }

    fun setSelectedIndex(index: Int) {
        selected = index
        progress = index.toFloat()
        invalidate()
    }

    /** The pager's position with its offset, e.g. 1.6 while moving from the second to the third card. */
    fun setProgress(value: Float) {
        progress = value
        invalidate()
    }

    fun setOnNodeClickListener(listener: (Int) -> Unit) {
        onNodeClick = listener
    }

    private fun nodeX(index: Int): Float {
        val step = if (names.size > 1) (width - 2 * PAD * density) / (names.size - 1) else 0f
        return if (names.size > 1) PAD * density + index * step else width / 2f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (40 * density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        if (names.isEmpty()) return
        val y = 12 * density
        linePaint.color = Color.GRAY
        canvas.drawLine(nodeX(0), y, nodeX(names.size - 1), y, linePaint)
        linePaint.color = ACTIVE
        val filled = nodeX(0) + (nodeX(names.size - 1) - nodeX(0)) *
            (if (names.size > 1) progress.coerceIn(0f, (names.size - 1).toFloat()) / (names.size - 1) else 0f)
        canvas.drawLine(nodeX(0), y, filled, y, linePaint)
        names.forEachIndexed { index, name ->
            val active = index == selected
            nodePaint.color = if (index <= progress + 0.01f) ACTIVE else Color.GRAY
            canvas.drawCircle(nodeX(index), y, (if (active) 6 else 4) * density, nodePaint)
            textPaint.color = if (active) ACTIVE else Color.GRAY
            canvas.drawText(name, nodeX(index), y + 20 * density, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && names.isNotEmpty()) {
            val index = names.indices.minByOrNull { abs(nodeX(it) - event.x) } ?: return true
            onNodeClick(index)
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    companion object {
        private const val PAD = 24
        private val ACTIVE = Color.parseColor("#FFE0B45A")
    }
}
