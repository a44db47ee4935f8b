/*
 * The app's plain title bar: a back icon on the start side that closes the hosting activity (or
 * runs the given click), a centred title, and on the end side a menu icon and a menu text, both
 * hidden until set. Top padding equals the status bar height unless setNoPadding is called.
 */
package `in`.lanrelin.liveher.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import `in`.lanrelin.liveher.lib_common.R

class YSToolBarView3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val barHeight = (48 * density).toInt()
    private val backView = ImageView(context)
    private val titleView = TextView(context)
    private val menuIconView = ImageView(context)
    private val bottomLine = View(context)

    /** The text button on the end side; hidden until setMenuText. */
    @get:JvmName("menuTextView")
    val menuText = TextView(context)

    init {
        val pad = (12 * density).toInt()
        backView.setPadding(pad, pad, pad, pad)
        backView.setImageResource(R.drawable.toolbar_back_black)
        backView.setOnClickListener { finishHost() }
        addView(backView, LayoutParams(barHeight, barHeight).apply { addRule(ALIGN_PARENT_START) })

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.setTextColor(Color.parseColor("#FF222222"))
        titleView.gravity = Gravity.CENTER
        titleView.maxLines = 1
        addView(titleView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight).apply { addRule(CENTER_HORIZONTAL) })

        menuIconView.setPadding(pad, pad, pad, pad)
        menuIconView.visibility = GONE
        addView(menuIconView, LayoutParams(barHeight, barHeight).apply { addRule(ALIGN_PARENT_END) })

        menuText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        menuText.setTextColor(Color.parseColor("#FF222222"))
        menuText.gravity = Gravity.CENTER
        menuText.setPadding(pad, 0, pad, 0)
        menuText.visibility = GONE
        addView(menuText, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight).apply { addRule(ALIGN_PARENT_END) })

        bottomLine.setBackgroundColor(Color.parseColor("#FFEEEEEE"))
        bottomLine.visibility = GONE
        addView(bottomLine, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1).apply {
            topMargin = barHeight - 1
        })

        setPaddingRelative(0, statusBarHeight(), 0, 0)
    }

    private fun statusBarHeight(): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    private fun finishHost() {
        (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.finish()
    }

    fun setTitle(@StringRes res: Int) {
        titleView.setText(res)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setTitleColorInt(color: Int) {
        titleView.setTextColor(color)
    }

    /** The title colour from a colour resource. */
    fun setTitleColor(@ColorRes res: Int) {
        titleView.setTextColor(ContextCompat.getColor(context, res))
    }

    /** Replaces what the back icon does; by default it closes the activity. */
    fun setBackListener(onClick: () -> Unit) {
        backView.setOnClickListener { onClick() }
    }

    fun showBackIcon(show: Boolean) {
        backView.visibility = if (show) VISIBLE else GONE
    }

    /** Replaces the back icon; 0 hides it. The click keeps closing the activity. */
    fun setBackIcon(@DrawableRes res: Int) {
        if (res == 0) {
            backView.visibility = GONE
        } else {
            backView.setImageResource(res)
        }
    }

    fun setBackIcon(@DrawableRes res: Int, onClick: () -> Unit) {
        setBackIcon(res)
        backView.setOnClickListener { onClick() }
    }

    fun setMenuIcon(@DrawableRes res: Int, onClick: () -> Unit) {
        menuIconView.setImageResource(res)
        menuIconView.visibility = VISIBLE
        menuIconView.setOnClickListener { onClick() }
    }

    fun setMenuIconVisibility(visible: Boolean) {
        menuIconView.visibility = if (visible) VISIBLE else GONE
    }

    fun setMenuText(@StringRes res: Int) {
        menuText.setText(res)
        menuText.visibility = VISIBLE
    }

    fun getMenuText(): TextView = menuText

    fun setMenuOnClick(listener: View.OnClickListener) {
        menuText.setOnClickListener(listener)
    }

    /**
     * Adds a view of the caller's to the bar, with the caller's size and margins, on the end side
     * and centred vertically.
     */
    fun addOtherView(view: View, params: ViewGroup.MarginLayoutParams) {
        addView(view, LayoutParams(params).apply {
            addRule(ALIGN_PARENT_END)
            addRule(CENTER_VERTICAL)
        })
    }

    fun setNoPadding() {
        setPaddingRelative(0, 0, 0, 0)
    }

    /** The title's size in sp. */
    fun setTitleSize(size: Float) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    /** A 1px divider along the bottom edge of the bar. */
    fun showBottomLine(show: Boolean) {
        bottomLine.visibility = if (show) VISIBLE else GONE
    }
}
