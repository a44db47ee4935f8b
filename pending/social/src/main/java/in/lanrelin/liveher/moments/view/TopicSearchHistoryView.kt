/*
 * The recent search words above the topic search: a title with a clear button (menu item 0) and
 * the words, each opening its search when tapped.
 */
package `in`.lanrelin.liveher.moments.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.moments.R

class TopicSearchHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val txtTitle = TextView(context).apply { textSize = 15f }
    private val txtClear = TextView(context).apply { setText(R.string.social_clear); setPadding(8.dp, 4.dp, 8.dp, 4.dp) }
    private val words = LinearLayout(context).apply { orientation = HORIZONTAL }
    private var onWord: (String) -> Unit = {}

    init {
        orientation = VERTICAL
        setPadding(12.dp, 8.dp, 12.dp, 8.dp)
        addView(LinearLayout(context).apply {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(txtTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(txtClear)
        })
        addView(HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(words)
        })
    }

    fun initView(onMenu: (Int) -> Unit, onClick: (String) -> Unit) {
        txtClear.setOnClickListener { onMenu(0) }
        onWord = onClick
    }

    fun setTitle(title: String) {
        txtTitle.text = title
    }

    fun setData(list: List<String>) {
        words.removeAllViews()
        list.forEach { word ->
            words.addView(TextView(context).apply {
                text = word
                setTextColor(Color.parseColor("#595959"))
                setBackgroundColor(Color.parseColor("#F2F2F2"))
                setPadding(10.dp, 4.dp, 10.dp, 4.dp)
                setOnClickListener { onWord(word) }
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginEnd = 8.dp })
        }
    }
}
