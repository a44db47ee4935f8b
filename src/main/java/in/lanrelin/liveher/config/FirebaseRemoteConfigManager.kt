/*
 * Exposes remote settings as delegated properties, each built by config into a ConfigImpl. Every
 * property access calls getValue again, which reads the key through the getter for the default's
 * type and returns a Config holding both values.
 */
package `in`.lanrelin.liveher.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object FirebaseRemoteConfigManager {

    var firebaseRemoteConfigEnable = false

    /**
     * Obtained on first access, so nothing touches Firebase until a config is read.
     */
    val firebaseRemoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }

    @JvmStatic
    val appSudGameEventEnable: Config<Boolean> by config("third_sud_game_event_enable", true)

    fun <T> config(key: String, localDefaultValue: T): ReadOnlyProperty<FirebaseRemoteConfigManager, Config<T>> =
        ConfigImpl(key, localDefaultValue)

    class ConfigImpl<T>(val key: String, val localDefaultValue: T) : ReadOnlyProperty<FirebaseRemoteConfigManager, Config<T>> {
        override fun getValue(
            thisRef: FirebaseRemoteConfigManager,
            property: KProperty<*>
        ): Config<T> {
            // An empty, zero or false remote value, or a failed read, falls back to the local default
            val remoteValue = runCatching {
                // The runtime type of the default picks the getter; for example, a Long default of
                // 5 with a remote 0 resolves to 5. Any other type throws, and runCatching turns
                // that into the default.
                when (localDefaultValue) {
                    is String -> firebaseRemoteConfig.getString(key).let { if (it != "") it else localDefaultValue }
                    is Long -> firebaseRemoteConfig.getLong(key).let { if (it != 0L) it else localDefaultValue }
                    is Boolean -> firebaseRemoteConfig.getBoolean(key).let { if (it) it else localDefaultValue }
                    is Double -> firebaseRemoteConfig.getDouble(key).let { if (it != 0.0) it else localDefaultValue }
                    else -> throw IllegalArgumentException("Unsupported type")
                } as T
            }.getOrDefault(localDefaultValue)
            return Config(key, localDefaultValue, remoteValue)
        }
    }

}
