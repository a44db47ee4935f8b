/*
 * The log tag of the search pages of this package (SearchHistoryFragment's refresh and paging
 * logs).
 */
package `in`.lanrelin.liveher.ui.frgms

internal val TAG: String = SearchHistoryFragment::class.java.name
