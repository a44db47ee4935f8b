/*
 * Places the planet's tags and projects them. create spreads the tags evenly over a sphere (or, in
 * circle layout, around a flat ring); update rotates the sphere by the current X/Y angles (degrees
 * per frame) and gives each tag its 2D position relative to the centre, a scale and an alpha that
 * grow as it comes to the front, and a colour between the light and dark colours by popularity.
 */
package `in`.lanrelin.liveher.widget.planet

import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class PlanetCalculator {

    private val tags = ArrayList<PlanetModel>()
    private var radius = 100
    private var angleX = 0f
    private var angleY = 0f
    private var circleLayout = false
    private var lightColor = floatArrayOf(0.9412f, 0.7686f, 0.2f, 1f)
    private var darkColor = floatArrayOf(1f, 0f, 0f, 1f)
    private var minPopularity = 0
    private var maxPopularity = 0

    fun setRadius(radius: Int) {
        this.radius = radius
    }

    fun setAngleX(angle: Float) {
        angleX = angle
    }

    fun setAngleY(angle: Float) {
        angleY = angle
    }

    fun setCircleLayout(circle: Boolean) {
        circleLayout = circle
        create(true)
        update()
    }

    fun setTagColorLight(color: FloatArray) {
        lightColor = color
    }

    fun setTagColorDark(color: FloatArray) {
        darkColor = color
    }

    fun clear() {
        tags.clear()
    }

    fun add(model: PlanetModel) {
        tags.add(model)
    }

    fun get(position: Int): PlanetModel? = tags.getOrNull(position)

    fun getTagList(): List<PlanetModel> = tags

    /** Lays the tags out again; with rebuild false only the colours are refreshed. */
    fun create(rebuild: Boolean) {
        if (tags.isEmpty()) return
        minPopularity = tags.minOf { it.popularity }
        maxPopularity = tags.maxOf { it.popularity }
        if (rebuild) {
            val n = tags.size
            tags.forEachIndexed { i, tag ->
                if (circleLayout) {
                    val theta = 2 * PI * i / n
                    tag.locX = cos(theta).toFloat()
                    tag.locY = sin(theta).toFloat()
                    tag.locZ = 0f
                } else {
                    // Evenly spread points on a sphere (golden-angle spiral).
                    val phi = acos(-1.0 + (2.0 * i + 1) / n)
                    val theta = sqrt(n * PI) * phi
                    tag.locX = (cos(theta) * sin(phi)).toFloat()
                    tag.locY = (sin(theta) * sin(phi)).toFloat()
                    tag.locZ = cos(phi).toFloat()
                }
            }
        }
        tags.forEach { it.color = colorFor(it.popularity) }
    }

    private fun colorFor(popularity: Int): FloatArray {
        val range = (maxPopularity - minPopularity).coerceAtLeast(1)
        val t = (popularity - minPopularity).toFloat() / range
        return FloatArray(4) { i -> lightColor[i] + (darkColor[i] - lightColor[i]) * t }
    }

    /** Rotates by the current angles and recomputes every tag's projection. */
    fun update() {
        if (circleLayout) {
            tags.forEach {
                it.loc2DX = it.locX * radius
                it.loc2DY = it.locY * radius
                it.scale = 1f
                it.alpha = 1f
            }
            return
        }
        val ax = Math.toRadians(angleX.toDouble())
        val ay = Math.toRadians(angleY.toDouble())
        val sinX = sin(ax).toFloat()
        val cosX = cos(ax).toFloat()
        val sinY = sin(ay).toFloat()
        val cosY = cos(ay).toFloat()
        tags.forEach { tag ->
            // Rotation around the X axis, then around the Y axis.
            val y1 = tag.locY * cosX - tag.locZ * sinX
            val z1 = tag.locY * sinX + tag.locZ * cosX
            val x2 = tag.locX * cosY + z1 * sinY
            val z2 = -tag.locX * sinY + z1 * cosY
            tag.locX = x2
            tag.locY = y1
            tag.locZ = z2
            val depth = (z2 + 2f) / 3f
            tag.loc2DX = x2 * radius
            tag.loc2DY = y1 * radius
            tag.scale = depth
            tag.alpha = (0.3f + 0.7f * (z2 + 1f) / 2f).coerceIn(0f, 1f)
        }
    }
}
