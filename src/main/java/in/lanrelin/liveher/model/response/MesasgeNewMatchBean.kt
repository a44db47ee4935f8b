/*
 * One new-match entry; isMore and read are var, so they can change in place after creation.
 */
package `in`.lanrelin.liveher.model.response

data class MesasgeNewMatchBean(
    val head: String = "",
    val uid: String = "",
    val aid: String = "",
    val name: String = "",
    val online: Int = 0,
    val superLike: Int = 0,
    val gender: Int = 0,
    var isMore: Boolean = false,
    var read : Int = 0
)
