/*
 * Wraps a ProductListPageData, empty by default, in the shared BaseResponse type.
 */
package `in`.lanrelin.liveher.mall.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class ProductListPageResponse(
    val data: ProductListPageData = ProductListPageData()
) : BaseResponse()
