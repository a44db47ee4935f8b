/*
 * Holds host lists, ports, heartbeat interval and a switch flag; every field has a default, with
 * port defaulting to a single zero.
 */
package `in`.lanrelin.liveher.model.response

data class MarsConfig(
    val host: Array<String> = emptyArray(),
    val host_v2: Array<String> = emptyArray(),
    val port: IntArray = intArrayOf(0),
    val heartbeat_time: Long = 30,
    val mars_switch: Int = 1
)
