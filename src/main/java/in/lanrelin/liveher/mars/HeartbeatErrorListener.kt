/*
 * Logs a failed HTTP heartbeat together with the service's current retry count. Once that count
 * passes 2, it posts a room_disconnected RoomControl on the default EventBus.
 */
package `in`.lanrelin.liveher.mars

import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.RoomControl
import `in`.lanrelin.liveher.stat.StatModel

import org.greenrobot.eventbus.EventBus

/**
 * HTTP 心跳失败回调。
 */
class HeartbeatErrorListener(private val service: MarsManagerService) : ErrorListener {
    override fun onErrorResponse(msg: String?, throwable: Throwable?, statModel: StatModel?) {
        Log.printErrStackTrace("MarsManagerService", throwable, "发送http心跳失败${service.httpRetryCount}次")
        // Reads the count without changing it: at 2 only the log runs, and at 3 or more the
        // disconnect event is posted on every failure.
        if (service.httpRetryCount > 2) {
            Log.w("MarsManagerService", "onErrorResponse", "关闭房间")
            val control = RoomControl().apply {
                this.type = "room_disconnected"
            }
            EventBus.getDefault().post(control)
        }
    }
}
