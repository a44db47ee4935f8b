/*
 * Callback that ignores its Boolean result, marks the stored room params as green channel, then
 * passes them with the stored flags to goRoom.
 */
package `in`.lanrelin.liveher.live

import `in`.lanrelin.liveher.model.RoomParams

class TryLeaveRoomGreenChannel(val goRoom: (params: RoomParams,  isRoomJoin:Boolean, enterSource:Int)->Unit, val tempInfo: RoomParams,  val isRoomJoin:Boolean, val enterSource:Int): (Boolean)->Unit{
    override fun invoke(result: Boolean) {
        tempInfo.mIsGreenChannel = true
        goRoom.invoke(tempInfo,isRoomJoin,enterSource)

    }
}
