/*
 * Start-up work kept off the main thread: reading the advertising id (the settings' ad id when
 * it is available, else a random id kept for this install), used in sign-up statistics.
 */
package `in`.lanrelin.liveher.utils

import android.content.Context
import android.provider.Settings
import java.util.UUID
import kotlin.concurrent.thread

object AsyncInit {

    @Volatile
    private var adid: String = ""

    fun init(context: Context) {
        val app = context.applicationContext
        thread(name = "async-init") {
            val stored = PreferenceUtils.getPrefString(KEY_ADID, "")
            adid = stored.ifEmpty {
                val fromSettings = try {
                    Settings.Secure.getString(app.contentResolver, "advertising_id") ?: ""
                } catch (e: Exception) {
                    ""
                }
                fromSettings.ifEmpty { UUID.randomUUID().toString() }.also { PreferenceUtils.setPrefString(KEY_ADID, it) }
            }
        }
    }

    @JvmStatic
    fun getAdid(): String = adid.ifEmpty { PreferenceUtils.getPrefString(KEY_ADID, "") }

    private const val KEY_ADID = "async_init_adid"
}
