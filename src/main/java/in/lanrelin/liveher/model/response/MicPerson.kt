/*
 * A user on a mic of a listed room.
 */
package `in`.lanrelin.liveher.model.response

data class MicPerson(val aid: String = "", val userHead: String = "")
