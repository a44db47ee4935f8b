/*
 * Resets the service's HTTP retry count after a successful heartbeat, so the threshold check in
 * HeartbeatErrorListener starts over from zero.
 */
package `in`.lanrelin.liveher.mars

import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.model.response.BaseResponse

/**
 * HTTP 心跳成功回调。
 */
class HeartbeatSuccessListener(private val service: MarsManagerService) : DataListener<BaseResponse> {
    override fun onComplete(result: BaseResponse) {
        service.httpRetryCount = 0
        Log.w("MarsManagerService", "onComplete", "发送http心跳成功")
    }
}
