/*
 * Extends BaseResponse with data wrapping a list of UniqueListBean.UniqueBean entries, empty by
 * default.
 */
package `in`.lanrelin.liveher.mall.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class UniqueSearchResponse : BaseResponse() {

    val data: SearchList = SearchList()

    class SearchList {
        val list: List<UniqueListBean.UniqueBean> = emptyList()
    }
}
