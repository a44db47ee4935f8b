/*
 * Logs a failure while processing a pushed Mars message. For command 1004 it also resets both
 * heartbeat counters on the service.
 */
package `in`.lanrelin.liveher.mars

import com.tencent.mars.sample.wrapper.remote.PushMessage
import com.tencent.mars.xlog.Log

/**
 * Mars 推送处理出错时的回调。
 */
class PushErrorHandler(
    private val pusMsg: PushMessage,
    private val service: MarsManagerService,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Log.w("MarsManagerService", "process", "ex -----cmdid:${pusMsg.cmdId} ---- throwable:$throwable")
        // Failures for any other command id are only logged.
        if (pusMsg.cmdId == 1004) {
            service.serverHeartCount = 0
            service.mHeartRetryNum = 0
            Log.w("MarsManagerService", "process", "mars心跳成功")
        }
    }
}
