/*
 * Fills an HTTP heartbeat body with the service's room id, its vad value and the current time in
 * milliseconds.
 */
package `in`.lanrelin.liveher.mars

import org.json.JSONObject

/**
 * 心跳 JSON 请求体构建器。
 */
class HeartbeatJsonBuilder(private val service: MarsManagerService) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.put("room_id", service.roomId)
        json.put("vad", service.vad)
        json.put("requestTime", System.currentTimeMillis())
    }
}
