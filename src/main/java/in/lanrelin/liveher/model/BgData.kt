/*
 * A moment background: its picture and what it costs (costType 0 free, 1 gold, 2 diamonds), and
 * whether the chooser has it picked.
 */
package `in`.lanrelin.liveher.model

import java.io.Serializable

data class BgData(
    val id: Int = 0,
    val url: String = "",
    val preview: String = "",
    val costType: Int = 0,
    val price: Int = 0
) : Serializable {
    /** whether this background is the picked one in the chooser */
    @set:JvmName("updateSel")
    var isSel: Boolean = false

    fun setSel(sel: Boolean) {
        isSel = sel
    }
}
