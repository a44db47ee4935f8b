/*
 * The search history block: a title with a Clear action and the past keywords as chips. Tapping a
 * chip searches it again (updateContent) and reports action 1; Clear reports action 0.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.widget.flowlayout.FlowLayout

class SearchHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val density = resources.displayMetrics.density
    private val chips = FlowLayout(context)
    private var onAction: ((Int) -> Unit)? = null
    private var onKeyword: ((String) -> Unit)? = null
    private lateinit var titleView: TextView

    init {
        orientation = VERTICAL
        val pad = (16 * density).toInt()
        setPadding(pad, 0, pad, 0)
        val header = LinearLayout(context).apply { orientation = HORIZONTAL }
        titleView = TextView(context)
        header.addView(titleView.apply {
            setText(R.string.widgets_search_history)
            textSize = 15f
            setTextColor(Color.parseColor("#FF222222"))
        }, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        header.addView(TextView(context).apply {
            setText(R.string.widgets_search_history_clear)
            textSize = 13f
            setTextColor(Color.parseColor("#FF999999"))
            setOnClickListener { onAction?.invoke(0) }
        })
        addView(header)
        addView(chips, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = (8 * density).toInt()
        })
    }

    /** Replaces the heading above the history. */
    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    fun initView(polymerizationMethod: (Int) -> Unit, updateContent: (String) -> Unit) {
        onAction = polymerizationMethod
        onKeyword = updateContent
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setData(list: List<String>) {
        chips.removeAllViews()
        val padH = (12 * density).toInt()
        val padV = (5 * density).toInt()
        val margin = (4 * density).toInt()
        list.forEach { word ->
            val chip = TextView(context).apply {
                text = word
                textSize = 13f
                maxLines = 1
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#FF555555"))
                setPadding(padH, padV, padH, padV)
                background = GradientDrawable().apply {
                    setColor(Color.parseColor("#FFF2F3F5"))
                    cornerRadius = 14 * density
                }
                setOnClickListener {
                    onKeyword?.invoke(word)
                    onAction?.invoke(1)
                }
            }
            chips.addView(chip, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(margin, margin, margin, margin)
            })
        }
    }
}
