/*
 * The load-more footer of the app's lists: a one-line label that reads "Loading..." while a page
 * loads and, once the refresh layout reports the last page, the no-more text (which setText can
 * replace). It translates with the list content.
 */
package `in`.lanrelin.liveher.widget.refreshlayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.StringRes
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import `in`.lanrelin.liveher.R

class YsRefreshFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshFooter {

    private val label = TextView(context)
    private var noMoreData = false
    private var noMoreText: CharSequence = context.getString(R.string.widgets_footer_no_more)

    init {
        mSpinnerStyle = SpinnerStyle.Translate
        val density = resources.displayMetrics.density
        minimumHeight = (48 * density).toInt()
        label.gravity = Gravity.CENTER
        label.textSize = 12f
        label.setTextColor(Color.parseColor("#FF999999"))
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
        })
        label.setText(R.string.widgets_footer_loading)
    }

    /** Replaces the text shown once there is no more data. */
    fun setText(@StringRes resId: Int) {
        noMoreText = context.getString(resId)
        if (noMoreData) label.text = noMoreText
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        label.text = if (noMoreData) noMoreText else context.getString(R.string.widgets_footer_loading)
        return true
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (!noMoreData) label.setText(R.string.widgets_footer_loading)
    }
}
