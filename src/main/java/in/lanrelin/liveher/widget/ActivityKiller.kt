/*
 * Maps string keys to activities in one shared object so code elsewhere can finish them by key.
 */
package `in`.lanrelin.liveher.widget

import android.app.Activity
import com.tencent.mars.xlog.Log

object ActivityKiller {

    val activityMap by lazy { mutableMapOf<String, Activity>() }

    fun addAndAutoClear(activity: Activity, key: String) {
        // A repeated key replaces the earlier activity without finishing it.
        activityMap[key] = activity
    }

    fun finish(key: String) {
        Log.d("ActivityKiller", "finish", "finish value:${activityMap[key]}")
        activityMap[key]?.finish()
        remove(key)
    }

    fun remove(key: String) {
        activityMap.remove(key)
    }
}
