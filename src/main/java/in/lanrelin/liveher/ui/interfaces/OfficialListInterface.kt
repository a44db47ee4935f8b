/*
 * What the official-message list hears from OfficialPresenter: loading, errors and pages of
 * messages.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.model.response.OfficialResponse

interface OfficialListInterface : RefreshV2Interface<OfficialResponse>
