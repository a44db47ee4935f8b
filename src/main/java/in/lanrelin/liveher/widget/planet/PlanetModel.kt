/*
 * One tag of the planet: its view, its popularity (which picks its colour between the light and
 * dark colours), its position on the unit sphere, and the scale, alpha and 2D position the
 * calculator projects for it.
 */
package `in`.lanrelin.liveher.widget.planet

import android.view.View

class PlanetModel(val popularity: Int) {

    private var view: View? = null
    internal var locX = 0f
    internal var locY = 0f
    internal var locZ = 0f
    internal var loc2DX = 0f
    internal var loc2DY = 0f
    internal var scale = 1f
    internal var alpha = 1f
    internal var color = floatArrayOf(1f, 1f, 1f, 1f)

    fun getMView(): View? = view

    fun setView(view: View) {
        this.view = view
    }

    fun getScale(): Float = scale

    fun getAlpha(): Float = alpha

    fun getLoc2DX(): Float = loc2DX

    fun getLoc2DY(): Float = loc2DY

    fun getColor(): FloatArray = color
}
