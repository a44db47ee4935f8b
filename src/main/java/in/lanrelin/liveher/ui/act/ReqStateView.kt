/*
 * The request state of the wallet's package page: while the first load runs it shows a spinner,
 * after a failed load a retry text, and once data is there it steps aside. inited names the
 * content it stands in for, which stays hidden until the load finishes.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import `in`.lanrelin.liveher.R

class ReqStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var content: View? = null
    private val progress = ProgressBar(context)
    private val retryTv = TextView(context).apply {
        setText(R.string.req_state_retry)
        gravity = Gravity.CENTER
    }

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(retryTv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        visibility = View.GONE
    }

    /** The content this state stands in for. */
    fun inited(content: View) {
        this.content = content
    }

    fun onLoading() {
        content?.visibility = View.INVISIBLE
        visibility = View.VISIBLE
        progress.visibility = View.VISIBLE
        retryTv.visibility = View.GONE
    }

    /** Shows the retry text; a tap on it runs retry. */
    fun onError(retry: () -> Unit) {
        content?.visibility = View.INVISIBLE
        visibility = View.VISIBLE
        progress.visibility = View.GONE
        retryTv.visibility = View.VISIBLE
        retryTv.setOnClickListener { retry() }
    }

    fun onFinish() {
        visibility = View.GONE
        content?.visibility = View.VISIBLE
    }
}
