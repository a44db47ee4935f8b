/*
 * Logs a failed IP list fetch and sets the service's needSpeed flag, leaving the existing ipGas
 * list unchanged.
 */
package `in`.lanrelin.liveher.mars

import com.tencent.mars.xlog.Log

/**
 * IP 列表拉取失败处理。
 */
class IpFetchErrorHandler(private val service: MarsManagerService) : (String) -> Unit {
    override fun invoke(errorCode: String) {
        Log.w("MarsManagerService", "getIp", "获取节点失败：$errorCode")
        service.isNeedSpeed = true
    }
}
