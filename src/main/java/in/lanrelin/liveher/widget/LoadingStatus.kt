/*
 * Whether a screen's loading indicator is shown.
 */
package `in`.lanrelin.liveher.widget

data class LoadingStatus(val show: Boolean)
