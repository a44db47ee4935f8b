/*
 * Pairs a list of `RoshamboHistoryBean` records with a `nextUrl` string, and both are empty by
 * default.
 */
package `in`.lanrelin.liveher.roshambo.model

data class RoshamboHistoryData(val nextUrl: String = "",
                               val list: List<RoshamboHistoryBean> = emptyList())
