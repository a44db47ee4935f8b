/*
 * Bundles discover game lists, a next url, and mutable type and refresh fields.
 */
package `in`.lanrelin.liveher.model.response

data class DiscoverGameData(val itemInfoList: List<DiscoverGameItemBean> = ArrayList(), val list: List<DiscoverGameBean> = ArrayList(), val nextUrl: String = "",var mGameType : Int = 0,var isRefresh: Boolean = false) {
    /** Set on a first page, whose games replace the shown ones. */
    var refresh: Boolean
        get() = isRefresh
        @JvmName("assignRefresh")
        set(value) {
            isRefresh = value
        }
}
