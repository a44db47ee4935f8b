/*
 * The author of a comment as a comment line names it: id and name.
 */
package `in`.lanrelin.liveher.moments.model

data class MomentsName(val uid: String, val name: String)
