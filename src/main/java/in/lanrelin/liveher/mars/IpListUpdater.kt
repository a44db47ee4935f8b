/*
 * Replaces the service's candidate IP list with the default Mars host and port, followed by the
 * server's list, and restarts selection at index 0.
 */
package `in`.lanrelin.liveher.mars

import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.IpBean
import `in`.lanrelin.liveher.model.response.IpConfigResponse

/**
 * 更新备选 IP 列表。
 */
class IpListUpdater(private val service: MarsManagerService) : (IpConfigResponse) -> Unit {
    override fun invoke(result: IpConfigResponse) {
        service.ipGas.clear()
        // The default entry always sits at index 0, so the list is never empty after an update.
        service.ipGas.add(IpBean(HttpUrls.MARS_HOST, HttpUrls.MARS_PORT))
        service.ipGas.addAll(result.data.ip_list)
        service.index = 0
        Log.w("MarsManagerService", "getIp", "获取节点完成。\n节点详情1：${service.ipGas}")
    }
}
