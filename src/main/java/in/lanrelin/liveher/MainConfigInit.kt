/*
 * The start tasks of the home screen that wait for its pop-ups (sign-in, VIP expiry, activities):
 * once they are gone, the app update check and the recommended-room config run, once for each
 * home screen and only while it is resumed. Later calls for the same screen do nothing.
 */
package `in`.lanrelin.liveher

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenResumed
import `in`.lanrelin.liveher.viewmodel.MainViewModel
import kotlinx.coroutines.launch
import java.util.WeakHashMap

object MainConfigInit {

    private val executed = WeakHashMap<Lifecycle, Boolean>()

    @Suppress("DEPRECATION")
    fun executeTasks(lifecycle: Lifecycle, viewModel: MainViewModel) {
        synchronized(executed) {
            if (executed.put(lifecycle, true) == true) return
        }
        lifecycle.coroutineScope.launch {
            lifecycle.whenResumed {
                viewModel.checkAppUpdate()
                viewModel.getNewRecommendRoomConfig()
            }
        }
    }
}
