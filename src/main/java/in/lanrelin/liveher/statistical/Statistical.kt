/*
 * One analytics backend that Count fans events out to.
 */
package `in`.lanrelin.liveher.statistical

import android.os.Bundle

interface Statistical {
    fun login(uid: String)
    fun logout()
    fun onEvent(id: String?)
    fun onEvent(id: String?, map: Map<String, String>)
    fun onPromoteEvent(id: String?, parameters: Bundle?)
}
