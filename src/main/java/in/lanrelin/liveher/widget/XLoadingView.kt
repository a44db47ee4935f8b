/*
 * Draws a horizontal row of equal circles and steps a highlight across them one circle at a time.
 * The init block reads the count, diameter, gap, both colours and the cycle duration from
 * attributes, then starts the animation at once. A repeating linear ValueAnimator writes the
 * current index into selectIndex and invalidates. draw then paints that index in the select colour
 * and the rest in the normal colour. onMeasure sizes the view to fit the row, and detaching
 * cancels the animator.
 */
package `in`.lanrelin.liveher.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import `in`.lanrelin.liveher.expansion.color
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.lib_common.R

class XLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val TAG = XLoadingView::class.java.name;

    /**
     * loading页数
     */
    var xLoadingNums: Int = 0
        set(value) {
            // The animator emits integers from 0 up to the new count, so changing the count only
            // alters the stepping range of the running or next animation; no new layout is
            // requested here.
            animtor.setIntValues(0, value)
            field = value
        }

    /**
     *  间距
     */
    var xLoadingHorizontalSpacing = 0


    /**
     * 选中色
     */
    var xLoadingSelectColor = 0


    /**
     * 未选中色
     */
    var xLoadingNormalColor = 0

    /**
     *  动画速度
     */
    var xLoadingAnimSpeed: Long = 300L
        set(value) {
            // Copying the value into the animator's duration makes one full sweep over all indices
            // take this many milliseconds.
            animtor.duration = value
            field = value
        }

    var xLoadingRoundDiameter = 0

    private var paint = Paint().apply {
        isAntiAlias = true
    }


    private var selectIndex = 0;

    private var animtor: ValueAnimator = ValueAnimator().apply {
        interpolator = LinearInterpolator()
        repeatCount = ValueAnimator.INFINITE
        // This fires on every animation frame but redraws only when the integer index changes, so
        // there is about one redraw per step rather than one per frame.
        addUpdateListener {
            val tmp = it.animatedValue as Int
            if (tmp != selectIndex) {
                selectIndex = tmp
                invalidate()
            }
        }
    }


    /**
     * The init block runs after animtor is built, which the xLoadingNums and xLoadingAnimSpeed
     * setters need because they write into it.
     */
    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.XLoadingView)

        xLoadingNums = typedArray.getInt(R.styleable.XLoadingView_xLoadingNums, 0)
        xLoadingHorizontalSpacing = typedArray.getDimensionPixelSize(R.styleable.XLoadingView_xLoadingHorizontalSpacing, 11.7f.dp.toInt())

        xLoadingSelectColor = typedArray.getColor(R.styleable.XLoadingView_xLoadingSelectColor, 0xAEB4C0.color)
        xLoadingNormalColor = typedArray.getColor(R.styleable.XLoadingView_xLoadingNormalColor, 0x8F97A6.color)


        xLoadingRoundDiameter = typedArray.getDimensionPixelSize(R.styleable.XLoadingView_xLoadingRoundDiameter, 12.dp)

        xLoadingAnimSpeed = typedArray.getInt(R.styleable.XLoadingView_xLoadingAnimSpeed, 600).toLong()
        typedArray.recycle()
        start()
    }


    /**
     * With zero or one circle there is nothing to step through, so this only redraws once instead
     * of starting the animator.
     */
    fun start() {
        if (xLoadingNums <= 1) {
            invalidate()
        } else {
            animtor.start()
        }

    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        for (index in 0 until xLoadingNums) {
            // Each centre sits half a diameter in, plus one diameter and one gap per preceding
            // circle. With diameter 36 and gap 35, index 2 lands at 18 + 70 + 72 = 160, and the
            // index 0 branch matches the general formula.
            val cX: Float = if (index == 0) {
                (xLoadingRoundDiameter / 2).toFloat()
            } else {
                ((xLoadingRoundDiameter / 2) + xLoadingHorizontalSpacing * index + index * xLoadingRoundDiameter).toFloat()
            }
            val cY = (xLoadingRoundDiameter / 2).toFloat()
            val radius = (xLoadingRoundDiameter / 2).toFloat()
            paint.color = if (index == selectIndex) xLoadingSelectColor else xLoadingNormalColor
            canvas.apply {
                drawCircle(cX, cY, radius, paint)
            }

        }


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The row width is n diameters plus n - 1 gaps, e.g. 3 × 36 + 2 × 35 = 178, so the last
        // circle's edge (160 + 18) meets the right border.
        val width = xLoadingRoundDiameter * xLoadingNums + (xLoadingNums - 1) * xLoadingHorizontalSpacing
        val height = xLoadingRoundDiameter
        setMeasuredDimension(measureDimension(width, widthMeasureSpec), measureDimension(height, heightMeasureSpec))
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST caps the wanted size at the parent's limit, and any
     * other mode returns the wanted size.
     */
    fun measureDimension(defaultSize: Int, measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        return when (specMode) {
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.AT_MOST -> Math.min(defaultSize, specSize)
            else -> defaultSize
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animtor.cancel();
    }


}
