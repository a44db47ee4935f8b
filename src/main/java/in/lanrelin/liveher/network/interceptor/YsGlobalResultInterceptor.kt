/*
 * Checks every successful NetworkResult whose body is a YsBeanWrapper and maps its business code
 * to an outcome. Some codes post an EventBus event and then return an exception result or an
 * abandoned one. Codes without a case become an exception carrying both msg and code. Failures,
 * code 0 and other body types pass through unchanged.
 */
package `in`.lanrelin.liveher.network.interceptor

import `in`.lanrelin.liveher.event.BanDevEvent
import `in`.lanrelin.liveher.event.BuyVipEvent
import `in`.lanrelin.liveher.event.RoomKickOutEvent
import `in`.lanrelin.liveher.event.StoreEvent
import `in`.lanrelin.liveher.network.YsBeanWrapper

import live.brarimex.android.network.retrofit.NetworkResult
import live.youstar.android.network.retrofit.common.GlobalResultInterceptor
import live.youstar.android.network.retrofit.exception.MsgException
import live.youstar.android.network.retrofit.extension.toExceptionResult

import org.greenrobot.eventbus.EventBus

/**
 * 功能：全局统一进行Result的拦截
 *
 */
object YsGlobalResultInterceptor : GlobalResultInterceptor {

    override fun <T> transform(originResult: NetworkResult<T>): NetworkResult<T> {
        if (originResult !is NetworkResult.Success<T>) return originResult
        val body = originResult.requireBody()
        if (body is YsBeanWrapper<*>) {
            when (body.code) {
                // Empty branch, so code 0 falls through to the final return of the original
                // result.
                0 -> {
                }
                91 -> {
                    //房间被迫出
                    EventBus.getDefault().post(RoomKickOutEvent())
                    //代表被迫出房间的情况
                    return NetworkResult.Abandon()
                }
                72 -> {
                    EventBus.getDefault().post(BanDevEvent(body.msg, source = 1))
                    // body.msg travels in the event, and the exception message is left empty.
                    return MsgException("").toExceptionResult()
                }
                45 -> {
                    EventBus.getDefault().post(BuyVipEvent(body.msg, 2))
                    return MsgException("").toExceptionResult()
                }
                // One StoreEvent serves both codes. It carries the code and the request URL so
                // subscribers can tell them apart.
                50, 55 -> {
                    val event = StoreEvent()
                    event.run {
                        code = body.code
                        url = originResult.url()
                        EventBus.getDefault().post(this)
                    }
                    return MsgException("").toExceptionResult()
                }
                40 -> {
                    // Unlike the else branch, only the message is kept, not the code.
                    return MsgException(body.msg).toExceptionResult()
                }
                else -> {
                    // 代表request成功，但是业务不正确
                    return MsgException(body.msg, body.code).toExceptionResult()
                }
            }
        }
        return originResult
    }
}
