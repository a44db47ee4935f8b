/*
 * The room's row that welcomes a newcomer; newUser 1 for users new to the app.
 */
package `in`.lanrelin.liveher.model

class RoomWelcomeNewUserMsgBean : ZegoRoomMessage() {
    var newUser: Int = 0

    fun isNewUser(): Boolean = newUser == 1
}
