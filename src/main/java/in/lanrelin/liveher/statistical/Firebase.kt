/*
 * The Firebase side of analytics. Only Crashlytics is part of this build: events are left as
 * breadcrumbs in the crash log and the signed-in uid becomes the crash reports' user id.
 */
package `in`.lanrelin.liveher.statistical

import android.content.Context
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Firebase(private val context: Context) : Statistical {

    private fun crashlytics(): FirebaseCrashlytics? = try {
        FirebaseCrashlytics.getInstance()
    } catch (e: Exception) {
        null
    }

    override fun login(uid: String) {
        crashlytics()?.setUserId(uid)
    }

    override fun logout() {
        crashlytics()?.setUserId("")
    }

    override fun onEvent(id: String?) {
        crashlytics()?.log("event $id")
    }

    override fun onEvent(id: String?, map: Map<String, String>) {
        crashlytics()?.log("event $id $map")
    }

    override fun onPromoteEvent(id: String?, parameters: Bundle?) {
        crashlytics()?.log("promote $id")
    }
}
