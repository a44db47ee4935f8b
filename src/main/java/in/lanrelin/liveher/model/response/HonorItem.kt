/*
 * An honour on a profile (honorType 1 event, 2 achievement); sel while selected.
 */
package `in`.lanrelin.liveher.model.response

data class HonorItem(
    val honorId: Int = 0,
    val honorType: Int = 0,
    val icon: String = "",
    val iconAr: String = "",
    val desc: String = "",
    val descAr: String = "",
    var sel: Boolean = false
)
