/*
 * Supplies the planet's tags: how many, each tag's view and its popularity. notifyDataSetChanged
 * tells the planet to rebuild.
 */
package `in`.lanrelin.liveher.widget.planet

import android.content.Context
import android.view.View
import android.view.ViewGroup

abstract class PlanetAdapter {

    interface OnDataSetChangeListener {
        fun onChange()
    }

    private var listener: OnDataSetChangeListener? = null

    abstract fun getCount(): Int

    abstract fun getView(context: Context, position: Int, parent: ViewGroup): View?

    open fun getPopularity(position: Int): Int = 0

    fun setOnDataSetChangeListener(listener: OnDataSetChangeListener?) {
        this.listener = listener
    }

    fun notifyDataSetChanged() {
        listener?.onChange()
    }
}
