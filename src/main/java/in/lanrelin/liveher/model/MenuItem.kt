/*
 * One row of a bottom menu: its label (also its toString) and what a tap does.
 */
package `in`.lanrelin.liveher.model

class MenuItem(val text: String, val onClick: () -> Unit = {}) {
    val menuClick: Runnable
        get() = Runnable { onClick() }

    override fun toString(): String = text
}
