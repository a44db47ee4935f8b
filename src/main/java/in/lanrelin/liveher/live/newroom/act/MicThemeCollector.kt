/*
 * Applies a new mic theme to the room. It rebuilds the mic layout with the seat-tap handler,
 * starts or clears theme effects, toggles the background mask, refreshes the theme, and pushes the
 * theme into the first function icon.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import `in`.lanrelin.liveher.expansion.loadSVGA
import `in`.lanrelin.liveher.model.response.RoomFunctionIconBean
import kotlinx.coroutines.flow.FlowCollector

class MicThemeCollector(val activity: RoomBase2Activity):FlowCollector<Int> {
    override suspend fun emit(value: Int) {

        val type = value
        //点击麦位的回调，根据isFree来判断是否有人
        activity.binding.layoutRoomViewMic.change(type, MicGuideClickLambda(activity))
        // Type 23 starts the truth game, and type 4 loads an animation that ThemeEffectLambda
        // shows. Any other type hides and clears the effect view.
        when (type) {
            23 -> {
                activity.startTruthGame()
            }
            4 -> {
                loadSVGA("https://cdn.example/game/theme_music.svga", activity, ThemeEffectLambda(activity))
            }
            else -> {
                activity.binding.imgThemeEffects.run {
                    visibility = View.GONE
                    stopAnimation(true)
                    clear()
                }
            }
        }
        // Types 16 through 23 hide the mask, so 20 hides it and 15 shows it.
        activity.binding.roomBgMask.visibility = when (type) {
            in 16..23 -> View.GONE
            else -> View.VISIBLE
        }
        activity.changeRoomTheme()
        val iconList = activity.activityIconAdapter.allData
        var index = -1
        run loop@{
            iconList.forEachIndexed { i, functionIconBean ->
                if (functionIconBean is RoomFunctionIconBean) {
                    functionIconBean.micTheme = type
                    index = i
                    return@loop
                }
            }
        }
        if (index != -1) {
            activity.activityIconAdapter.notifyItemChanged(index)
        }
    }
}
