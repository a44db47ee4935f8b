/*
 * What the settings screen hears from AppSettingsPresenter: loading, failures, the notification
 * switches as the server holds them, and the reply (or failure) of each switch it changes.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.NotiOptionsResponse

interface SettingsInterface {

    fun showLoading()

    fun hideLoading()

    fun onError(message: String?, e: Throwable?)

    fun fetchNotiOptionsResponse(response: NotiOptionsResponse)

    fun rejectGreetingFinish(rejectGreeting: Int, response: BaseResponse)

    fun rejectGreetingError(errMsg: String?)

    fun bigGiftBroadcastFinish(pubBroadcast: Int, response: BaseResponse)

    fun roomBigGiftBroadcastFinish(pubRoomBroadcast: Int, response: BaseResponse)

    fun acceptTalkFinish(accept_talk: Int, response: BaseResponse)

    fun acceptTalkError()

    fun accetpAddFriendError(errMsg: String?)

    fun rideFinish(ride: Int, response: BaseResponse)

    fun rideError(errMsg: String?)
}
