/*
 * Supplies the CommHttpParams singleton's URL parameter map as the common parameters used by
 * BaseCommonParamsInterceptor.
 */
package `in`.lanrelin.liveher.network.interceptor

import `in`.lanrelin.liveher.http.CommHttpParams

import live.youstar.android.network.retrofit.interceptor.encrypt.BaseCommonParamsInterceptor

/**
 * 功能：添加通用请求参数
 *
 *
 */
class YsCommonParamsInterceptor : BaseCommonParamsInterceptor() {
    override fun getCommonParams(): Map<String, String> {
        return CommHttpParams.getInstance().urlParamsMap
    }
}
