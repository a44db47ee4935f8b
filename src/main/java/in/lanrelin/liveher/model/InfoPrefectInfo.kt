/*
 * Mutable data class of profile fields where gender defaults to 1 and every text field starts
 * empty.
 */
package `in`.lanrelin.liveher.model

data class InfoPrefectInfo(var head: String = "",var name: String = "",
                            var birthday: String = "",var inviteCode: String = "",var gender: Int = 1)
