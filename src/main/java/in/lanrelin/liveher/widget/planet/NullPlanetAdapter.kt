/*
 * The planet's adapter before one is set: no tags.
 */
package `in`.lanrelin.liveher.widget.planet

import android.content.Context
import android.view.View
import android.view.ViewGroup

class NullPlanetAdapter : PlanetAdapter() {
    override fun getCount(): Int = 0

    override fun getView(context: Context, position: Int, parent: ViewGroup): View? = null
}
