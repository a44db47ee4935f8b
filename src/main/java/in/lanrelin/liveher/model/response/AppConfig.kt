/*
 * One entry of the app config.
 */
package `in`.lanrelin.liveher.model.response

data class AppConfig(val configKey: String = "", val configValue: String = "")
