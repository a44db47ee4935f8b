/*
 * Sets a drawable as the right-hand compound drawable of a TextView, sized 24.getDp() on each
 * side.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.graphics.drawable.Drawable
import android.widget.TextView
import `in`.lanrelin.liveher.expansion.getDp

internal class HeaderDrawableSetter(
    private val view: TextView
) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
        // it would not show at this size.
        drawable.setBounds(0, 0, 24.getDp(), 24.getDp())
        view.setCompoundDrawables(null, null, drawable, null)
    }
}
