/*
 * Builds a request whose responses are parsed into MuteMicResponse, and returns a new instance on
 * every invoke rather than a shared one.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.response.MuteMicResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

object GameRoomViewModelMuteAllRequest : (() -> OKGoRequest<MuteMicResponse>) {
    override fun invoke(): OKGoRequest<MuteMicResponse> {
        return OKGoRequest(BaseParser(MuteMicResponse::class.java))
    }
}
