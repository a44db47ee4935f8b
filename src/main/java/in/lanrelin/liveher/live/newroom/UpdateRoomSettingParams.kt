/*
 * Fills a room-setting update request map with a fixed type value and the actor config serialized
 * to JSON by GsonUtil.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.live.ActorConfig
import `in`.lanrelin.liveher.utils.GsonUtil

internal class UpdateRoomSettingParams(private val actorRoomConfig: ActorConfig) : (HashMap<String, String>) -> Unit {
        override fun invoke(map: HashMap<String, String>) {
            map["type"] = 2.toString()
            map["configMap"] = GsonUtil.toJson(actorRoomConfig)
        }
    }
