/*
 * Base response whose data defaults to an empty HomePageBean.
 */
package `in`.lanrelin.liveher.model.response

data class HomePage2Response(
    val data: HomePageBean = HomePageBean()
):BaseResponse()
