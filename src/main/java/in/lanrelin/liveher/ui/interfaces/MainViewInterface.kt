/*
 * What the main screen hears from MainPresenter: failures, the unread-message check and the
 * unread-moments check.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.model.response.CheckMomentUnreadResponse
import `in`.lanrelin.liveher.model.response.CheckMsgResponse

interface MainViewInterface {

    fun onError(msg: String?, error: Throwable?)

    fun checkMsgResponse(response: CheckMsgResponse)

    fun checkMomentUnreadResponse(response: CheckMomentUnreadResponse)
}
