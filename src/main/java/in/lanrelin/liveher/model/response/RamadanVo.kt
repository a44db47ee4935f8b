/*
 * The Ramadan decoration of a profile.
 */
package `in`.lanrelin.liveher.model.response

data class RamadanVo(val icon: String = "", val url: String = "")
