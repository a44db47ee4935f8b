/*
 * Hears taps on the parts of a list item: the position, the item and the tapped view.
 */
package `in`.lanrelin.liveher.listeners

import android.view.View

fun interface InnerItemOnclickListener<T> {
    fun innerClick(pos: Int, data: T, v: View)
}
