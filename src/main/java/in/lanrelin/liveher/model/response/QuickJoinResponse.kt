/*
 * Adds a QuickJoinBean as data to BaseResponse; unlike the bean's fields, data has no default.
 */
package `in`.lanrelin.liveher.model.response

data class QuickJoinResponse(val data: QuickJoinBean) : BaseResponse()
