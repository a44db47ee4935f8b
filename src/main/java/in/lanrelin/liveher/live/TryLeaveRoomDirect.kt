/*
 * Callback that ignores its Boolean result and calls goRoom with the stored room params, join flag
 * and enter source unchanged.
 */
package `in`.lanrelin.liveher.live

import `in`.lanrelin.liveher.model.RoomParams

class TryLeaveRoomDirect(val goRoom: (params: RoomParams,  isRoomJoin:Boolean, enterSource:Int)->Unit, val tempInfo: RoomParams,  val isRoomJoin:Boolean, val enterSource:Int): (Boolean)->Unit{
    override fun invoke(result: Boolean) {
        goRoom.invoke(tempInfo,isRoomJoin,enterSource)
    }
}
