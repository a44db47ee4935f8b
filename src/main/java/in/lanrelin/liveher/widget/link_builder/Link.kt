/*
 * One clickable phrase for applyLinks: the text to find in the TextView, its colour, whether it is
 * underlined, and what a tap does. The setters return the link so they can be chained.
 */
package `in`.lanrelin.liveher.widget.link_builder

import android.graphics.Color

class Link(val text: String) {

    var textColor: Int = Color.parseColor("#FF34D1FF")
        private set
    var underlined: Boolean = true
        private set
    var clickListener: ((String) -> Unit)? = null
        private set

    fun setTextColor(color: Int): Link = apply { textColor = color }

    fun setUnderlined(underlined: Boolean): Link = apply { this.underlined = underlined }

    fun setOnClickListener(listener: (String) -> Unit): Link = apply { clickListener = listener }
}
