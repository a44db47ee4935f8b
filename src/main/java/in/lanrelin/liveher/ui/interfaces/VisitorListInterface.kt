/*
 * What the visitor list hears from VisitorPresneter: loading, errors, pages of visitors and the
 * reply of switching stealth visits (check) on or off.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.model.response.VisitorListResponse
import `in`.lanrelin.liveher.model.response.VisitorSwitchResponse

interface VisitorListInterface : RefreshV2Interface<VisitorListResponse> {

    fun switchResponse(check: Boolean, response: VisitorSwitchResponse)

    fun switchResponseError(check: Boolean, msg: String?)
}
