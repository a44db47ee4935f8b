/*
 * Logs each update flag it receives and then asks the activity to run its app update check.
 */
package `in`.lanrelin.liveher

import com.tencent.mars.xlog.Log
import kotlinx.coroutines.flow.FlowCollector

class UpdateCheckCollector(
    private val activity: MainActivity
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {

        Log.d(TAG, "checkUpdate", "mCheckAppUpdate:$value")
        activity.checkUpdate()
    }
}
