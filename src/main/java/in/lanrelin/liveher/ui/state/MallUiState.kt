/*
 * What the mall screens show: the product tabs, the current page of product details, the backpack
 * page, the worn items, the room-lock offers with their valid days, and whether a request is
 * loading (1) or not (0). The screens read the product tabs as mProductListData and the backpack
 * as backpackPageData; both name the same values as the fields MallViewModel fills.
 */
package `in`.lanrelin.liveher.ui.state

import `in`.lanrelin.liveher.lib_mvi_core.UiState

import `in`.lanrelin.liveher.mall.model.ProductItem
import `in`.lanrelin.liveher.mall.model.ProductListData
import `in`.lanrelin.liveher.mall.model.ProductListPageData

data class MallUiState(
    val loadingState: Int = 0,
    val mProductList: ProductListData? = null,
    val mProductListDetail: ProductListPageData? = null,
    val mBackpackData: ProductListPageData? = null,
    val mWearList: List<ProductItem>? = null,
    val mLockData: ProductListPageData? = null,
    val validDays: Int = 0,
) : UiState {
    val mProductListData: ProductListData?
        get() = mProductList

    val backpackPageData: ProductListPageData?
        get() = mBackpackData
}
