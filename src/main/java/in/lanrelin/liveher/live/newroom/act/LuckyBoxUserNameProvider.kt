/*
 * Returns the current visitor's name from the activity's room info, read at call time.
 */
package `in`.lanrelin.liveher.live.newroom.act

class LuckyBoxUserNameProvider(
    private val roomActivity: RoomGame2Activity
) : Function0<String> {
    override fun invoke(): String {
        return roomActivity.currentInfo.roomVisitor.myName
    }

}
