/*
 * The VIP screen's toolbar: a back icon, the title, and three icon buttons at the end (records,
 * switching the VIP tier, the rules). The records icon carries a red badge with the number of
 * unread VIP cards.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Builds its views in code: the back icon at the start, the title centred across the whole bar,
 * and a row of three icons at the end. The first icon sits in its own frame so the unread badge
 * can pin to its top-end corner. Every icon starts hidden, and the setters show the menu icons one
 * by one as each gets an image and a click action. The title and the badge are set on their own.
 */
class VipToolBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val backIv = icon()
    private val titleTv = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        gravity = Gravity.CENTER
    }
    private val menu1 = icon()
    private val menu2 = icon()
    private val menu3 = icon()
    private val unreadTv = TextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        gravity = Gravity.CENTER
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.RED)
        }
        // The badge stays hidden until setMenuUnreadCount gets a positive count.
        visibility = View.GONE
    }

    init {
        // Each icon gets a 44dp square slot, which is also the bar's height. With the 10dp padding
        // from icon(), the image area is 24dp.
        val size = dp(44)
        addView(backIv, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        // The title is centred in the whole bar rather than in the space between the icons.
        addView(titleTv, LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.CENTER))
        val menus = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        menus.addView(FrameLayout(context).apply {
            addView(menu1, LayoutParams(size, size))
            // The badge is 14dp, pinned to the first icon's top-end corner and inset 6dp from each
            // edge.
            addView(unreadTv, LayoutParams(dp(14), dp(14), Gravity.END or Gravity.TOP).apply {
                topMargin = dp(6)
                marginEnd = dp(6)
            })
        })
        menus.addView(menu2, LinearLayout.LayoutParams(size, size))
        menus.addView(menu3, LinearLayout.LayoutParams(size, size))
        addView(menus, LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.END or Gravity.CENTER_VERTICAL))
        // Hiding every icon means a screen shows only what it sets up.
        listOf(backIv, menu1, menu2, menu3).forEach { it.visibility = View.GONE }
    }

    private fun icon() = ImageView(context).apply {
        val pad = dp(10)
        setPadding(pad, pad, pad, pad)
    }

    /**
     * toInt truncates the result, so 6dp at density 2.75 gives 16.5, which becomes 16px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    fun setTitle(@StringRes res: Int) {
        titleTv.setText(res)
    }

    fun setTitleColorInt(color: Int) {
        titleTv.setTextColor(color)
    }

    fun showBackIcon(show: Boolean) {
        backIv.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * This only sets the image and the click action. The icon stays hidden until
     * showBackIcon(true).
     */
    fun setBackIcon(@DrawableRes res: Int, onClick: () -> Unit) {
        backIv.setImageResource(res)
        backIv.setOnClickListener { onClick() }
    }

    fun setMenuIcon(@DrawableRes res: Int, onClick: () -> Unit) = setMenu(menu1, res, onClick)

    fun setMenuIcon2(@DrawableRes res: Int, onClick: () -> Unit) = setMenu(menu2, res, onClick)

    fun setMenuIcon3(@DrawableRes res: Int, onClick: () -> Unit) = setMenu(menu3, res, onClick)

    /**
     * The icon is shown as soon as it has an image; no method here hides a menu icon again.
     */
    private fun setMenu(view: ImageView, @DrawableRes res: Int, onClick: () -> Unit) {
        view.setImageResource(res)
        view.visibility = View.VISIBLE
        view.setOnClickListener { onClick() }
    }

    /** Shows count on the records icon; 0 or less hides the badge. */
    fun setMenuUnreadCount(count: Int) {
        unreadTv.visibility = if (count > 0) View.VISIBLE else View.GONE
        // The text is set even while the badge is hidden. 99 reads "99", while 100 and above read
        // "99+".
        unreadTv.text = if (count > 99) "99+" else count.toString()
    }
}
