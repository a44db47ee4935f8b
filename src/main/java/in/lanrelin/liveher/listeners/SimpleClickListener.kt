/*
 * A click that carries the data of the clicked view; override onClick to handle it.
 */
package `in`.lanrelin.liveher.listeners

import android.view.View

open class SimpleClickListener<T> {
    open fun onClick(view: View, data: T) {}
}
