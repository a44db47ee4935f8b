/*
 * A section title among the store's products ("New", "Popular"): its icon and text.
 */
package `in`.lanrelin.liveher.mall.model

class ProductTitleItem(val icon: Int, val title: String) : ProductItem()
