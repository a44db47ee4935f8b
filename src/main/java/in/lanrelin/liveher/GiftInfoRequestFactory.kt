/*
 * Builds a new OKGoRequest on each call, parsing responses into
 * ResourceDownload2Manager.GiftInfoResponse through a BaseParser, so it serves as a zero-argument
 * factory function.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

object GiftInfoRequestFactory :Function0<OKGoRequest<ResourceDownload2Manager.GiftInfoResponse>> {
    override fun invoke(): OKGoRequest<ResourceDownload2Manager.GiftInfoResponse> {
        return  OKGoRequest(
                BaseParser(
                        ResourceDownload2Manager.GiftInfoResponse::class.java
                )
        )
    }
}
