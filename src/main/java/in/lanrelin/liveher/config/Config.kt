/*
 * Pairs a config key with its local default and resolved remote value.
 */
package `in`.lanrelin.liveher.config

data class Config<out T>(
    val key: String,
    val localDefaultValue: T,
    val remoteValue: T
)
