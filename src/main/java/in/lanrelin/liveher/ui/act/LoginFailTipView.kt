/*
 * The bar that slides in at the top of the login screens after a failed login: a short notice and
 * a link to the feedback page. The screens show and hide the whole bar (viewFailTip) and open the
 * feedback page from the link (tvFeedbackLink).
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import `in`.lanrelin.liveher.R

class LoginFailTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The bar itself. */
    val viewFailTip: View get() = this

    val tvFailTip = TextView(context).apply { setText(R.string.login_fail_tip) }

    val tvFeedbackLink = TextView(context).apply {
        setText(R.string.login_fail_feedback)
        setTextColor(Color.parseColor("#FF3674FF"))
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        addView(tvFailTip, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvFeedbackLink, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        visibility = View.GONE
    }
}
