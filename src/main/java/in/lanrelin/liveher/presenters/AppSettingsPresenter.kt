/*
 * Drives the settings screen's account switches: reads the notification settings
 * (NotiOptionsAPIImpl) and sends each toggled switch to the server: the big-gift broadcasts in and
 * out of rooms and the rejection of greetings as notification settings, hiding the ride
 * (/user_info/setting/ride_option), refusing friend requests (/user_info/setting/buddy) and
 * accepting one-to-one calls (/sundry/app/accept_1v1, also kept on the device). Each reply, or
 * its failure so the screen can undo the toggle, goes back to the screen.
 */
package `in`.lanrelin.liveher.presenters

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.NotiOptionsResponse
import `in`.lanrelin.liveher.net.impl.NotiOptionsAPIImpl
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.interfaces.SettingsInterface

class AppSettingsPresenter(settingsInterface: SettingsInterface) : NetBaseV2Presenter<SettingsInterface>() {

    private val api = NotiOptionsAPIImpl()

    private val mRequest: BaseNetRequest<BaseResponse> by lazy {
        OKGoRequest<BaseResponse>(BaseParser<BaseResponse>(BaseResponse::class.java))
    }

    init {
        mView = settingsInterface
    }

    fun fetchNotiOptions() {
        api.fetchNotiOptions(DataListener<NotiOptionsResponse> { result ->
            if (result.code == 0) mView?.fetchNotiOptionsResponse(result) else mView?.onError(result.msg, null)
        }, ErrorListener { msg: String?, ex: Throwable?, _: StatModel? -> mView?.onError(msg, ex) })
    }

    /**
     * Sends one notification setting; onDone gets the reply, onFail the failure text.
     */
    private fun pushSetting(key: String, value: Int, onDone: (BaseResponse) -> Unit, onFail: (String?) -> Unit) {
        api.push(toJson { put(key, value) }, DataListener<BaseResponse> { result ->
            if (result.code == 0) onDone(result) else onFail(result.msg)
        }, ErrorListener { msg: String?, _: Throwable?, _: StatModel? -> onFail(msg) })
    }

    fun bigGiftSwitch(open: Boolean) {
        val value = if (open) 1 else 0
        pushSetting("showGlobalOutRoom", value, { mView?.bigGiftBroadcastFinish(value, it) }, {
            mView?.onError(it, null)
            // The switch goes back to what the server still holds.
            mView?.bigGiftBroadcastFinish(1 - value, BaseResponse())
        })
    }

    fun roomBigGiftSwitch(open: Boolean) {
        val value = if (open) 1 else 0
        pushSetting("showGlobalInRoom", value, { mView?.roomBigGiftBroadcastFinish(value, it) }, {
            mView?.onError(it, null)
            mView?.roomBigGiftBroadcastFinish(1 - value, BaseResponse())
        })
    }

    fun rejectGreetingSwitch(reject: Boolean) {
        val value = if (reject) 1 else 0
        pushSetting("rejectGreet", value, { mView?.rejectGreetingFinish(value, it) }, { mView?.rejectGreetingError(it) })
    }

    fun rideSwitch(hide: Boolean) {
        val value = if (hide) 1 else 0
        post(HttpUrls.RIDE_OPTION, "ride", value, {
            putPfs("hide_ride_key", hide)
            mView?.rideFinish(value, it)
        }, { mView?.rideError(it) })
    }

    fun acceptAddFriend(refuse: Boolean) {
        val value = if (refuse) 1 else 0
        post(HttpUrls.ACCEPT_ADD_FRIEND, "accept_add_friend", value, {
            putPfs("refuse_to_add_f_key", refuse)
        }, { mView?.accetpAddFriendError(it) })
    }

    fun acceptTalk(accept: Int) {
        post(HttpUrls.ACCEPT_VOIDEO_TALK, "accept_talk", accept, {
            putPfs("accept_talk", accept)
            mView?.acceptTalkFinish(accept, it)
        }, { mView?.acceptTalkError() })
    }

    private fun post(url: String, key: String, value: Int, onDone: (BaseResponse) -> Unit, onFail: (String?) -> Unit) {
        mRequest.post3(url, toJson { put(key, value) }, {
            if (it.isSucceed()) onDone(it) else onFail(it.msg)
        }, { onFail(it) })
    }

    fun destory() {
        api.cancelRequest()
        OkGo.getInstance().cancelTag(HttpUrls.RIDE_OPTION)
        OkGo.getInstance().cancelTag(HttpUrls.ACCEPT_ADD_FRIEND)
        OkGo.getInstance().cancelTag(HttpUrls.ACCEPT_VOIDEO_TALK)
        onDestroy()
    }
}
