/*
 * BaseInfo subclass with a defaulted name and pid, so it can be built without arguments.
 */
package `in`.lanrelin.liveher.room_broadcast.model

class PkInitiateInfo(
        val name: String = "DemoApp",
        val pid: String = ""
): BaseInfo()
