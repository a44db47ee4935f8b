/*
 * Response naming the room a user is in; data is never null.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class CheckUserRoomResponse : BaseResponse() {
    val data: UserRoom = UserRoom()

    class UserRoom {
        val inRoomId: String = ""
    }
}
