/*
 * Loading state of a list or page. mLoadType tells the UI which indicator to drive (0 done or
 * first load, 1 refresh or loading, 2 load more or error, 3 blocking); it can be given as the
 * second argument or by the names status or state. isVisible asks for the indicator to show, and
 * isLoading marks a running action.
 */
package `in`.lanrelin.liveher.stat

class LoadingState(
    val mListType: ListType? = null,
    loadType: Int = 0,
    val isVisible: Boolean = false,
    val isLoading: Boolean = false,
    status: Int = -1,
    state: Int = -1
) {
    val mLoadType: Int = when {
        status >= 0 -> status
        state >= 0 -> state
        else -> loadType
    }

    val status: Int get() = mLoadType
    val state: Int get() = mLoadType

    override fun equals(other: Any?): Boolean =
        other is LoadingState && other.mListType == mListType && other.mLoadType == mLoadType &&
            other.isVisible == isVisible && other.isLoading == isLoading

    override fun hashCode(): Int = listOf(mListType, mLoadType, isVisible, isLoading).hashCode()

    override fun toString(): String =
        "LoadingState(mListType=$mListType, mLoadType=$mLoadType, isVisible=$isVisible, isLoading=$isLoading)"
}
