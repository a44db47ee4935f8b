/*
 * Builds the request used to fetch mic list information. Each call returns a new OKGoRequest whose
 * BaseParser is bound to MicListResponse.
 */
package `in`.lanrelin.liveher.live

import `in`.lanrelin.liveher.model.response.MicListResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

/**
 * 获得麦位列表信息的接口
 */
internal object MicListRequestProvider: () -> OKGoRequest<MicListResponse> {

    override fun invoke(): OKGoRequest<MicListResponse> {
        // The parser's class argument fixes the type that replies are parsed into.
        return OKGoRequest(BaseParser(MicListResponse::class.java))
    }
}
