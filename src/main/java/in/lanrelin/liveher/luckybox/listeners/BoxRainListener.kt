/*
 * Hears the box rain: a box opened by a tap, and the end of the rain.
 */
package `in`.lanrelin.liveher.luckybox.listeners

import `in`.lanrelin.liveher.luckybox.model.LuckyBox

interface BoxRainListener {
    fun onBoxOpen(box: LuckyBox)

    fun onRainEnd()
}
