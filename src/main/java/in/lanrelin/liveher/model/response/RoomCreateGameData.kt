/*
 * The games a room can be created with.
 */
package `in`.lanrelin.liveher.model.response

data class RoomCreateGameData(val list: List<RoomGameData> = emptyList())
