/*
 * Loads each new animation source from the UI state and plays it on the float-screen view, looping
 * and cropped to fill.
 */
package `in`.lanrelin.liveher.ui.act

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tencent.qgame.animplayer.util.ScaleType
import `in`.lanrelin.liveher.databinding.ActivityPersonalInfo2Binding
import `in`.lanrelin.liveher.expansion.loadFile
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectScreenSourceVap(
    flow: StateFlow<PersonalViewModel.UiState>,
    activity: PersonalInfoActivity,
    binding: ActivityPersonalInfo2Binding
) {
    // Only a change of source starts a load; a new state that carries the same source is ignored.
    screenSourceVapFlow(flow).distinctUntilChanged().collect { s ->
        s.loadFile(activity, {
            // Runs on the activity's lifecycle scope and waits until the activity is started
            // before it touches the view.
            activity.lifecycleScope.launchWhenStarted {
                binding.mFloatScreen.apply {
                    visibility = View.VISIBLE
                    setLoop(999)
                    setScaleType(ScaleType.CENTER_CROP)
                    startPlay(it)
                }
            }
        })
    }
}
