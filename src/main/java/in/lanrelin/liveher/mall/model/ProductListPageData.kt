/*
 * Holds one page of items along with nextUrl, an isRefresh flag, balance, vaild_days, and
 * mResType, which defaults to -1.
 */
package `in`.lanrelin.liveher.mall.model

data class ProductListPageData(
    var list: List<ProductItem> = ArrayList(),
    var nextUrl: String = "",
    var isRefresh: Boolean = false,
    val vaild_days: Int = 0,
    val balance: Int = 0,
    var mResType: Int = -1
) {
    /** Set on a first page, whose items replace the shown ones. */
    var refresh: Boolean
        get() = isRefresh
        @JvmName("assignRefresh")
        set(value) {
            isRefresh = value
        }
}
