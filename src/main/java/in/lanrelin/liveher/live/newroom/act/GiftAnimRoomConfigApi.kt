/*
 * Gives gift animations the room data and on-screen pixel positions they need, using the
 * activity's mic layout and top bar. Each position lookup first tries the mic seat view for an aid
 * and otherwise falls back to the people-count text view, so an animation always gets a point,
 * even for a user who is not on a mic.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.gift_anim.RoomConfigAPI
import `in`.lanrelin.liveher.model.RidData
import `in`.lanrelin.liveher.utils.ScreenUtils

class GiftAnimRoomConfigApi(private val activity: YSGameRoomActivity) : RoomConfigAPI {
    override fun getSendAid(): String = ""

    override fun getRoomId(): String = activity.mRoomId

    override fun getRoomRid(): RidData = activity.mViewModel.flowRoomInfo.roomOwner.ridData

    /**
     * Returns the window coordinates of the head view's centre, moved left and up by size. For
     * example, a head at x 100 with width 60 and size 20 gives 100 + 30 - 20 = 110.
     */
    override fun location(aid: String, size: Int): IntArray {
        val arrayInt = IntArray(2)
        val view = activity.binding.mRoomMicLayout.getViewLiveByAid(aid)
        if (null != view) {
            view.getHeadView().getLocationInWindow(arrayInt)
            arrayInt[0] += view.getHeadView().measuredWidth / 2 - size
            arrayInt[1] += view.getHeadView().measuredHeight / 2 - size
            return arrayInt
        }
        // When the aid has no seat view, the target becomes the centre of the people-count view.
        activity.binding.llRoomTopviewRoot.mPeopleTv
            .getLocationInWindow(arrayInt)
        arrayInt[0] +=
            activity.binding.llRoomTopviewRoot.mPeopleTv.measuredWidth / 2 - size
        arrayInt[1] +=
            activity.binding.llRoomTopviewRoot.mPeopleTv.measuredHeight / 2 - size
        return arrayInt
    }

    override fun sendLocation(send_aid: String, size: Int): IntArray {
        val arrayInt = IntArray(2)
        val view = activity.binding.mRoomMicLayout.getViewLiveByAid(send_aid)
        // The current user's own gifts start centred across the screen and size pixels below the
        // screen height.
        if (send_aid == activity.mViewModel.myUid()) {
            arrayInt[0] = ScreenUtils.getScreenWidth() / 2 - size
            arrayInt[1] = ScreenUtils.getScreenHeight() + size
            return arrayInt
        }
        if (null != view) {
            view.getHeadView().getLocationInWindow(arrayInt)
            arrayInt[0] += view.getHeadView().measuredWidth / 2 - size
            arrayInt[1] += view.getHeadView().measuredHeight / 2 - size
            return arrayInt
        }
        activity.binding.llRoomTopviewRoot.mPeopleTv
            .getLocationInWindow(arrayInt)
        arrayInt[0] +=
            activity.binding.llRoomTopviewRoot.mPeopleTv.measuredWidth / 2 - size
        arrayInt[1] +=
            activity.binding.llRoomTopviewRoot.mPeopleTv.measuredHeight / 2 - size
        return arrayInt
    }

    override fun getMicAllAids(from_aid: String): MutableList<String?> =
        activity.binding.mRoomMicLayout.getMicAllAids(from_aid)

    /**
     * Returns the measured width and height of the aid's head view, or a square 40dp in pixels
     * when there is no seat view.
     */
    override fun micSize(aid: String): IntArray {
        val arrayInt = IntArray(2)
        val view = activity.binding.mRoomMicLayout.getViewLiveByAid(aid)
        if (null != view) {
            arrayInt[0] = view.getHeadView().measuredWidth
            arrayInt[1] = view.getHeadView().measuredHeight
            return arrayInt
        }
        arrayInt[0] = arrayInt[0].let { ScreenUtils.dp2px(40f).toInt() }
        arrayInt[1] = arrayInt[0]
        return arrayInt
    }
}
