/*
 * The app module's side of the room-activity module's RoomEventIPC.
 */
package `in`.lanrelin.liveher.ipc

import `in`.lanrelin.liveher.room_activity.ipc.RoomEventIPC

class AppRoomEventIPCImpl : RoomEventIPC
