/*
 * A password field drawn as a row of boxes, one character per box. initStyle sets the box
 * background, the number of boxes, the gap between them (dp), the border colour of the box being
 * typed into, the text colour and the text size (sp). The listener hears every change and, once
 * all boxes are filled, onFinish.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

class PwdEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnTextListener {
        fun onChange(str: String, start: Int, before: Int, count: Int)

        fun onFinish(str: String)
    }

    private var boxBackground: Drawable? = null
    private var pwdLength = 6
    private var spacing = 0f
    private var focusColor = Color.GRAY
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var listener: OnTextListener? = null

    init {
        isCursorVisible = false
        background = null
        setTextColor(Color.TRANSPARENT)
        textPaint.color = Color.BLACK
        textPaint.textSize = 20 * resources.displayMetrics.scaledDensity
        filters = arrayOf(InputFilter.LengthFilter(pwdLength))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = s?.toString() ?: ""
                listener?.onChange(str, start, before, count)
                if (str.length == pwdLength) listener?.onFinish(str)
            }

            override fun afterTextChanged(s: Editable?) {
                invalidate()
            }
        })
    }

    fun initStyle(bgResId: Int, length: Int, spacingDp: Float, focusColorRes: Int, textColorRes: Int, textSizeSp: Int) {
        boxBackground = ContextCompat.getDrawable(context, bgResId)
        pwdLength = length
        spacing = spacingDp * resources.displayMetrics.density
        focusColor = ContextCompat.getColor(context, focusColorRes)
        textPaint.color = ContextCompat.getColor(context, textColorRes)
        textPaint.textSize = textSizeSp * resources.displayMetrics.scaledDensity
        filters = arrayOf(InputFilter.LengthFilter(pwdLength))
        invalidate()
    }

    fun setOnTextListener(listener: OnTextListener) {
        this.listener = listener
    }

    fun getPwdText(): String = text?.toString() ?: ""

    fun clearText() {
        setText("")
    }

    override fun onDraw(canvas: Canvas) {
        val str = getPwdText()
        val available = width - paddingLeft - paddingRight - spacing * (pwdLength - 1)
        val box = (available / pwdLength).coerceAtLeast(1f)
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        boxPaint.strokeWidth = resources.displayMetrics.density
        for (i in 0 until pwdLength) {
            val left = paddingLeft + i * (box + spacing)
            boxBackground?.let {
                it.setBounds(left.toInt(), top.toInt(), (left + box).toInt(), bottom.toInt())
                it.draw(canvas)
            }
            if (i == str.length && hasFocus()) {
                boxPaint.color = focusColor
                canvas.drawRect(left, top, left + box, bottom, boxPaint)
            }
            if (i < str.length) {
                val baseline = (top + bottom) / 2 - (textPaint.descent() + textPaint.ascent()) / 2
                canvas.drawText(str[i].toString(), left + box / 2, baseline, textPaint)
            }
        }
    }
}
