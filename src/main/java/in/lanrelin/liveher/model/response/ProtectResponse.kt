/*
 * The guardians of a user, and whether the viewer is one.
 */
package `in`.lanrelin.liveher.model.response

data class ProtectResponse(
    val list: List<ProtectItem> = emptyList(),
    val head: String = "",
    val isProtect: Int = 0
)
