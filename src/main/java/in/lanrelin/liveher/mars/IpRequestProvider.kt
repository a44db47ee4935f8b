/*
 * Each call creates a new request whose response is parsed into IpConfigResponse, so the object
 * can be passed wherever a request factory is expected.
 */
package `in`.lanrelin.liveher.mars

import `in`.lanrelin.liveher.model.response.IpConfigResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

/**
 * 创建获取候选 IP 列表的 HTTP 请求。
 */
object IpRequestProvider : () -> OKGoRequest<IpConfigResponse> {
    override fun invoke(): OKGoRequest<IpConfigResponse> = OKGoRequest(BaseParser(IpConfigResponse::class.java))
}
