/*
 * Returns the current visitor's myHead value from the activity's room info on each call.
 */
package `in`.lanrelin.liveher.live.newroom.act

class LuckyBoxUserHeadProvider(private val roomActivity: RoomGame2Activity) : Function0<String> {
    override fun invoke(): String {
        return roomActivity.currentInfo.roomVisitor.myHead
    }
}
