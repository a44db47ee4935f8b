/*
 * Holds two item lists, new_list and popular_list, which are empty by default.
 */
package `in`.lanrelin.liveher.mall.model

data class ProductListData(
    val new_list: List<ProductItem> = ArrayList(),
    val popular_list: List<ProductItem> = ArrayList()
)
