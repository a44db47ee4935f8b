/*
 * Marks the truth game's selected user when a round ends. A selection background goes behind that
 * user's live view, and a light view is added at their mic slot. The topic icon is added next. For
 * everyone except the selected user, the question icon is then opened without the click flag.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.widget.ImageView
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R

internal class TruthGameEndAction(
    private val activity: RoomGame2Activity,
) {

    fun endGame() {
        val micIndex =
            activity.binding.layoutRoomViewMic.getMicIndex(activity.mTruthGameViewModel.selectedUser?.uid)
        val ivSelect = ImageView(activity)
        val ivSelectTruth = ImageView(activity)
        ivSelect.setTag(R.id.tag_truth_game, true)
        ivSelectTruth.setTag(R.id.tag_truth_game_light, true)
        activity.binding.layoutRoomViewMic.getViewLiveByAid(activity.mTruthGameViewModel.selectedUser?.uid)
            ?.let { mGiftGivingView ->
                ivSelect.setImageResource(R.drawable.select_icon_bg)
                // Index 0 makes the background the first child, so it is drawn beneath the view's
                // existing content.
                mGiftGivingView.addView(ivSelect, 0)
            }
        // The light view is added only when a mic index was found and a live view exists at that
        // index.
        if (micIndex != null) {
            if (activity.binding.layoutRoomViewMic.getViewLiveByIndex(micIndex) != null) {
                activity.addSelectUserLightView(micIndex, ivSelectTruth)
            }
        }
        activity.addTruthTopicIconView()
        // Only other users get the question icon opened for them
        if (activity.mTruthGameViewModel.selectedUser?.uid != CommonApplication.getInstance().myUid) {
            activity.truthIcon.let {
                if (it != null) activity.truthQuestIconClick(it, false)
            }
        }
    }
}
