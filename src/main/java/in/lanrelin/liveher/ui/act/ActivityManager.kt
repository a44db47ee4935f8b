/*
 * A lazily created, process-wide singleton whose put, remove and finish pass an activity key
 * straight to ActivityKiller, which does all the tracking and finishing.
 */
package `in`.lanrelin.liveher.ui.act

import android.app.Activity
import `in`.lanrelin.liveher.widget.ActivityKiller

class ActivityManager {
  private val activityMaps: MutableMap<String, Activity> = HashMap()
  fun put(key: String, value: Activity) {
    ActivityKiller.addAndAutoClear(value, key)
  }

  fun remove(key: String) {
    ActivityKiller.remove(key)
  }

  fun finish(key: String) {
    ActivityKiller.finish(key)
  }

  companion object {
    @JvmStatic
    val instance: ActivityManager by lazy { ActivityManager() }
  }
}
