/*
 * The product-analytics backend. No analytics service is reachable from this build, so events are
 * kept in the device log together with the signed-in account and the user properties set on it;
 * the reporting switch (0 off, 1 on) silences the detailed events.
 */
package `in`.lanrelin.liveher.statistical

import android.os.Bundle
import android.util.Log
import cn.thinkingdata.android.TDPresetProperties

class Thinking : Statistical {

    private var accountId: String = ""
    private var enabled = true
    private val userProperties = LinkedHashMap<String, Any>()

    override fun login(uid: String) {
        accountId = uid
        log("login", null)
    }

    override fun logout() {
        log("logout", null)
        accountId = ""
        userProperties.clear()
    }

    override fun onEvent(id: String?) = log(id, null)

    override fun onEvent(id: String?, map: Map<String, String>) = log(id, map)

    override fun onPromoteEvent(id: String?, parameters: Bundle?) {
        log(id, parameters?.keySet()?.associateWith { parameters.get(it) })
    }

    fun onEventV2(id: String, map: Map<String, Any>?) {
        if (enabled) log(id, map)
    }

    fun onEventV2(id: String) {
        if (enabled) log(id, null)
    }

    fun setAdditionalData(uid: String) {
        userProperties["uid"] = uid
    }

    fun setNightModeSettings(mode: Int) {
        userProperties["night_mode"] = mode
    }

    /**
     * The device properties the analytics service would add; none without the service.
     */
    fun getPresetProperties(): TDPresetProperties? = null

    fun changeSwitch(mSwitch: Int) {
        enabled = mSwitch != 0
    }

    private fun log(id: String?, map: Map<String, Any?>?) {
        Log.d(TAG, "event=$id account=$accountId props=$userProperties data=$map")
    }

    companion object {
        private const val TAG = "Thinking"
    }
}
