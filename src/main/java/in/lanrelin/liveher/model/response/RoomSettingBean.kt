/*
 * Body of saving the viewer's room effect switches.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.live.ActorConfig

data class RoomSettingBean(val type: Int = 0, val configMap: ActorConfig = ActorConfig())
