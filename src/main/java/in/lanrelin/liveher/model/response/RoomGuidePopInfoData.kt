/*
 * A recommendation pop-up to show on the home screen: its kind (popType, one of the constants) and
 * what it recommends.
 */
package `in`.lanrelin.liveher.model.response

data class RoomGuidePopInfoData(
    val popType: Int = 0,
    val config: CommRecommendDialogConfig = CommRecommendDialogConfig()
) {
    companion object {
        const val SAME_AREA = 1
        const val SAY_HELLO_NOTICE = 2
        const val SAY_HELLO_MATCH = 3
        const val MOMENT_RECOMMEND = 4
        const val ROOM_GAME = 5
        const val NEW_USER_GUIDE = 6
    }
}
