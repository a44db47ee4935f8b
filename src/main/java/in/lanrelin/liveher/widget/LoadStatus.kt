/*
 * What a list screen's HintView shows: NOTHING (data is shown, no hint), LOADING, HINT (the
 * empty-list hint), NET_ERROR, or UNKNOWN (nothing decided yet, hint hidden). autoStatus picks
 * HINT for an empty or missing list and NOTHING otherwise.
 */
package `in`.lanrelin.liveher.widget

enum class LoadStatus {
    NOTHING,
    LOADING,
    UNKNOWN,
    NET_ERROR,
    HINT;

    fun autoStatus(list: Collection<*>?): LoadStatus = if (list.isNullOrEmpty()) HINT else NOTHING
}
