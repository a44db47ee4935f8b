/*
 * One entry of a wheel picker: its position, the text shown, and a value it stands for (a
 * duration or timestamp; 0 when the text itself is the value).
 */
package `in`.lanrelin.liveher.widget.wheel.model

import java.io.Serializable

data class WheelModel(val index: Int, val display: String, val value: Long) : Serializable {
    override fun toString(): String = display
}
