/*
 * What the mic-theme screen hears from RoomMicThemePresenter: loading, errors, the themes and the
 * reply of applying one.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.model.response.MicThemeApplyResponse
import `in`.lanrelin.liveher.model.response.MicThemeResponse

interface MicThemeInterface : RefreshV2Interface<MicThemeResponse> {

    fun applyThemeResponse(result: MicThemeApplyResponse)
}
